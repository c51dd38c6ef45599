/*
 * Shows the ringtone list screen. It keeps the display awake, loads two banner ads and fills a
 * RecyclerView with fifty raw audio items through AudioItemAdapter. Each lifecycle callback
 * forwards to both banners to pause, resume or destroy them. onPause also stops any playing track
 * through the adapter, so audio ends when the activity leaves the foreground.
 */
package com.ellarix.showsrings;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends Activity {
    private AudioItemAdapter audioItemAdapter;
    /**
     * Banners found in onCreate; the lifecycle callbacks check them for null before use.
     */
    private AdView adView03,adView04;

    ImageView imageView4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Keeps the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The callback is empty, so nothing waits for initialization; the banners are
            // requested right after.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        adView03=findViewById(R.id.ad_view_03);
        adView04=findViewById(R.id.ad_view_04);

        // One request object is reused for both banners; addTestDevice marks the given device as a
        // test device.
        AdRequest banner = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        adView03.loadAd(banner);
        adView04.loadAd(banner);



        RecyclerView recyclerView = findViewById(R.id.rv);
        // Tells the RecyclerView that its own size does not change when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // List order is display order: position 0 plays st1 and position 49 plays st50, since the
        // adapter indexes this list by adapter position.
        List<AudioItem> songs = new ArrayList<>();
        songs.add(new AudioItem(R.raw.st1));
        songs.add(new AudioItem(R.raw.st2));
        songs.add(new AudioItem(R.raw.st3));
        songs.add(new AudioItem(R.raw.st4));
        songs.add(new AudioItem(R.raw.st5));
        songs.add(new AudioItem(R.raw.st6));
        songs.add(new AudioItem(R.raw.st7));
        songs.add(new AudioItem(R.raw.st8));
        songs.add(new AudioItem(R.raw.st9));
        songs.add(new AudioItem(R.raw.st10));
        songs.add(new AudioItem(R.raw.st11));
        songs.add(new AudioItem(R.raw.st12));
        songs.add(new AudioItem(R.raw.st13));
        songs.add(new AudioItem(R.raw.st14));
        songs.add(new AudioItem(R.raw.st15));
        songs.add(new AudioItem(R.raw.st16));
        songs.add(new AudioItem(R.raw.st17));
        songs.add(new AudioItem(R.raw.st18));
        songs.add(new AudioItem(R.raw.st19));
        songs.add(new AudioItem(R.raw.st20));
        songs.add(new AudioItem(R.raw.st21));
        songs.add(new AudioItem(R.raw.st22));
        songs.add(new AudioItem(R.raw.st23));
        songs.add(new AudioItem(R.raw.st24));
        songs.add(new AudioItem(R.raw.st25));
        songs.add(new AudioItem(R.raw.st26));
        songs.add(new AudioItem(R.raw.st27));
        songs.add(new AudioItem(R.raw.st28));
        songs.add(new AudioItem(R.raw.st29));
        songs.add(new AudioItem(R.raw.st30));
        songs.add(new AudioItem(R.raw.st31));
        songs.add(new AudioItem(R.raw.st32));
        songs.add(new AudioItem(R.raw.st33));
        songs.add(new AudioItem(R.raw.st34));
        songs.add(new AudioItem(R.raw.st35));
        songs.add(new AudioItem(R.raw.st36));
        songs.add(new AudioItem(R.raw.st37));
        songs.add(new AudioItem(R.raw.st38));
        songs.add(new AudioItem(R.raw.st39));
        songs.add(new AudioItem(R.raw.st40));
        songs.add(new AudioItem(R.raw.st41));
        songs.add(new AudioItem(R.raw.st42));
        songs.add(new AudioItem(R.raw.st43));
        songs.add(new AudioItem(R.raw.st44));
        songs.add(new AudioItem(R.raw.st45));
        songs.add(new AudioItem(R.raw.st46));
        songs.add(new AudioItem(R.raw.st47));
        songs.add(new AudioItem(R.raw.st48));
        songs.add(new AudioItem(R.raw.st49));
        songs.add(new AudioItem(R.raw.st50));



        // The activity is the adapter's context, used to load row backgrounds and to start
        // SixDigitActivity from a row's menu icon.
        audioItemAdapter = new AudioItemAdapter(this, songs);
        recyclerView.setAdapter(audioItemAdapter);

    }


    @Override
    public void onPause() {
        if (adView03 != null) {
            adView03.pause();
        }
        if (adView04 != null) {
            adView04.pause();
        }

        super.onPause();

        // Runs after super.onPause; stopPlayer releases the player and resets the playing row, so
        // all rows are idle when the screen returns.
        audioItemAdapter.stopPlayer();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView03 != null) {
            adView03.resume();
        }
        if (adView04 != null) {
            adView04.resume();
        }
    }
    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The banners are destroyed before super.onDestroy tears down the activity.
        if (adView03 != null) {
            adView03.destroy();
        }
        if (adView04 != null) {
            adView04.destroy();
        }
        super.onDestroy();
    }


    /**
     * Row model holding only a raw audio resource id; its private constructor limits creation to
     * code inside Main2Activity.
     */
    static class AudioItem {
        final int audioResId;

        private AudioItem(int audioResId) {
            this.audioResId = audioResId;
        }
    }
}
