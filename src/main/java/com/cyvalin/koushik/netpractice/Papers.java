/*
 * Shows one subject's question sets: the first set gets its own card and the rest go in a
 * RecyclerView, with a progress bar for sets marked completed. onCreate starts two
 * Firestore-backed loads (days left and per-set MCQ counts and languages). doneLoading counts
 * their callbacks and, once both have arrived, builds the row click listener and fetches the paper
 * list. That fetch's callback fills the card and the adapter and computes progress. Opening a set
 * downloads its JSON through the functions endpoint and hands it to QuizActivity, while locked
 * sets go to CheckoutActivity instead.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cyvalin.koushik.netpractice.Interfaces.MultipleViewClickListener;
import com.cyvalin.koushik.netpractice.checkout.CheckoutActivity;
import com.cyvalin.koushik.netpractice.ui.HomeViewAttemptActivity;
import com.cyvalin.koushik.netpractice.util.Config;
import com.cyvalin.koushik.netpractice.util.Storage;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Papers extends AppCompatActivity {

    TextView  title, set1Text;
    String paper1;
    String key;
    TextView mCountView, tCountView, previousPapers;
    RecyclerView paperRecyclerView;
    List<paperModel> paperList;
    subjectPapersAdapter adapter;
    FirebaseUser user;
    TextView set1Mcq,set1Lang;
    FirebaseFirestore db;
    MaterialCardView set1, unlockAll;
    ProgressBar progressPaperBar;
    TextRoundCornerProgressBar practiceProgress;
    /**
     * Remaining subscription days. It stays 0 until getDaysLeft's callback sets it. A positive
     * value unlocks every set and hides the unlock card.
     */
    int daysLeft;
    boolean isPaper1Completed;
    String subName;
    ShimmerFrameLayout shimmerFrameLayout;
    MultipleViewClickListener listener ;
    private String setPath;
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    /**
     * completedSet counts the sets whose completion key is set in prefs. onResume sets it back to
     * 0 before recounting, so sets are not counted twice.
     */
    double completedSet =0,totalSet=0;
    FloatingActionButton fab;
    NestedScrollView scrollView;
    /**
     * Per-set details in set order. doneLoading removes the first entry for the set 1 card, so the
     * adapter gets entries aligned with paperList after its first paper is removed.
     */
    List<String> setMcqs,setLang;
    ImageView set1Image;
    TextView takeRetake1;
    /**
     * Counts finished loads; both getDaysLeft and getSetMcq must call back before the list is
     * built.
     */
    int loadingCount = 0;

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, as in airplane mode, also counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers);
        Toolbar toolbar = findViewById(R.id.toolbar);
        progressPaperBar = findViewById(R.id.progressLoadPaper);
        tCountView = findViewById(R.id.lbt);
        mCountView = findViewById(R.id.lbm);
        previousPapers = findViewById(R.id.pph);
        fab = findViewById(R.id.floating_action_button);
        scrollView = findViewById(R.id.scrollView);
        takeRetake1 = findViewById(R.id.takeRetake1);
        set1Mcq = findViewById(R.id.tMcqSet1);
        set1Lang = findViewById(R.id.langSet1);
        set1Image = findViewById(R.id.set1Image);
        practiceProgress = findViewById(R.id.practiceProgress);
        // "MyPref" holds the "MySubjects" set used below and the completion flags read through
        // Config.
        pref = this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        edit = pref.edit();


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // post defers the scroll until pending layout is done, so fullScroll measures the final
        // content height.
        previousPapers.setOnClickListener(v -> scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }));

        // Any toolbar menu click unsubscribes. It deletes the subject under the user's email in
        // Firestore, removes it from the local "MySubjects" set, commits synchronously and closes
        // the screen.
        toolbar.setOnMenuItemClickListener(item -> {
            db.collection("PremiumUsers").document(getEmail()).collection("subscribedSubjects").document(subName).delete();
            // A copy: the set that getStringSet returns must not be changed in place.
            Set<String> set = new HashSet<>(pref.getStringSet("MySubjects", new HashSet<>()));
            SharedPreferences.Editor editor = pref.edit();
            set.remove(subName);
            editor.putStringSet("MySubjects", set);
            editor.commit();
            finish();
            return false;
        });

        if (!isNetworkAvailable()) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
            finish();
        }

        title = findViewById(R.id.title);
        set1Text = findViewById(R.id.set1Text);
        set1 = findViewById(R.id.set1);
        unlockAll = findViewById(R.id.unlockAll);
        // Required extra: a null name throws at the substring call below.
        subName = getIntent().getStringExtra("SubjectName");
        shimmerFrameLayout = findViewById(R.id.mainShimmer);
        shimmerFrameLayout.startShimmer();


        db = FirebaseFirestore.getInstance();
        fetchSubjectDetails();
        user = FirebaseAuth.getInstance().getCurrentUser();
        paperRecyclerView = findViewById(R.id.recyclerViewPaper);
        daysLeft = 0;
        // Drops everything up to the first dot. For example, "3.Economics" shows "Economics". A
        // name without a dot has indexOf -1, so it is shown whole.
        title.setText(subName.substring(subName.indexOf('.') + 1));
        // getDaysLeft resets loadingCount, so it must start before getSetMcq. Their callbacks may
        // then arrive in either order.
        getDaysLeft();
        getSetMcq();
        new AppRater(Papers.this);

        fab.setOnClickListener(v -> {
            scrollView.smoothScrollTo(0, 0);
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // The back-to-top button appears only after scrolling more than 100 px down.
                if(scrollView.getScrollY() > 100) {

                    fab.show();
                }
                else {

                    fab.hide();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        DatabaseInterface db = new DatabaseInterface();
        // This fetches days left separately from getDaysLeft. The menu is inflated inside the
        // async callback, after this method has returned true, and only when the subject is not
        // subscribed.
        db.getDaysLeft(subName,(days)->{

            daysLeft= (int) days;
            if(daysLeft<=0) {
                System.out.println("Days left "+daysLeft);
                getMenuInflater().inflate(R.menu.paper_menu, menu);
            }
        });

        return true;
    }

    private void fetchSubjectDetails() {
        // Fills the total-test and total-question labels. A failed task or a missing field leaves
        // the label text unchanged. setProgress later parses the total-test label as a number.
        db.collection("Subjects").document(subName).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                if(task.isSuccessful())
                {
                    DocumentSnapshot snapshot = task.getResult();

                    if(snapshot.contains("totalTest"))
                    {
                        tCountView.setText(snapshot.getLong(("totalTest")).toString());
                    }

                    if(snapshot.contains("totalQuestion"))
                    {
                        mCountView.setText(snapshot.getLong("totalQuestion").toString());
                    }

                }
            }
        });
    }


    /**
     * Builds the click listener that the adapter rows use, then starts the paper list load. The
     * listener must exist before setRecyclerView passes it to the adapter.
     */
    void setRecyclerListener() {

        listener = (view, position, language, isAttempt) -> {

                // position indexes paperList after the first paper has moved to the card, matching
                // the adapter's rows.
                String paperName = paperList.get(position).getPaperName();

                // isAttempt is true when the row's View Attempt link was tapped: open the stored attempt.
                if(isAttempt) {
                    // Stored attempts are files named by the subject name followed by the paper
                    // name. An empty result means none was saved.
                    String attemptJson = Storage.readFile(Papers.this, subName + paperName);
                    if(attemptJson.length() > 0) {
                        Intent intent = new Intent(Papers.this, HomeViewAttemptActivity.class);
                        intent.putExtra("subjectName", subName);
                        intent.putExtra("paperName", paperName);
                        intent.putExtra("paperJson", attemptJson);
                        startActivity(intent);
                    }
                    else
                        Toast.makeText(Papers.this, "No Data found", Toast.LENGTH_SHORT).show();
                }
                // Free sets and active subscriptions open the quiz, everything else goes to checkout
                else if((paperName.equals("Question Set 01 (Free)")||paperName.equals("Question Set 1 (Free)")||paperName.equals("Question Set 01"))||daysLeft>0) {
                    // Hides the card and the list and shows the spinner while the set downloads.
                    setFreeSetVisibility(false);
                    progressPaperBar.setVisibility(View.VISIBLE);
                    paperRecyclerView.setVisibility(View.INVISIBLE);
                    String paperUrl = paperList.get(position).getPath();
                    if(paperUrl!=null&&!paperUrl.isEmpty()) {
                        // Strips the bucket prefix to leave the object path. URL-encoding it makes
                        // it one query value, so "sets/a b.json" becomes "sets%2Fa+b.json".
                        paperUrl = paperUrl.replace("gs://question-bank.example/", "");
                        // One queue per request, stopped once it has answered.
                        RequestQueue queue = Volley.newRequestQueue(Papers.this);
                        String encodedPath = "";

                        try {
                            encodedPath = URLEncoder.encode(paperUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e) {

                            Toast.makeText(Papers.this, "Incorrect Path", Toast.LENGTH_SHORT).show();
                        }

                        // The endpoint's response body is passed to QuizActivity unparsed as
                        // "paperJson".
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants.FUNCTIONS_URL + "readJsonFile?filePath=" + encodedPath, response -> {

                            // Stopping the queue after its single request ends its dispatcher
                            // threads.
                            queue.stop();
                            progressPaperBar.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            Intent intent = new Intent(Papers.this, QuizActivity.class);
                            intent.putExtra("sub", subName);
                            intent.putExtra("SubjectName", paperName);
                            intent.putExtra("daysLeft", daysLeft);
                            intent.putExtra("paperJson", response);
                            startActivity(intent);

                        }, error -> {
                            // On failure, the card and the list are restored so the user can
                            // retry.
                            queue.stop();
                            progressPaperBar.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            paperRecyclerView.setVisibility(View.VISIBLE);
                            setFreeSetVisibility(true);
                            Toast.makeText(Papers.this, "Some error occurred", Toast.LENGTH_SHORT).show();
                        });
                        queue.add(stringRequest);
                    }
                    else
                    {
                        progressPaperBar.setVisibility(View.GONE);
                        paperRecyclerView.setVisibility(View.VISIBLE);
                        setFreeSetVisibility(true);
                        Toast.makeText(Papers.this, "Question set is not available please check after some time", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                        // The static default subject is set before checkout opens, alongside the
                        // intent extra.
                        SubscribeToSubject2.defaultSubject = subName;
                        Intent intent = new Intent(Papers.this, CheckoutActivity.class);
                        intent.putExtra("subjectName", subName);
                        startActivity(intent);
                    }

        };

        getPaperList();
    }

    String getEmail()
    {
        return user.getEmail();
    }

    void getDaysLeft()
    {
        // Starts a new load round; doneLoading builds the list only when the count reaches 2.
        loadingCount=0;
        DatabaseInterface db = new DatabaseInterface();
        db.getDaysLeft(subName, (days) -> {
            daysLeft = (int) days;
            doneLoading();
        });
    }

    private void getSetMcq() {

        DatabaseInterface db = new DatabaseInterface();
        db.getSetTotalMcQ(subName, (mCQS, lang) -> {

        if(mCQS!=null) {
            // Unchecked cast: the callback's values are assumed to be lists of strings.
            setMcqs = (List<String>) mCQS;
            totalSet = setMcqs.size();
        }
        else
            setMcqs = null;
        if(lang!=null)
            setLang = (List<String>) lang;
        else
            setLang = null;
        doneLoading();


        });

    }

    // Runs once both the days-left and the set details have arrived
    private void doneLoading()
    {
        loadingCount = loadingCount+1;
        // Only the exact second call builds the list; any later call does nothing.
        if(loadingCount==2)
        {
            // For example, ["50","40","30"] shows "50 MCQs" on the card and leaves ["40","30"] for
            // the adapter rows.
            if(setMcqs!=null&&!setMcqs.isEmpty()) {
                set1Mcq.setText(setMcqs.get(0) + " MCQs");
                setMcqs.remove(0);
            }

            if(setLang!=null&&!setLang.isEmpty()) {
                set1Lang.setText("Available in : " + setLang.get(0));
                setLang.remove(0);
            }

            setRecyclerListener();
        }
    }


    void setRecyclerView()
    {

        // Firestore returns the papers in document-ID order. The first becomes the set 1 card and
        // is removed from paperList, so the adapter shows only the rest.
        if(paperList!=null&&paperList.size()>0)
        {
            setFreeSetVisibility(true);
            paper1 = paperList.get(0).getPaperName();
            // The completion key combines the user's email, the subject and the paper name, so
            // completion is tracked per user.
            key = Config.getPracticeTestKey(user.getEmail(),subName,paper1);
            isPaper1Completed = Config.isSetCompleted(pref,edit,key);

            if(isPaper1Completed) {
                completedSet+=1;
                set1Image.setImageResource(R.drawable.ic_completedset);
                ImageViewCompat.setImageTintList(set1Image,ColorStateList.valueOf(getResources().getColor(R.color.completed)));
                takeRetake1.setText("Retake Test");
                takeRetake1.setTextColor(Color.parseColor("#2D9307"));
            }

            // Kept for paper1Click, which downloads set 1 from this path.
            setPath = paperList.get(0).getPath();
            set1Text.setText(paper1);
            paperList.remove(0);
        }
        // Adds the completed sets among the remaining papers to the set 1 count.
        setCompleteSetNumber();
        if(daysLeft>0)
            unlockAll.setVisibility(View.GONE);
        else
            unlockAll.setVisibility(View.VISIBLE);
        // The adapter shares this paperList and the trimmed MCQ and language lists. The final flag
        // passed is true.
        adapter = new subjectPapersAdapter( Papers.this, paperList, listener,daysLeft,subName, setMcqs,setLang,true);
        // Nested scrolling is off, so the list scrolls with the outer NestedScrollView instead of
        // on its own.
        ViewCompat.setNestedScrollingEnabled(paperRecyclerView,false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        paperRecyclerView.setLayoutManager(layoutManager);
        paperRecyclerView.setItemAnimator(new DefaultItemAnimator());
        paperRecyclerView.setNestedScrollingEnabled(false);
        paperRecyclerView.setAdapter(adapter);
        setProgress();

    }




    private void setCompleteSetNumber()
    {
        String email = user.getEmail();
        for(paperModel p : paperList)
        {
            String key = Config.getPracticeTestKey(email,subName,p.getPaperName());
            boolean isCompleted = Config.isSetCompleted(pref,edit,key);
            if(isCompleted)
                completedSet++;
        }
    }


    void getPaperList() {
        paperList = new ArrayList<>();
        db.collection("Subjects/" + subName + "/Papers").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if(task.isSuccessful()) {
                    for (QueryDocumentSnapshot doc : task.getResult()) {
                        paperList.add(new paperModel(doc.getId(),doc.getString("Path")));
                    }
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    setRecyclerView();
                }

            }
        });
    }

    private void setProgress()
    {
         double total,percent;
         total = Double.parseDouble(tCountView.getText().toString());
         // Rounded up. For example, 2 completed of 7 gives 28.57, which becomes 29.0 and shows as
         // "29.0 %". A total below 1 gives 0, which avoids dividing by zero.
         if(total>=1)
             percent = Math.ceil((completedSet/total)*100);
         else
             percent = 0;

         practiceProgress.setProgressText(percent+" %");
         practiceProgress.setProgress(Float.parseFloat(""+percent));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Brings back the list hidden during a download, for example when returning from the quiz.
        if(paperRecyclerView.getVisibility()==View.INVISIBLE)
            paperRecyclerView.setVisibility(View.VISIBLE);
        setFreeSetVisibility(true);
        // The adapter exists only once the paper list has loaded.
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
            completedSet =0;
            // Reuses the set 1 key computed in setRecyclerView, which always ran before the
            // adapter existed.
            isPaper1Completed = Config.isSetCompleted(pref, edit, key);
            if(isPaper1Completed) {
                completedSet+=1;
                set1Image.setImageResource(R.drawable.ic_completedset);
                ImageViewCompat.setImageTintList(set1Image,ColorStateList.valueOf(getResources().getColor(R.color.completed)));
                takeRetake1.setText("Retake Test");
                takeRetake1.setTextColor(Color.parseColor("#2D9307"));
            }
            setCompleteSetNumber();
            setProgress();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so the selection is consumed even when it is not home.
        return true;
    }


    /**
     * Handles taps on the unlock card and the set 1 card, told apart by view id. The unlock card
     * always goes to checkout, with no days-left check.
     */
    public void paper1Click(View v) throws MalformedURLException {
        if(v.getId()==R.id.unlockAll)
        {
            setFreeSetVisibility(false);
            SubscribeToSubject2.defaultSubject = subName;
            Intent intent = new Intent(Papers.this, CheckoutActivity.class);
            intent.putExtra("subjectName", subName);
            startActivity(intent);
        }
        else   if (v.getId() == R.id.set1) {
            setFreeSetVisibility(false);
            progressPaperBar.setVisibility(View.VISIBLE);
            paperRecyclerView.setVisibility(View.INVISIBLE);
            FirebaseStorage.getInstance();
         //Loading on set name path
            if(setPath!=null&&!setPath.isEmpty()) {
                // This reassigns setPath itself. Later taps find the prefix already gone, and
                // replace leaves the path unchanged.
                setPath = setPath.replace("gs://question-bank.example/", "");
                // One queue per request, stopped once it has answered.
                RequestQueue queue = Volley.newRequestQueue(Papers.this);
                String encodedPath = "";

                try {
                    encodedPath = URLEncoder.encode(setPath, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Toast.makeText(this, "Incorrect Path", Toast.LENGTH_SHORT).show();
                }
                StringRequest stringRequest = new StringRequest(Request.Method.GET, com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants.FUNCTIONS_URL + "readJsonFile?filePath=" + encodedPath, response -> {
                    queue.stop();
                    try {
                        progressPaperBar.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(Papers.this, QuizActivity.class);
                        intent.putExtra("sub", subName);
                        // Passes the card's text, which is the first paper's name, as the set
                        // name.
                        intent.putExtra("SubjectName", set1Text.getText());
                        intent.putExtra("daysLeft", daysLeft);
                        intent.putExtra("paperJson", response);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    queue.stop();
                    progressPaperBar.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    paperRecyclerView.setVisibility(View.VISIBLE);
                    setFreeSetVisibility(true);
                    Toast.makeText(Papers.this, "Some error occurred", Toast.LENGTH_SHORT).show();
                });
                queue.add(stringRequest);
            }
            else
            {
                progressPaperBar.setVisibility(View.GONE);
                paperRecyclerView.setVisibility(View.VISIBLE);
                setFreeSetVisibility(true);
                Toast.makeText(this, "Question set is not available please check after some time", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Showing brings back the unlock card only while daysLeft is 0 or less. Hiding always hides
     * both the set 1 card and the unlock card.
     */
    private void setFreeSetVisibility(boolean visible)
    {
        if(visible) {
            set1.setVisibility(View.VISIBLE);
            if(daysLeft<=0)
                unlockAll.setVisibility(View.VISIBLE);
        }
        else{
            set1.setVisibility(View.GONE);
            unlockAll.setVisibility(View.GONE);
        }
    }

}
