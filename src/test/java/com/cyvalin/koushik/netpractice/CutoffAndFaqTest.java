/*
 * Tests the previous-cutoff fragment and the FAQ fragment by hosting each one in a bare
 * AppCompatActivity and reading the views they fill from data seeded through StubSeed. Cutoff data
 * sits under PreviousCutoff/<subject>/Categories/<category>/Year/<year>, and each year holds month
 * maps of marks and counts. Choosing a subject loads its categories, choosing a category builds
 * the table, and chips add columns. Other tests check that a stale choice cannot overwrite a newer
 * one, that removing the fragment during a load throws nothing uncaught, and that the FAQ is read
 * from a JSON file named in Misc/Data.
 */
package com.cyvalin.koushik.netpractice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.koushik.netpractice.fragment.PreviousCutoffFragment;
import com.google.android.material.chip.Chip;
import com.google.firebase.stub.StubSeed;
import com.google.firebase.stub.StubStore;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CutoffAndFaqTest {
    /**
     * Holds the FAQ JSON file; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void seed() {
        StubSeed.clear();
    }

    /**
     * commitNow attaches the fragment to the content view at once so its views exist, and the idle
     * lets its first loads finish before the caller looks up views.
     */
    private AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Every cell is cast to TextView, so a row holding any other view type would throw here.
     */
    private static List<String> row(TableLayout table, int index) {
        TableRow row = (TableRow) table.getChildAt(index);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) cells.add(((TextView) row.getChildAt(i)).getText().toString());
        return cells;
    }

    @Test
    public void subjectAndCategoryFillTheTableAndAChipAddsItsColumns() {
        // Shared prefix of the year documents. The empty Economics and General documents exist so
        // that the subject and category lists can find them.
        String year = "PreviousCutoff/Economics/Categories/General/Year/";
        StubSeed.put("PreviousCutoff/Economics", Collections.emptyMap());
        StubSeed.put("PreviousCutoff/Economics/Categories/General", Collections.emptyMap());
        // jrf and jTotal feed the JRF columns and asstProf and aTotal the Asst.Prof columns; phd
        // and pTotal are seeded but not checked.
        StubSeed.put(year + "2022", Map.of("June", Map.of("jrf", 60.5, "jTotal", 100, "asstProf", 52.0, "aTotal", 700,
                "phd", 48.0, "pTotal", 250)));
        StubSeed.put(year + "2023", Map.of("June", Map.of("jrf", 62.5, "jTotal", 120, "asstProf", 55.0, "aTotal", 800,
                "phd", 50.0, "pTotal", 300)));
        AppCompatActivity activity = host(new PreviousCutoffFragment());

        ((PowerSpinnerView) activity.findViewById(R.id.cutoffSubjectSpinner)).selectItemByIndex(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((PowerSpinnerView) activity.findViewById(R.id.cutoffCategorySpinner)).selectItemByIndex(0);
        shadowOf(Looper.getMainLooper()).idle();

        TableLayout table = activity.findViewById(R.id.cutoffTableLayout);
        // Five children: the header, a second row not read here, one row for each year, then the
        // Total row.
        assertEquals(5, table.getChildCount());
        assertEquals(List.of("YEAR", "JRF"), row(table, 0));
        assertEquals(List.of("2022 June", "60.5", "100"), row(table, 2));
        assertEquals(List.of("2023 June", "62.5", "120"), row(table, 3));
        // The total sums the count column, 100 + 120 = 220, and leaves the mark column blank.
        assertEquals(List.of("Total", "", "220"), row(table, 4));

        ((Chip) activity.findViewById(R.id.chipAsstProf)).setChecked(true);
        // Checking the chip rebuilds the table with no idle needed, and each data row gains a mark
        // column and a count column.
        assertEquals(List.of("YEAR", "JRF", "Asst.Prof"), row(table, 0));
        assertEquals(List.of("2023 June", "62.5", "120", "55.0", "800"), row(table, 3));
        // The new count column totals 700 + 800 = 1500.
        assertEquals(List.of("Total", "", "220", "", "1500"), row(table, 4));
    }

    /**
     * Each subject has one category with one June entry, so a result from the wrong subject is
     * easy to spot.
     */
    private static void seedTwoSubjects() {
        StubSeed.put("PreviousCutoff/Economics", Collections.emptyMap());
        StubSeed.put("PreviousCutoff/Economics/Categories/General", Collections.emptyMap());
        StubSeed.put("PreviousCutoff/Economics/Categories/General/Year/2023", Map.of("June", Map.of("jrf", 62.5, "jTotal", 120)));
        StubSeed.put("PreviousCutoff/History", Collections.emptyMap());
        StubSeed.put("PreviousCutoff/History/Categories/OBC", Collections.emptyMap());
        StubSeed.put("PreviousCutoff/History/Categories/OBC/Year/2023", Map.of("June", Map.of("jrf", 58.0, "jTotal", 90)));
    }

    @Test
    public void onlyTheLastChosenSubjectFillsCategoriesAndTable() {
        seedTwoSubjects();
        AppCompatActivity activity = host(new PreviousCutoffFragment());
        PowerSpinnerView subjects = activity.findViewById(R.id.cutoffSubjectSpinner);
        PowerSpinnerView categories = activity.findViewById(R.id.cutoffCategorySpinner);

        subjects.selectItemByIndex(0);
        subjects.selectItemByIndex(1); // before Economics' categories arrive
        shadowOf(Looper.getMainLooper()).idle();
        // One entry, not two: the earlier subject's categories must not be added next to
        // History's.
        assertEquals(1, ((RecyclerView.Adapter<?>) categories.getSpinnerAdapter()).getItemCount());

        // Picks OBC under History, which starts the row fetch that the next subject change
        // overtakes.
        categories.selectItemByIndex(0);
        subjects.selectItemByIndex(0); // before History's OBC rows arrive
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((TableLayout) activity.findViewById(R.id.cutoffTableLayout)).getChildCount()); // no data rows
    }

    @Test
    public void leavingWhileAFetchRunsDoesNotCrash() {
        seedTwoSubjects();
        List<Throwable> crashes = new ArrayList<>();
        // Records uncaught exceptions on this thread instead of crashing; the finally block
        // restores the old handler so later tests are unaffected.
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            for (int step = 0; step < 3; step++) { // leave while subjects, categories or cutoff rows load
                AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                PreviousCutoffFragment fragment = new PreviousCutoffFragment();
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
                // Step 0 chooses nothing, step 1 picks a subject, and step 2 also picks a
                // category, idling before each pick so the spinner has items.
                for (int i = 0; i < step; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    ((PowerSpinnerView) activity.findViewById(i == 0 ? R.id.cutoffSubjectSpinner : R.id.cutoffCategorySpinner)).selectItemByIndex(0);
                }
                // The fragment is removed before idling, so its pending fetch is delivered after
                // the view is gone.
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        // Any exception thrown while a late result is handled would show up here.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void faqListsTheEntriesOfTheFileNamedInMiscData() throws Exception {
        // Entries are keyed "1" and "2", with "Total" giving their count; the first question holds
        // a <b> tag that the list is expected to drop.
        File faq = tmp.newFile("faq.json");
        Files.writeString(faq.toPath(), "{\"Total\": 2, \"1\": {\"Q\": \"First <b>question</b>\", \"A\": \"First answer\"},"
                + " \"2\": {\"Q\": \"Second question\", \"A\": \"Second answer\"}}");
        StubStore.setStorageDir(tmp.getRoot());
        StubSeed.put("Misc/Data", Map.of("faq", "gs://bucket.example/faq.json"));

        AppCompatActivity activity = host(new FaqFragment());

        RecyclerView list = activity.findViewById(R.id.list);
        // The progress bar is hidden once the file is parsed and the list filled.
        assertEquals(View.GONE, activity.findViewById(R.id.faq_pb).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Second question", ((TextView) second.findViewById(R.id.question)).getText().toString());
        assertEquals("Second answer", ((TextView) second.findViewById(R.id.answer)).getText().toString());
        // Position 0 shows the first question with its markup removed.
        assertEquals("First question", ((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.question)).getText().toString());
    }
}
