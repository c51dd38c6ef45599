/*
 * Checks that a new Rating reports not rated, and that each setRated call returns true and is read
 * back by isRated through the same application Context, in both directions.
 */
package com.ellarix.showsrings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    @Test
    public void remembersWhetherTheUserRated() {
        Context context = RuntimeEnvironment.getApplication();
        Rating rating = new Rating();
        assertFalse(rating.isRated(context));
        assertTrue(rating.setRated(context, true));
        assertTrue(rating.isRated(context));
        assertTrue(rating.setRated(context, false));
        assertFalse(rating.isRated(context));
    }
}
