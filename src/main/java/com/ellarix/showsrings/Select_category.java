/*
 * Category menu screen that hides the action bar, keeps the display awake, loads a banner and
 * prepares an interstitial ad. Each of the four category buttons opens Main2Activity with no
 * extras, so every category leads to the same list. Pressing back sets a listener that reloads the
 * interstitial after it closes. It then shows the interstitial if one has loaded, or requests one,
 * and finishes the activity. The banner follows the activity lifecycle through pause, resume and
 * destroy.
 */
package com.ellarix.showsrings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Select_category extends AppCompatActivity {

    private AdView adView05;


    Button favButton;
    Button rocketsButton;
    Button fireworksButton;
    Button smsButton;
    ProgressBar progress;

    private AdColonyAdOptions adOptions;

    private AdColonyInterstitialListener listener;
    private AdColonyInterstitial ad;
    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    private final String TAG = "AdColonyDemo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        progress = findViewById(R.id.pros);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The callback is empty, so ad requests go ahead without waiting for initialization.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        adView05=findViewById(R.id.ad_view_05);



        // The banner request carries a test device, unlike the interstitial requests built in
        // loadInterstitial.
        AdRequest banner = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();


        // The interstitial is created and its first load starts here, so it can be shown on back.
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource and must be set before loadInterstitial
        // makes its first loadAd call.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        loadInterstitial();



        adView05.loadAd(banner);


        getSupportActionBar().hide();


        // All four buttons start the same Main2Activity with no extras, so the choice of category
        // does not change the list shown.
        rocketsButton = findViewById(R.id.btn_rockets);
        rocketsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Select_category.this, Main2Activity.class));


            }
        });

        fireworksButton = findViewById(R.id.btn_fireworks);
        fireworksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Select_category.this, Main2Activity.class));
            }
        });

        smsButton = findViewById(R.id.btn_sms);
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Select_category.this, Main2Activity.class));
            }
        });

        favButton = findViewById(R.id.btn_fav);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Select_category.this, Main2Activity.class));
            }
        });


    }



    /**
     * When no ad has loaded yet, a back press only starts a request and no interstitial appears
     * that time.
     */
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise request one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Created in onCreate; loadInterstitial uses it without a null check, so it must not run
     * before onCreate has assigned it.
     */
    private InterstitialAd interstitialAd;

    private void loadInterstitial() {
        // Request a new ad if one isn't already loading or loaded.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            // A fresh request each time, built without the test device used for the banner.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    /**
     * Replaces the ad listener on every call. Only onAdClosed acts: it reloads so a next ad can be
     * ready, while the loaded and failed callbacks do nothing.
     */
    public void showInterstitialAndLoadNext() {

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }



            @Override
            public void onAdClosed() {
                // Load the next ad.
                loadInterstitial();
            }
        });
        showInterstitial();
        // This is a no-op when showInterstitial has just started a load, because loadInterstitial
        // skips while loading.
        loadInterstitial();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown or requested first, and only then do finish and
        // super.onBackPressed close this screen.
        showInterstitialAndLoadNext();
        finish();
        super.onBackPressed();
    }



        /** Called when leaving the activity */
        @Override
        public void onPause() {
            // The banner is paused before super.onPause, resumed after super.onResume and
            // destroyed before super.onDestroy.
            if (adView05!= null) {
                adView05.pause();
            }
            super.onPause();
        }

        /** Called when returning to the activity */
        @Override
        public void onResume() {
            super.onResume();
            if (adView05 != null) {
                adView05.resume();
            }

        }

        /** Called before the activity is destroyed */
        @Override
        public void onDestroy() {
            if (adView05 != null) {
                adView05.destroy();
            }
            super.onDestroy();
        }





}
