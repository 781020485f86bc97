/*
 * Shows a practice test as swipeable, numbered pages of questions built from a JSON paper passed
 * in the launching intent. onCreate reads the intent extras and fills the custom action bar. It
 * then calls setUpViewPager, which reads the question total and Hindi flag from the JSON and
 * tracks the selected tab in position and isFinish. The options menu shows the finish item only on
 * the last question and the language item only when the paper offers Hindi, and it is rebuilt when
 * isFinish changes. Going back or finishing first asks for confirmation, and finishing records the
 * paper as complete under a key built from the user's email, subject and paper.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvalin.koushik.netpractice.util.Config;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends AppCompatActivity implements QuizFragment.OnFragmentInteractionListener {

    ViewPager2 viewPager;
    TabLayout tabLayout;
    MyPagerAdapter adapter;
    String JSONData, subName, paperName, completeKey;
    /**
     * position is the index of the selected tab, used by the report link and the language switch;
     * size is the question count read from Info.Total.
     */
    int position = 0, size=0;
    /**
     * isHindi says the paper offers Hindi and isCurrentLangHindi is the language now shown;
     * isHindi and isFinish decide which menu items are visible.
     */
    boolean isFinish=false,isHindi=false,isCurrentLangHindi=false;
    TextView reportText;
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    FirebaseFirestore db;

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        edit = pref.edit();
        if(!isNetworkAvailable()){
            Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
            finish();
        }
        db = FirebaseFirestore.getInstance();
        reportText = findViewById(R.id.report_text);

        /* Retrieving the SUB and Practice test Name from Intent */
        JSONData = getIntent().getStringExtra("paperJson");
        subName = getIntent().getStringExtra("sub");
        paperName = getIntent().getStringExtra("SubjectName");
        // Needs a signed-in Firebase user; askConfirmation marks this key complete when the test
        // is finished.
        completeKey = Config.getPracticeTestKey(FirebaseAuth.getInstance().getCurrentUser().getEmail(), subName, paperName);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.question_bar);
        getSupportActionBar().setElevation(0);
        TextView activityTitleTextView = getSupportActionBar().getCustomView().findViewById(R.id.activityTitle);
        // Shows the text after the first '.', so "3.Mock Test" becomes "Mock Test"; with no '.',
        // indexOf gives -1 and the whole name is shown.
        activityTitleTextView.setText(paperName.substring(paperName.indexOf('.') + 1));

        int daysLeft = getIntent().getIntExtra("daysLeft", 0);
        // A missing extra defaults to 0, and negative counts are shown as 0.
        if (daysLeft < 0) daysLeft = 0;
        TextView daysLeftTextView = getSupportActionBar().getCustomView().findViewById(R.id.daysLeft);
        daysLeftTextView.setText(daysLeft + "");

        this.tabLayout = findViewById(R.id.sliding_tabs);
        this.viewPager = findViewById(R.id.viewPager);

        setUpViewPager(JSONData);

        // Reports the question on the page that is currently selected, fetched from the adapter by
        // position.
        reportText.setOnClickListener(view -> {
            String ques = adapter.getQuestion(this.position);
            ReportDialog rd = new ReportDialog(this, subName, paperName, ques);
            rd.show();
        });
    }

    /**
     * finishTest true marks the paper complete and closes the activity. finishTest false runs the
     * default back behaviour. The dialog cannot be cancelled, so only Yes or No closes it.
     */
    private void askConfirmation(String message, boolean finishTest){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id)  -> {
                    if(finishTest){
                        Config.setPaperStatus(edit, completeKey);
                        finish();
                    } else {
                        // Calls the superclass directly, because this class's own onBackPressed
                        // would only open the dialog again.
                        super.onBackPressed();
                    }
                })
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                });

        final AlertDialog alert = builder.create();
        alert.setTitle("Confirmation");
        alert.show();
    }
    @Override
    public void onBackPressed() {
        askConfirmation("Do you want to go back?", false);
    }
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.practice_mcq_menu, menu);
        MenuItem finishButton = menu.findItem(R.id.finishBtn);
        MenuItem langButton = menu.findItem(R.id.langBtn);
        // Runs at creation and after each invalidateOptionsMenu, so item visibility follows the
        // flags set in setUpViewPager and its tab listener.
        if(isHindi) langButton.setVisible(true);
        else langButton.setVisible(false);

        if(isFinish) finishButton.setVisible(true);
        else finishButton.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.finishBtn){
            askConfirmation("Do you want to Finish this Test?", true);
            return true;
        } else if(id == R.id.langBtn) {
            // The position is copied before rebinding, because rebinding the adapter makes the
            // mediator rebuild the tabs, and the listener can then change the field. Setting the
            // adapter again redraws every page in the new language, and the pager is then moved
            // back to the saved page.
            isCurrentLangHindi = !isCurrentLangHindi;
            int pos = this.position;
            adapter.changeLang(isCurrentLangHindi);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(pos);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void setUpViewPager(String JSONData){
        try {
            // Expects an object whose Info holds Total, with an optional boolean Hindi. On a parse
            // error the trace is printed, size and isHindi keep their earlier values, and the
            // adapter is still built from the same string.
            JSONObject json = new JSONObject(JSONData);
            JSONObject jsonObj = json.getJSONObject("Info");
            size = jsonObj.getInt("Total");
            if(json.has("Hindi"))
                isHindi = json.getBoolean("Hindi");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.adapter = new MyPagerAdapter(this, JSONData,isCurrentLangHindi);
        this.viewPager.setAdapter(adapter);
        this.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Tab labels are 1-based, so the page at index 0 is labelled "1".
        new TabLayoutMediator(tabLayout, viewPager, (tab, pos) -> tab.setText((pos+1)+"")).attach();
        // The first tab is already selected, so the listener below is not told of it: a paper of
        // one question starts on its last tab.
        isFinish = (size == 1);

        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The menu is rebuilt only when isFinish changes. With size 10, moving from index
                // 8 to 9 sets it true and rebuilds the menu; moving from 3 to 4 leaves it false
                // and skips the rebuild.
                boolean wasFinish = isFinish;
                position = tab.getPosition();

                if((size == position + 1)) {
                    isFinish = true;
                } else {
                    isFinish = false;
                }
                if(wasFinish != isFinish) {
                    invalidateOptionsMenu();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
