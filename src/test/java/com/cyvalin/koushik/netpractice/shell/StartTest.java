/*
 * Tests launching the app and moving around the home screen, each starting signed out and signing
 * in through StubSeed when needed. A launch reads the "Misc/Data" document; raising its
 * LatestVersion to 2.2 makes a signed-in launch show the update dialog, while a signed-out launch
 * goes to Register and shows none. Other tests cover sign-up, refusing a known email, the offline
 * case, and which fragment or activity each tab, drawer item and menu item opens. content takes
 * the last fragment the support manager holds as the one on screen.
 */
package com.cyvalin.koushik.netpractice.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.cyvalin.koushik.netpractice.ChooseAvatar;
import com.cyvalin.koushik.netpractice.CurrentAffairs;
import com.cyvalin.koushik.netpractice.FaqFragment;
import com.cyvalin.koushik.netpractice.MainActivity;
import com.cyvalin.koushik.netpractice.OTPAndEmailLogin;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.Register;
import com.cyvalin.koushik.netpractice.UpdateDialog;
import com.cyvalin.koushik.netpractice.fragment.LandingFragment;
import com.cyvalin.koushik.netpractice.fragment.PreviousCutoffFragment;
import com.cyvalin.koushik.netpractice.fragment.SubjectFragment;
import com.cyvalin.koushik.netpractice.ui.qs.QualifyStudentActivity;
import com.cyvalin.koushik.netpractice.ui.syllabus.SyllabusFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.stub.StubSeed;
import com.google.firebase.stub.StubStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void seed() {
        Seeded.start(null);
    }

    @Test
    public void signedOutLaunchEndsOnRegister() {
        // Read, changed and put back, so the launch below sees a LatestVersion of 2.2.
        Map<String, Object> misc = StubSeed.get("Misc/Data");
        misc.put("LatestVersion", 2.2);
        StubSeed.put("Misc/Data", misc);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Seeded.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Register.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog()); // no update prompt on the finished screen
    }

    @Test
    public void offlineHomeStillOpensATab() {
        StubSeed.signIn("student@example.com");
        // A null active network makes the device look offline when the home screen starts.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Seeded.idle();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        Seeded.idle();
        assertTrue(content(main) instanceof FaqFragment);
    }

    @Test
    public void signedInHomeShowsDrawerBarAndPapers() {
        StubSeed.signIn("student@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Seeded.idle();

        // The drawer header shows the seeded account's email and name.
        assertEquals("student@example.com", ((TextView) main.findViewById(R.id.email)).getText().toString());
        assertEquals("Asha Student", ((TextView) main.findViewById(R.id.name)).getText().toString());
        RecyclerView papers = main.findViewById(R.id.myPapers);
        // The seeded data holds one paper for this user.
        assertEquals(1, papers.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.mainShimmer).getVisibility());
        // Subjects are saved in the "MyPref" preferences under "Subjects", each name with its
        // number prefix.
        assertTrue(main.getSharedPreferences("MyPref", 0).getStringSet("Subjects", null).contains("2.Commerce"));
        // Starting the home screen schedules an alarm.
        assertNotNull(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void updatePromptOnlyWhenLatestVersionIsHigher() {
        StubSeed.signIn("student@example.com");
        // With the seeded LatestVersion no dialog appears; only the raised value below brings one.
        Robolectric.buildActivity(MainActivity.class).setup();
        Seeded.idle();
        assertNull(ShadowDialog.getLatestDialog());

        Map<String, Object> misc = StubSeed.get("Misc/Data");
        misc.put("LatestVersion", 2.2);
        StubSeed.put("Misc/Data", misc);
        Robolectric.buildActivity(MainActivity.class).setup();
        Seeded.idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof UpdateDialog && prompt.isShowing());
        // The update button closes the prompt.
        prompt.findViewById(R.id.update_button).performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void signUpCreatesAccountAndReportThenOpensHome() {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) register.findViewById(R.id.email)).setText("new@example.com");
        ((EditText) register.findViewById(R.id.password)).setText("river stone 9 ");
        register.findViewById(R.id.signUpButton).performClick();
        Seeded.idle();

        // Sign-up writes a document under CSVData keyed by the new email.
        assertNotNull(StubSeed.get("CSVData/new@example.com"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Signing out makes the sign-in below check the new credentials rather than reuse the
        // session.
        FirebaseAuth.getInstance().signOut();
        OTPAndEmailLogin login = SignInTest.signIn("new@example.com", "river stone 9 ");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpWithExistingEmailIsRefused() {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) register.findViewById(R.id.email)).setText("student@example.com");
        ((EditText) register.findViewById(R.id.password)).setText("other123");
        register.findViewById(R.id.signUpButton).performClick();
        Seeded.idle();

        assertEquals("This email is already registered. Please sign in.", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the existing password untouched, signs nobody in and starts no
        // screen.
        assertEquals("student123", StubStore.findAccount("student@example.com").password);
        assertNull(StubStore.getCurrentUser());
        assertNull(shadowOf(register).getNextStartedActivity());
        // The link under the form opens the sign-in screen.
        register.findViewById(R.id.logInLink).performClick();
        assertEquals(OTPAndEmailLogin.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsDrawerAndContactOpenTheirScreens() throws InterruptedException {
        StubSeed.signIn("student@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Seeded.idle();
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        Class<?>[] shown = {SubjectFragment.class, PreviousCutoffFragment.class, FaqFragment.class, LandingFragment.class};
        for (int i = 0; i < 4; i++) {
            // (i + 1) % 4 clicks children 1, 2, 3 and then 0, so the tabs give subjects, cutoffs,
            // FAQ and, last, the landing fragment again.
            tabs.getChildAt((i + 1) % 4).performClick();
            Seeded.idle();
            assertTrue(shown[i].isInstance(content(main)));
        }

        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.nav_syllabus, 0);
        Seeded.idle();
        assertTrue(content(main) instanceof SyllabusFragment);
        // The list loads on Room's thread; waiting for it keeps its callback out of the next test.
        RecyclerView syllabus = main.findViewById(R.id.notes_recycler_view);
        Seeded.idleUntil(() -> syllabus.getAdapter() != null);
        assertNotNull(syllabus.getAdapter());
        // Each of these three items starts an activity; the loop reads them newest first: avatar,
        // qualified, then current affairs.
        drawer.performIdentifierAction(R.id.nav_current_affairs, 0);
        drawer.performIdentifierAction(R.id.nav_qualified, 0);
        drawer.performIdentifierAction(R.id.nav_avatar, 0);
        for (Class<?> screen : new Class<?>[]{ChooseAvatar.class, QualifyStudentActivity.class, CurrentAffairs.class}) {
            assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The contact item in the options menu starts a view intent whose data is the send address
        // checked below.
        shadowOf(main).clickMenuItem(R.id.contact);
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().startsWith("https://api.whatsapp.com/send"));
    }

    /**
     * Takes the last fragment added as the shown one; it throws if the manager holds none.
     */
    private static Fragment content(MainActivity main) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }
}
