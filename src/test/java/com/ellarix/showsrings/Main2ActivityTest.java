/*
 * Robolectric tests for the track list: they build Main2Activity, tap widgets inside RecyclerView
 * rows and inspect the shadow MediaPlayers the activity creates. openList gives every track a
 * known duration, records each new player in creation order and runs the activity to resumed. row
 * scrolls to a position and idles the main looper so its view holder exists, and the other helpers
 * read that row's widgets. Tests index players by creation order, not by row. They advance the
 * looper clock with idle to drive progress updates and track completion.
 */
package com.ellarix.showsrings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * Filled by the create listener. Index 0 is the first player created in a test, whatever row
     * it belongs to.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<Main2Activity> controller;
    private RecyclerView list;

    @Before
    public void openList() {
        // The host's part: media info for each track, st(n) lasting n seconds.
        for (int n = 1; n <= 50; n++) {
            // MediaInfo takes a duration and a preparation delay in ms. So st3 lasts 3000 ms and
            // prepares at once, which is why tapping row 2 gives a seek bar max of 3000.
            ShadowMediaPlayer.addMediaInfo(track(n), new ShadowMediaPlayer.MediaInfo(1000 * n, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(Main2Activity.class).setup();
        list = controller.get().findViewById(R.id.rv);
    }

    private static int raw(int n) {
        // Returns 0 when no such raw resource exists.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("st" + n, "raw", "com.ellarix.showsrings");
    }

    private static DataSource track(int n) {
        // Data sources compare by this string, so the activity must build the same
        // android.resource form for the durations and the source checks to match.
        return DataSource.toDataSource("android.resource://com.ellarix.showsrings/" + raw(n));
    }

    private View row(int position) {
        // Scrolling and idling binds the holder. A row that hasn't been laid out would make
        // findViewHolderForAdapterPosition return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapPlay(int position) {
        row(position).findViewById(R.id.ivPlayPause).performClick();
    }

    private SeekBar seekBar(int position) {
        return row(position).findViewById(R.id.sbProgress);
    }

    private int icon(int position) {
        return shadowOf(((ImageView) row(position).findViewById(R.id.ivPlayPause)).getDrawable())
                .getCreatedFromResId();
    }

    private State state(int player) {
        return shadowOf(players.get(player)).getState();
    }

    private void idle(int millis) {
        // Advances the looper clock and runs the tasks due by then, which is what moves the seek
        // bars and ends the tracks in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertReset(int position) {
        assertFalse(seekBar(position).isEnabled());
        assertEquals(0, seekBar(position).getProgress());
        assertEquals(R.drawable.outline_play_circle_outline_black_48dp, icon(position));
    }

    @Test
    public void showsFiftyRowsInTrackOrderWithBanners() {
        assertEquals(50, list.getAdapter().getItemCount());
        for (int position = 0; position < 50; position++) {
            View row = row(position);
            assertEquals("Ringtones", ((TextView) row.findViewById(R.id.tvIndex)).getText().toString());
            assertEquals(position % 2 == 1 ? R.drawable.row_background_1 : R.drawable.row_background_2,
                    shadowOf(row.getBackground()).getCreatedFromResId());
            // Each pass taps a different row, so each tap creates exactly one new player and
            // players.get(position) is that row's player.
            tapPlay(position);
            assertEquals(track(position + 1), shadowOf(players.get(position)).getDataSource());
        }
        assertTrue(((AdView) controller.get().findViewById(R.id.ad_view_03)).isLoading());
        assertTrue(((AdView) controller.get().findViewById(R.id.ad_view_04)).isLoading());
    }

    @Test
    public void tappingPlayPlaysTheRowsTrack() {
        tapPlay(2);
        assertEquals(State.STARTED, state(0));
        assertEquals(R.drawable.outline_pause_circle_outline_black_48dp, icon(2));
        assertTrue(seekBar(2).isEnabled());
        assertEquals(3000, seekBar(2).getMax());
    }

    @Test
    public void tappingThePlayingRowPausesAndResumes() {
        tapPlay(0);
        tapPlay(0);
        assertEquals(State.PAUSED, state(0));
        assertEquals(R.drawable.outline_play_circle_outline_black_48dp, icon(0));
        tapPlay(0);
        assertEquals(State.STARTED, state(0));
        assertEquals(R.drawable.outline_pause_circle_outline_black_48dp, icon(0));
    }

    @Test
    public void tappingAnotherRowReleasesTheOldAndPlaysTheNew() {
        tapPlay(0);
        idle(300);
        tapPlay(1);
        // END is the state a player reaches after release.
        assertEquals(State.END, state(0));
        assertReset(0);
        assertEquals(track(2), shadowOf(players.get(1)).getDataSource());
        assertEquals(State.STARTED, state(1));
        assertEquals(2000, seekBar(1).getMax());
    }

    @Test
    public void onlyTheUsersDragSeeks() {
        tapPlay(0);
        SeekBar bar = seekBar(0);
        int position = players.get(0).getCurrentPosition();
        // setProgress reports fromUser as false, so the player must not seek.
        bar.setProgress(400);
        // idle(0) runs queued tasks without moving the clock.
        idle(0);
        assertEquals(position, players.get(0).getCurrentPosition());
        // Calls the listener directly with fromUser true, as a drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 600, true);
        idle(0);
        assertEquals(600, players.get(0).getCurrentPosition());
    }

    @Test
    public void seekBarFollowsPlaybackUntilPaused() {
        tapPlay(0);
        SeekBar bar = seekBar(0);
        idle(350);
        int position = players.get(0).getCurrentPosition();
        // The bar may lag the player by up to 99 ms but must never lead it.
        assertTrue(bar.getProgress() > position - 100 && bar.getProgress() <= position);
        tapPlay(0);
        int paused = bar.getProgress();
        // Moving the paused player must not move the bar.
        players.get(0).seekTo(900);
        idle(350);
        assertEquals(paused, bar.getProgress());
    }

    @Test
    public void trackEndReleasesThePlayerAndResetsTheRow() {
        tapPlay(0);
        // 1100 ms passes st1's 1000 ms duration, so completion fires.
        idle(1100);
        assertEquals(State.END, state(0));
        assertReset(0);
    }

    @Test
    public void leavingTheListStopsPlayback() {
        tapPlay(0);
        // Pause alone must release the player. The rest of the lifecycle follows only to test ad
        // teardown.
        controller.pause();
        assertEquals(State.END, state(0));
        assertReset(0);
        controller.resume().pause().stop().destroy();
        // The AdView here stops loading only when destroyed, so false shows the activity destroyed
        // this banner.
        assertFalse(((AdView) controller.get().findViewById(R.id.ad_view_03)).isLoading());
    }

    @Test
    public void rowMenuSetsItsTrackAsRingtoneNotificationOrAlarm() throws Exception {
        // Row 4 must send pos 4, which the menu turns into track st5.
        row(4).findViewById(R.id.ivmenu).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SixDigitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("pos", -1));
        SixDigitActivity menu = Robolectric.buildActivity(SixDigitActivity.class, next).setup().get();
        byte[] st5;
        try (InputStream in = menu.getResources().openRawResource(raw(5))) {
            st5 = in.readAllBytes();
        }
        File file = new File(new File(Environment.getExternalStorageDirectory(), RingtonePath.strPath), "st5.ogg");
        // Each pair is a button id and the RingtoneManager type that button should set. columns
        // holds the matching media-store flag at the same index.
        int[][] cases = {
                {R.id.btn_ringtone, RingtoneManager.TYPE_RINGTONE},
                {R.id.btn_notification, RingtoneManager.TYPE_NOTIFICATION},
                {R.id.btn_alarm, RingtoneManager.TYPE_ALARM}};
        String[] columns = {MediaStore.Audio.AudioColumns.IS_RINGTONE,
                MediaStore.Audio.AudioColumns.IS_NOTIFICATION, MediaStore.Audio.AudioColumns.IS_ALARM};
        List<Uri> set = new ArrayList<>();
        for (int i = 0; i < cases.length; i++) {
            menu.findViewById(cases[i][0]).performClick();
            // The copied file must equal the raw bytes after every click, because each click
            // rewrites it.
            assertArrayEquals(st5, Files.readAllBytes(file.toPath()));
            List<ShadowContentResolver.InsertStatement> inserts =
                    shadowOf(menu.getContentResolver()).getInsertStatements();
            // Each click adds one insert, so the count after click i is i + 1.
            assertEquals(i + 1, inserts.size());
            assertTrue(inserts.get(i).getContentValues().getAsBoolean(columns[i]));
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(menu, cases[i][1]);
            assertNotNull(uri);
            // Each type must get its own URI rather than reuse an earlier one.
            assertFalse(set.contains(uri));
            set.add(uri);
            // Expects the success toast text to be Set.
            assertEquals("Set", ShadowToast.getTextOfLatestToast());
        }
    }
}
