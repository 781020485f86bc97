/*
 * Checks AppRater against the counter and flag it keeps in MyPref. With TimesSinceLastPrompt at
 * 19, the first AppRater shows nothing, and the second shows a RateDialogClass and resets the
 * count to 0. After "never" is tapped, NeverRate is true and a count of 25 brings no new dialog.
 */
package com.cyvalin.koushik.netpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.stub.StubSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    @Before
    public void seed() {
        // Clears all seeded data, so CurrentAffairs starts with none.
        StubSeed.clear();
    }

    @Test
    public void theRatePromptShowsWhenTheCountReaches20AndNeverStopsItForGood() {
        Activity activity = Robolectric.buildActivity(CurrentAffairs.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // commit() writes at once, so the AppRater made next reads 19 and a cleared NeverRate.
        prefs.edit().putBoolean("NeverRate", false).putInt("TimesSinceLastPrompt", 19).commit();

        new AppRater(activity);
        assertNull(ShadowDialog.getLatestDialog());
        new AppRater(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialogClass && dialog.isShowing());
        assertEquals(0, prefs.getInt("TimesSinceLastPrompt", -1));

        dialog.findViewById(R.id.rate_never).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        prefs.edit().putInt("TimesSinceLastPrompt", 25).commit();
        new AppRater(activity);
        // The latest dialog is still the old one, so no new prompt showed despite the count of 25.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertTrue(prefs.getBoolean("NeverRate", false));
    }
}
