/*
 * Binds a list of raw audio resources to RecyclerView rows and plays at most one of them at a time
 * through a single shared MediaPlayer. A tap on a row's play icon goes to the holder's onClick.
 * That either pauses or resumes the current track, or releases the old player, makes the tapped
 * row the playing one and creates a new player. playingPosition and playingHolder record which row
 * owns the player, and binding and recycling keep playingHolder on the visible holder for that
 * position. While playback runs, a self-reposting Handler message refreshes the seek bar every 100
 * ms until the row is switched to its idle look.
 */
package com.ellarix.showsrings;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

import java.util.List;

class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.AudioItemsViewHolder>
        implements Handler.Callback {
    private Context context;
    private LinearLayout top4;

    /**
     * Message code for the seek bar refresh; handleMessage returns false for any other code.
     */
    private static final int MSG_UPDATE_SEEK_BAR = 1845;

    private Handler uiUpdateHandler;
    private MediaPlayer mediaPlayer;
    /**
     * Adapter position of the row that owns the player, or -1 when no player exists; it is set
     * from the tapped row and reset to -1 on release.
     */
    private int playingPosition;
    /**
     * Holder currently showing playingPosition, or null once that row has been recycled off
     * screen; progress updates only touch this holder.
     */
    private AudioItemsViewHolder playingHolder;

    private List<Main2Activity.AudioItem> audioItems;

    AudioItemAdapter(Context context, List<Main2Activity.AudioItem> songs) {



        this.context = context;
        audioItems = songs;
        playingPosition = -1;
        // The handler uses this adapter as its callback, so its delayed messages arrive in
        // handleMessage on the thread that created the adapter.
        uiUpdateHandler = new Handler(this);
    }

    @Override
    public AudioItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row, viewGroup, false);
        return new AudioItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioItemsViewHolder holder, int position) {
        // A holder rebound to the playing position after scrolling back becomes playingHolder
        // again and is redrawn with the player's duration, progress and icon.
        if (position == playingPosition) {
            playingHolder = holder;
            updatePlayingView();
        }
        // Every row shows the same label; the item only supplies its audio resource.
        holder.tvIndex.setText("Ringtones");
        // Odd positions (1, 3, 5...) get row_background_1 and even positions (0, 2, 4...) get
        // row_background_2; below Jelly Bean no background is set.
        if (position % 2 == 1) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.cell.setBackground(context.getResources().getDrawable(R.drawable.row_background_1));
            }
        } else {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.cell.setBackground(context.getResources().getDrawable(R.drawable.row_background_2));
            }
        }
    }

    @Override
    public int getItemCount() {
        return audioItems.size();
    }

    @Override
    public void onViewRecycled(AudioItemsViewHolder holder) {
        super.onViewRecycled(holder);
        // When the holder leaving the screen shows the playing track, it is reset and the
        // reference dropped, which stops the refresh loop from drawing into a holder that may be
        // rebound to another row.
        if (playingPosition == holder.getAdapterPosition()) {
            updateNonPlayingView(playingHolder);
            playingHolder = null;
        }
    }

    /**
     * Row holder: it listens to the play/pause icon and the seek bar, while the menu icon opens
     * SixDigitActivity with the row's position in the "pos" extra.
     */
    class AudioItemsViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
        ImageView ivPlayPause;
        SeekBar sbProgress;
        TextView tvIndex;
        ImageView ivmenu;
        RelativeLayout cell;

        AudioItemsViewHolder(View itemView) {
            super(itemView);
            cell=itemView.findViewById(R.id.linear_cell);
            ivPlayPause = itemView.findViewById(R.id.ivPlayPause);
            ivPlayPause.setOnClickListener(this);
            sbProgress = itemView.findViewById(R.id.sbProgress);
            sbProgress.setOnSeekBarChangeListener(this);
            tvIndex = itemView.findViewById(R.id.tvIndex);

            ivmenu = itemView.findViewById(R.id.ivmenu);
            ivmenu.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, SixDigitActivity.class);
                    intent.putExtra("pos", getAdapterPosition());
                    context.startActivity(intent);

                }
            });
        }

        @Override
        public void onClick(View v) {
            // Tapping the row that already owns the player only toggles pause and resume, keeping
            // the same player and position.
            if (getAdapterPosition() == playingPosition) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            } else {
                // Switching rows resets the previous holder before releasing the old player, then
                // creates a player for the tapped item; on the first tap mediaPlayer is null, so
                // only creation happens.
                playingPosition = getAdapterPosition();
                if (mediaPlayer != null) {
                    if (playingHolder != null) {
                        updateNonPlayingView(playingHolder);
                    }
                    mediaPlayer.release();
                }
                playingHolder = this;
                startMediaPlayer(audioItems.get(playingPosition).audioResId);
            }
            // Runs in both branches so the seek bar range, progress and icon match the player's
            // new state, and so the refresh loop starts or stops with it.
            updatePlayingView();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek; the refresh loop's setProgress also fires this
            // callback, with fromUser false, and must not move the player.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Idle look: seek bar disabled and at 0, play icon shown; pending refreshes are cancelled only
     * when the holder is the current playingHolder.
     */
    private void updateNonPlayingView(AudioItemsViewHolder holder) {
        if (holder == playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        }
        holder.sbProgress.setEnabled(false);
        holder.sbProgress.setProgress(0);
        holder.ivPlayPause.setImageResource(R.drawable.outline_play_circle_outline_black_48dp);
    }

    /**
     * Needs playingHolder and mediaPlayer to be non-null. The seek bar range is the track duration
     * in ms, so progress values map directly onto seekTo positions. When playing, the first
     * refresh is queued 100 ms ahead; when paused, pending refreshes are removed.
     */
    private void updatePlayingView() {
        playingHolder.sbProgress.setMax(mediaPlayer.getDuration());
        playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.sbProgress.setEnabled(true);
        if (mediaPlayer.isPlaying()) {
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
            playingHolder.ivPlayPause.setImageResource(R.drawable.outline_pause_circle_outline_black_48dp);
        } else {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            playingHolder.ivPlayPause.setImageResource(R.drawable.outline_play_circle_outline_black_48dp);
        }
    }

    /**
     * Called by the activity's onPause; releasing also resets the visible playing row and sets
     * playingPosition back to -1.
     */
    void stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_UPDATE_SEEK_BAR) {
            return false;
        }
        playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
        uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
        return true;
    }

    private void startMediaPlayer(int rawResId) {
        mediaPlayer = MediaPlayer.create(context.getApplicationContext(), rawResId);
        // At the end of a track the player is released and the row reset, so a later tap on the
        // same row takes the new-track branch because playingPosition is -1 again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseMediaPlayer();
            }
        });
        mediaPlayer.start();
    }

    /**
     * The row is reset while playingHolder is still set, which also cancels the refresh loop. Then
     * the player is released and mediaPlayer and playingPosition are cleared, so the next tap
     * creates a new player.
     */
    private void releaseMediaPlayer() {
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder);
        }
        mediaPlayer.release();
        mediaPlayer = null;
        playingPosition = -1;
    }

    private AdColonyAdOptions adOptions;

    private AdColonyInterstitialListener listener;
    private AdColonyInterstitial ad;
    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    private final String TAG = "AdColonyDemo";

    ProgressBar progress;

}
