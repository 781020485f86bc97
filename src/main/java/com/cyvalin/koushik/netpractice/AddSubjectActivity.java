/*
 * Shows one subject, named by the "SubjectName" extra, and lets the user add it to their list or
 * go to checkout. Loading is a chain of callbacks: onCreate hides the content behind a shimmer,
 * fetchSubjectDetails reads the subject's Firestore document, and getIsSubscribed then asks
 * DatabaseInterface.isPremium. Only that answer reveals the views and calls setDetails. The fields
 * questionSets, totalQuestions and isSubscribed are filled along this chain. The "MySubjects"
 * string set in the "MyPref" preferences holds the subjects added on this device. The subject name
 * carries a code before its first '.' and a display name after it.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.cyvalin.koushik.netpractice.Interfaces.BooleanResult;
import com.cyvalin.koushik.netpractice.checkout.CheckoutActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;

import info.hoang8f.widget.FButton;

import java.util.HashSet;
import java.util.Set;

public class AddSubjectActivity extends AppCompatActivity {

    FButton addButton;
    CardView premiumButton;
    TextView sName;
    TextView sCode, totalCount, setCount, title;
    FirebaseUser user;
    FirebaseFirestore db;

    String subjectName, sub;

    Long questionSets, totalQuestions;

    boolean isSubscribed;
    ShimmerFrameLayout shimmer;
    
    CardView workInProgress;

    ImageView imageView;
    CardView infoCard, countCard;
    
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a connection a toast says so and the activity is asked to close.
        if(!isNetworkAvailable())
        {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
            finish();
        }
        // The editor field is kept for addSubjectToPreference.
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        setContentView(R.layout.activity_add_subject);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Used both as the Firestore document ID and as the entry stored in "MySubjects".
        subjectName = getIntent().getStringExtra("SubjectName");

        getSupportActionBar().setTitle("Add Subject");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addButton = findViewById(R.id.addButton);
        
        title = findViewById(R.id.name);
        infoCard = findViewById(R.id.infoCard);
        sName = findViewById(R.id.subjectName);

        sCode = findViewById(R.id.subjectCode);
        setCount = findViewById(R.id.setCount);
        totalCount = findViewById(R.id.questionCount);
        countCard = findViewById(R.id.s);

        premiumButton = findViewById(R.id.subButton);

        shimmer = findViewById(R.id.mainShimmer);
        workInProgress = findViewById(R.id.noPapers);
        imageView = findViewById(R.id.image);

        shimmer.startShimmer();

        // Content stays hidden until the subscription answer arrives in getIsSubscribed.
        isVisible(false);

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();

        // Text after the first '.', e.g. "101.Physics" gives "Physics"; with no '.', indexOf is -1
        // and the whole name is kept.
        sub = subjectName.substring(subjectName.indexOf('.') + 1);

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        fetchSubjectDetails();
        
        // An already-added subject only gets the label and no listener, so taps on the button do
        // nothing.
        if(pref.getStringSet("MySubjects", null).contains(subjectName))
            addButton.setText("Subject already added");
        else {
            addButton.setOnClickListener(view -> {
                // A subject can only be added once it has more than three question sets.
                // questionSets is filled in later by fetchSubjectDetails; until then a tap does
                // nothing.
                if (questionSets != null && questionSets > 3) {
                    new DatabaseInterface().addSubjectToUser(subjectName, added -> {
                        // A failed add is told and leaves the local list as it was.
                        if (!added) {
                            Toast.makeText(this, "Subject could not be added", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // A copy: the set that getStringSet returns must not be changed in place.
                        Set<String> subjects = new HashSet<>(pref.getStringSet("MySubjects", new HashSet<>()));
                        SharedPreferences.Editor editor = pref.edit();
                        
                        subjects.add(subjectName);
                        editor.putStringSet("MySubjects", subjects);
                        // commit writes at once, before the activity closes.
                        editor.commit();
                        finish();
                    });
                }
            });
        }
    }

    /**
     * On success with an existing document, fills the counts and moves on to getIsSubscribed; on
     * failure or a missing document nothing further runs, so the shimmer keeps going and the
     * content stays hidden.
     */
    private void fetchSubjectDetails() {
        db.collection("Subjects")
                .document(subjectName)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                // getLong gives null when the field is absent.
                                questionSets = document.getLong("totalTest");
                                totalQuestions = document.getLong("totalQuestion");
                                getIsSubscribed();
                            }
                        }
                    }
                });
    }
    
    /**
     * True only when there is an active network and it is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The only place that stops the shimmer and calls setDetails, so the details are drawn only
     * after the counts are set.
     */
    void getIsSubscribed()
    {
        new DatabaseInterface().isPremium(subjectName, new BooleanResult() {
            @Override
            public void booleanResult(boolean bool) {
                isSubscribed = bool;
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                isVisible(true);
                setDetails();
            }
        });
    }

    void setDetails()
    {
        title.setText(sub);
        sName.setText(sub);
        String imageURL = getIntent().getStringExtra("imageLink");
        if(imageURL != null)
            Picasso.get().load(imageURL).into(imageView);
        
        // With no '.', the code is empty.
        sCode.setText(subjectName.substring(0, Math.max(0, subjectName.indexOf('.'))));

        // String concatenation shows "null" if the field was missing.
        setCount.setText("" + questionSets);
        totalCount.setText("" + totalQuestions);

        // Subscribed users see neither the premium button nor the work-in-progress card.
        if(isSubscribed == true) {
            premiumButton.setVisibility(View.GONE);
            workInProgress.setVisibility(View.GONE);
        }else
        {
            // Three or fewer sets count as unfinished; this is the same threshold the add button
            // uses.
            if(questionSets <= 3)
            {
                premiumButton.setVisibility(View.GONE);
                workInProgress.setVisibility(View.VISIBLE);
            }
            else {
                workInProgress.setVisibility(View.GONE);
                // The subject is saved locally first, whatever the server result; only a
                // successful server add sets the default subject and opens checkout.
                premiumButton.setOnClickListener(view ->
                {
                    addSubjectToPreference();
                    new DatabaseInterface().addSubjectToUser(subjectName, aBoolean -> {
                        if(aBoolean) {
                            SubscribeToSubject2.defaultSubject = subjectName;
                            Intent intent = new Intent(AddSubjectActivity.this, CheckoutActivity.class);
                            intent.putExtra("subjectName", subjectName);
                            startActivity(intent);
                        }
                    });
                });
            }
        }
    }

    void isVisible(boolean visible)
    {
        // INVISIBLE keeps each view's space in the layout, so revealing the views does not shift
        // it.
        int visibility = (visible == true) ? View.VISIBLE : View.INVISIBLE;
        title.setVisibility(visibility);
        countCard.setVisibility(visibility);
        premiumButton.setVisibility(visibility);
        workInProgress.setVisibility(visibility);
        infoCard.setVisibility(visibility);
    }
    
    private void addSubjectToPreference() {
        // A copy, since the set returned by getStringSet must not be changed in place.
        Set<String> subjects = new HashSet<>(pref.getStringSet("MySubjects", new HashSet<>()));
        subjects.add(subjectName);
        editor.putStringSet("MySubjects", subjects);
        editor.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the activity; true is returned for every item, so every selection counts as
        // handled.
        if(item.getItemId() == android.R.id.home)
            finish();
        return true;
    }
}
