/*
 * Tests the notes journey (subjects, units, topics, content) and the syllabus list end to end.
 * Each test loads the seed, points both the functions and storage URLs at a local StubServer,
 * signs in and creates the providers a device would. Room, the server and downloads answer on
 * other threads, so waitFor advances the main looper's clock and polls a condition, while
 * subjects, topics and syllabi read Room directly to check what was stored. Rows are reached by
 * laying each list out at a fixed size and taking its view holders. After each test the Room
 * singleton is closed and cleared, so the next test opens a fresh database.
 */
package com.cyvalin.koushik.netpractice.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.koushik.netpractice.MainActivity;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.db.UgcDatabase;
import com.cyvalin.koushik.netpractice.db.entity.Syllabus;
import com.cyvalin.koushik.netpractice.db.entity.notes.Subject;
import com.cyvalin.koushik.netpractice.db.entity.notes.Topic;
import com.cyvalin.koushik.netpractice.ui.notes.home.NotesHomeAdapter;
import com.cyvalin.koushik.netpractice.ui.notes.topic.NotesContent;
import com.cyvalin.koushik.netpractice.ui.notes.topic.NotesTopic;
import com.cyvalin.koushik.netpractice.ui.notes.topic.NotesTopicAdapter;
import com.cyvalin.koushik.netpractice.ui.notes.unit.NotesUnit;
import com.cyvalin.koushik.netpractice.ui.syllabus.SyllabusAdapter;
import com.cyvalin.koushik.netpractice.ui.syllabus.SyllabusFragment;
import com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.stub.StubSeed;
import com.google.firebase.stub.StubServer;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Notes (subjects, units, topics, content) and syllabus screens over the seeded stand-ins and Room. */
@RunWith(RobolectricTestRunner.class)
public class NotesSyllabusTest {
    /**
     * The signed-in user, used as the key in every Room query below.
     */
    private static final String EMAIL = "student@example.com";
    /**
     * Names keep their number prefix, as the screens show them; P1 and UNIT pick the subject and
     * unit whose topics are queried.
     */
    private static final String P1 = "0.Paper 1", UNIT = "1.Teaching Aptitude";

    @Before
    public void seed() {
        StubSeed.loadDefault();
        // Both URL constants get the same local server address, so function calls and storage
        // downloads reach it.
        FirebaseConstants.FUNCTIONS_URL = FirebaseConstants.STORAGE_URL = StubServer.start();
        StubSeed.signIn(EMAIL);
        // Providers a device creates at start-up.
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create("com.cyvalin.koushik.netpractice.firebaseinitprovider");
        // Robolectric does not start providers by itself, so they are created here.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void closeDatabase() throws Exception {
        // Clears the static instance by reflection; without it getInstance would hand the next
        // test this closed database.
        Field field = UgcDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        if (field.get(null) != null) ((UgcDatabase) field.get(null)).close();
        field.set(null, null);
    }

