/*
 * Drives the avatar-picking screen under Robolectric and checks that the chosen avatar is written
 * to the signed-in user's CSVData record. Each test seeds that record with a male avatar through
 * StubSeed, registers the Picasso provider, builds the activity and idles the main looper so that
 * pending callbacks and UI posts run before any assertion. The first test flips the switch to the
 * second pager page and picks a female item. The second test presses submit before the stored
 * avatar has loaded, then picks again after a recreate.
 */
package com.cyvalin.koushik.netpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.stub.StubSeed;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.ghyeok.stickyswitch.widget.StickySwitch;

@RunWith(RobolectricTestRunner.class)
public class ChooseAvatarTest {

    @Before
    public void seed() {
        // Drops data seeded by earlier tests so one test's records cannot leak into the next.
        StubSeed.clear();
    }

    @Test
    public void submitOnAChosenAvatarWritesIt() {
        StubSeed.signIn("asha@example.com");
        StubSeed.put("CSVData/asha@example.com", Map.of("email", "asha@example.com", "avatarID", "m3"));
        Robolectric.setupContentProvider(PicassoProvider.class); // a device creates it at start-up
        ChooseAvatar activity = Robolectric.buildActivity(ChooseAvatar.class).setup().get();
        // Runs the queued callbacks so the stored avatar and the pager pages are in place before
        // the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The screen opens on page 0, and turning the switch RIGHT is expected to move it to page
        // 1.
        assertEquals(0, pager.getCurrentItem());

        ((StickySwitch) activity.findViewById(R.id.sticky_switch)).setDirection(StickySwitch.Direction.RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The fragments for both pages are attached, so the loop finds the female page by its sex
        // field and taps its fifth item.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if ("female".equals(((AvatarFragment) page).sex)) page.getView().findViewById(R.id.item5).performClick();
        }
        activity.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting replaces the seeded m3 with f5, shows a toast and finishes the activity.
        assertEquals("f5", StubSeed.get("CSVData/asha@example.com").get("avatarID"));
        assertEquals("Avatar has been changed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWaitsForTheAvatarAndSavesThePageShownAfterRotation() {
        StubSeed.signIn("asha@example.com");
        StubSeed.put("CSVData/asha@example.com", Map.of("email", "asha@example.com", "avatarID", "m3"));
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<ChooseAvatar> controller = Robolectric.buildActivity(ChooseAvatar.class).create();
        controller.get().findViewById(R.id.submit_btn).performClick(); // the stored avatar has not come back yet
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // The early submit must not finish the activity.
        assertFalse(controller.get().isFinishing());

        // Recreate rebuilds the activity and its fragments, so the clicks that follow go to the
        // new instances returned by controller.get().
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ChooseAvatar activity = controller.get();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if ("male".equals(((AvatarFragment) page).sex)) page.getView().findViewById(R.id.item7).performClick();
        }
        activity.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The record holds item 7 from the male page, which was picked after the rotation.
        assertEquals("m7", StubSeed.get("CSVData/asha@example.com").get("avatarID"));
    }
}
