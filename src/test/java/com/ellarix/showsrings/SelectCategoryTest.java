/*
 * Starts the category screen from the launch intent the package manager resolves, so changing the
 * launcher activity fails setup for every test. The tests then check the window flags, the hidden
 * action bar, the banner and the button labels. They also check that each category button starts
 * Main2Activity, and that back finishes the activity once an interstitial has been requested.
 */
package com.ellarix.showsrings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as Android would: the manifest's launcher activity, on the category screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectCategoryTest {
    private Select_category activity;

    @Before
    public void startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ellarix.showsrings");
        assertEquals(Select_category.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(Select_category.class, launch).setup().get();
    }

    @Test
    public void startsOnCategoryScreen() {
        assertFalse(activity.getSupportActionBar().isShowing());
        // A non-zero masked result means FLAG_KEEP_SCREEN_ON is among the window flags.
        assertNotEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The AdView here reports loading once loadAd is called, so this shows a banner request
        // was made.
        assertTrue(((AdView) activity.findViewById(R.id.ad_view_05)).isLoading());
        assertEquals("Rockets", ((Button) activity.findViewById(R.id.btn_rockets)).getText().toString());
        assertEquals("Fireworks", ((Button) activity.findViewById(R.id.btn_fireworks)).getText().toString());
        assertEquals("SMS", ((Button) activity.findViewById(R.id.btn_sms)).getText().toString());
        assertEquals("Favourites", ((Button) activity.findViewById(R.id.btn_fav)).getText().toString());
    }

    @Test
    public void eachCategoryOpensTheList() {
        for (int id : new int[] {R.id.btn_rockets, R.id.btn_fireworks, R.id.btn_sms, R.id.btn_fav}) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start made by its own button.
            activity.findViewById(id).performClick();
            assertEquals(Main2Activity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backFinishesTheScreen() {
        // The interstitial is requested at start, so it can be ready when back is pressed.
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        assertTrue(interstitial.isLoading());
        // The InterstitialAd here never reports loaded, so this covers back being pressed before
        // an ad is ready.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