    // ---- helpers: the main looper runs with its clock; Room, the server and downloads use other threads

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 300 rounds give 15 seconds of looper time and at least 3 seconds of real sleep before
        // the test fails.
        for (int i = 0; i < 300; i++) {
            // idleFor moves the looper's clock, so delayed posts run as well as ready ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    private static UgcDatabase db() {
        return UgcDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    private static List<Subject> subjects() throws InterruptedException {
        // runBlocking calls the suspending DAO method by handing it the continuation c, returning
        // the rows on this thread.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db().subjectDao().getAllSubject(EMAIL, c));
    }

    private static List<Topic> topics() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db().topicDao().getAllTopicStatus(EMAIL, P1, UNIT, c));
    }

    private static List<Syllabus> syllabi() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db().syllabusDao().getAllSyllabus(EMAIL, c));
    }

    /**
     * Lets a condition throw checked exceptions, as the runBlocking reads do.
     */
    private interface Check {
        boolean get() throws Exception;
    }

    /**
     * A thrown exception becomes an AssertionError, so a failing read fails the test at once
     * instead of being polled again.
     */
    private static BooleanSupplier of(Check check) {
        return () -> {
            try {
                return check.get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
    }

    /** The home screen, then the landing page's notes button. */
    private static MainActivity notesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first idle lets the home screen show its landing page; the second lets the click's
        // fragment change complete.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.freeNotes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The home screen, then the drawer's syllabus item. */
    private static MainActivity syllabus() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_syllabus, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Depth-first, parent before children; returns the first match or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The notes or syllabus list of the home screen, or the list of a units or topics screen. */
    private static RecyclerView list(Activity activity) {
        // The home screen's notes or syllabus list has one id; units and topics screens use the
        // other.
        RecyclerView home = activity.findViewById(R.id.notes_recycler_view);
        return home != null ? home : activity.findViewById(R.id.main_recycler_view);
    }

    private static int count(RecyclerView list) {
        // -1 while no adapter is set, so a list not yet loaded differs from an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Measure and a 1000 by 4000 layout make the RecyclerView bind holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    // ---- job 10: notes

    @Test
    public void notesJourneyKeepsBookmarkAndCompletion() throws Exception {
        MainActivity home = notesHome();
        RecyclerView subjects = list(home);
        // The seed has two subjects with notes, with P1 first.
        waitFor("subjects with notes", () -> count(subjects) == 2);
        assertEquals(P1, text(subjects, 0, R.id.notesSubject));
        click(subjects, 0, R.id.notesSubject);
        Intent toUnits = shadowOf(home).getNextStartedActivity();
        assertEquals(NotesUnit.class.getName(), toUnits.getComponent().getClassName());

        Activity units = open(NotesUnit.class, toUnits).get();
        RecyclerView unitList = list(units);
        waitFor("units", () -> count(unitList) == 2);
        // A unit opens from its whole row, not from a child view.
        row(unitList, 0).performClick();
        Intent toTopics = shadowOf(units).getNextStartedActivity();
        assertEquals(UNIT, toTopics.getStringExtra("notes_unit_name"));

        ActivityController<NotesTopic> topicsController = open(NotesTopic.class, toTopics);
        RecyclerView topicList = list(topicsController.get());
        // Waits for both the shown list and the two stored topic rows before clicking.
        waitFor("topics and their rows", of(() -> count(topicList) == 2 && topics().size() == 2));
        // Bookmarks the second topic, then opens the first, "1.Introduction".
        click(topicList, 1, R.id.topicBookmark);
        click(topicList, 0, R.id.topicName);
        Intent toContent = shadowOf(topicsController.get()).getNextStartedActivity();
        assertEquals("1.Introduction", toContent.getStringExtra("notes_topic_name"));

        // The content page comes from the local server; reading it through marks the topic completed.
        NotesContent content = open(NotesContent.class, toContent).get();
        WebView web = content.findViewById(R.id.contentWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.url()));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Teaching is a planned activity"));
        }
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand; it
        // brings up the finish prompt.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("Finished Reading?", ((TextView) content.findViewById(R.id.finishRead)).getText().toString());
        // A larger font keeps the page's images.
        content.findViewById(R.id.fontIncrease).performClick();
        assertFalse(web.getSettings().getBlockNetworkImage());
        content.findViewById(R.id.finishedYes).performClick();
        assertTrue(content.isFinishing());

        NotesTopicAdapter adapter = (NotesTopicAdapter) topicList.getAdapter();
        waitFor("completion shown", () -> {
            // Pausing and resuming makes the topics screen read its list again until the
            // completion shows.
            topicsController.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return adapter.getNotesList().stream().anyMatch(t -> t.isCompleted());
        });
        // The bookmarked "2.Learner characteristics" now comes before the completed topic.
        assertEquals("2.Learner characteristics", adapter.getNotesList().get(0).getNotesName());

        // Reopened, the screen reads both marks back from Room: bookmarked first, completed ticked.
        waitFor("bookmark written", of(() -> topics().stream().anyMatch(t -> t.isTopicBookmarked())));
        RecyclerView again = list(open(NotesTopic.class, toTopics).get());
        waitFor("topics again", () -> count(again) == 2);
        assertEquals("2.Learner characteristics", text(again, 0, R.id.topicName));
        assertTrue(((NotesTopicAdapter) again.getAdapter()).getNotesList().get(0).isBookmark());
        // An uncompleted topic's tick is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(again, 0).findViewById(R.id.topicCompleted).getVisibility());
        assertEquals("1.Introduction", text(again, 1, R.id.topicName));
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.topicCompleted).getVisibility());
    }

    @Test
    public void notesHomeBookmarkedFirstAndSearchOpensChosenSubject() throws Exception {
        RecyclerView subjects = list(notesHome());
        waitFor("subjects and their rows", of(() -> count(subjects) == 2 && subjects().size() == 2));
        // Bookmarking the second subject, "1.Economics", moves it first when the list is reopened.
        click(subjects, 1, R.id.notesBookmark);
        waitFor("bookmark written", of(() -> subjects().stream().anyMatch(s -> s.isSubjectBookmarked())));

        MainActivity reopened = notesHome();
        RecyclerView list = list(reopened);
        waitFor("subjects again", () -> count(list) == 2);
        NotesHomeAdapter adapter = (NotesHomeAdapter) list.getAdapter();
        assertEquals("1.Economics", adapter.getNotesList().get(0).getNotesName());
        assertTrue(adapter.getNotesList().get(0).isBookmark());

        View shownBefore = row(list, 1);
        // "PAPER" matches "0.Paper 1" despite the case, leaving one row.
        find(reopened.getWindow().getDecorView(), SearchView.class).setQuery("PAPER", false);
        assertEquals(1, count(list));
        // Row 1 showed "0.Paper 1" before the filter; after it that subject sits at position 0,
        // and the intent checked below must still name P1.
        shownBefore.findViewById(R.id.notesSubject).performClick();   // before the list is laid out again
        click(list, 0, R.id.notesSubject);
        Intent started = shadowOf(reopened).getNextStartedActivity();
        assertEquals(NotesUnit.class.getName(), started.getComponent().getClassName());
        assertEquals(P1, started.getStringExtra("notes_subject_name"));
    }

    // ---- job 11: syllabus

    @Test
    public void syllabusDownloadAfterSearchLandsInFileOpensAndKeepsBookmark() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // As on a device, the public Downloads folder lies in the external storage that FileProvider's external-path names.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        MainActivity activity = syllabus();
        RecyclerView list = list(activity);
        waitFor("syllabi and their rows", of(() -> count(list) == 2 && syllabi().size() == 2));

        // The second subject, found by search, is the one downloaded.
        View shownBefore = row(list, 0);
        find(activity.getWindow().getDecorView(), SearchView.class).setQuery("econ", false);
        assertEquals(1, count(list));
        // Row 0 showed "0.Paper 1" before the filter left only Economics; the check that no
        // "0.Paper 1.pdf" appears shows this click acts on the filtered item.
        shownBefore.findViewById(R.id.fileDownload).performClick();   // before the list is laid out again
        click(list, 0, R.id.fileDownload);
        // The download is named after the shown item, number prefix included, plus ".pdf".
        File file = new File(downloads, "1.Economics.pdf");
        waitFor("download shown as done",
                () -> file.exists() && row(list, 0).findViewById(R.id.complete).getVisibility() == View.VISIBLE);
        // The saved file must match the served storage file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(StubSeed.stubsDir(), "storage/syllabus/Economics.pdf").toPath()),
                Files.readAllBytes(file.toPath()));
        assertFalse(new File(downloads, P1 + ".pdf").exists());

        click(list, 0, R.id.complete);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is opened through a content URI of the app's FileProvider authority.
        assertEquals("com.cyvalin.koushik.netpractice.provider", view.getData().getAuthority());

        click(list, 0, R.id.syllabusBookmark);
        waitFor("bookmark written", of(() -> syllabi().stream().anyMatch(s -> s.isSyllabusBookmarked())));
        RecyclerView again = list(syllabus());
        waitFor("syllabi again", () -> count(again) == 2);
        assertEquals("1.Economics", ((SyllabusAdapter) again.getAdapter()).getSyllabusList().get(0).getSyllabusName());
        assertTrue(((SyllabusAdapter) again.getAdapter()).getSyllabusList().get(0).isBookmark());
    }

    @Test
    public void syllabusLeftBeforeItsListArrivesStillStoresTheRows() throws Exception {
        // A bare AppCompatActivity hosts the fragment alone, without the home screen.
        FragmentManager fragments = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, SyllabusFragment.newInstance()).commitNow();
        // The fragment is replaced before its list arrives; the wait below shows the rows still
        // reach Room.
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        waitFor("syllabus rows", of(() -> syllabi().size() == 2));
    }
}
