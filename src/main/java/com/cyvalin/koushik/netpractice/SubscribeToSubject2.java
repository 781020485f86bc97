/*
 * Loads the subject list, prices and current mock tests through a Checklist of three asynchronous
 * actions, then builds the purchase screen once all three report completion. Checklist progress
 * drives the horizontal bar, and the completed listener calls initialize, which wires the language
 * and subject spinners. Choosing a subject writes prices, mock data, the subject and the Paper 1
 * ID into static fields of PackagePicker, then attaches a new PackagePicker to the view pager.
 * Razorpay payment results come back to this activity through the PaymentResultListener callbacks.
 */
package com.cyvalin.koushik.netpractice;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyvalin.koushik.netpractice.Adapters.ViewPager.PackagePicker;
import com.cyvalin.koushik.netpractice.Interfaces.ObjectResult;
import com.cyvalin.koushik.netpractice.Tools.Checklist.Action;
import com.cyvalin.koushik.netpractice.Tools.Checklist.ActionBundle;
import com.cyvalin.koushik.netpractice.Tools.Checklist.Checklist;
import com.cyvalin.koushik.netpractice.Tools.Checklist.ChecklistCompletedListener;
import com.cyvalin.koushik.netpractice.Tools.Checklist.ChecklistProgressListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeToSubject2 extends AppCompatActivity implements PaymentResultListener {
    Checklist checklist;
    int oneSubject;
    /**
     * Total for two subjects: perSubjectFor2 doubled minus discount, so 300 per subject with a
     * discount of 50 gives 550.
     */
    int twoSubject;
    int mockPrice;
    ProgressDialog progressDialog;
    /**
     * Matched by exact string against nonPremiumSubs in initialize to pick the subject shown
     * first.
     */
    public static String defaultSubject;
    /**
     * Maps a mock document ID to its MockTestID; it is later looked up with full subject names.
     */
    Map<String, String> mockMap = new HashMap<>();
    /**
     * Full subject names with a prefix before a dot, such as "0.Paper 1"; trimmedSubjects holds
     * the same entries in the same order without the prefix, so a spinner position indexes both
     * lists.
     */
    List<String> nonPremiumSubs;
    List<String> trimmedSubjects = new ArrayList<>();
    TextView paper1Label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_to_subject2);

        checklist=new Checklist();

        getSupportActionBar().hide();
        paper1Label = findViewById(R.id.paper_1_label);

        checklist.addAction(new Action(checklist) {
            @Override
            public void addAction() {
                new DatabaseInterface().getAllNonPremiumSubjects(new ObjectResult() {
                    @Override
                    public void getObject(Object object) {
                        nonPremiumSubs=(List) object;
                        // Keeps the text after the first dot, so "0.Paper 1" becomes "Paper 1";
                        // with no dot indexOf gives -1, the start index is 0 and the whole string
                        // is kept.
                        for(String s : nonPremiumSubs)
                            trimmedSubjects.add(s.substring(s.indexOf('.')+1));
                        System.out.println("Completed fetching non Premium subjects"+nonPremiumSubs);
                        // Reports this action as done to the checklist.
                        completed();
                    }
                });
            }
        });

        checklist.addAction(new Action(checklist) {
            @Override
            public void addAction() {
                FirebaseFirestore.getInstance().collection("Misc").document("Data").get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(Task<DocumentSnapshot> task) {
                                // completed() is reached only when the read succeeds with every
                                // price. A failed read or a missing or non-numeric price closes
                                // the screen with a message.
                                try {
                                    if (task.isSuccessful()) {
                                        oneSubject = Integer.parseInt(task.getResult().getString("currentPrice"));
                                        twoSubject = Integer.parseInt(task.getResult().getString("perSubjectFor2"));
                                        // Doubles the per-subject price and subtracts the
                                        // discount.
                                        twoSubject = twoSubject * 2 - Integer.parseInt(task.getResult().getString("discount"));
                                        mockPrice = Integer.parseInt(task.getResult().getString("mockPrice"));
                                        System.out.println("Completed fetching prices");
                                        completed();
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(SubscribeToSubject2.this, "Some error occurred", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
            }
        });

        checklist.addAction(new Action(checklist) {
            @Override
            public void addAction() {
                new DatabaseInterface().getAllCurrentMocks(new ObjectResult() {
                    @Override
                    public void getObject(Object object) {
                        for(DocumentSnapshot document : (List<DocumentSnapshot>) object){
                            // A subject gets a mock only when a document ID equals its full name
                            // in nonPremiumSubs, because the lookup in the subject listener uses
                            // that name.
                            mockMap.put(document.getId(),document.getString("MockTestID"));
                        }
                        System.out.println("Completed fetching mock tests");
                        completed();
                    }
                });
            }
        });

        ProgressBar progressBar = findViewById(R.id.progress_horizontal);
        progressBar.setMax(100);
        checklist.addChecklistProgressListener(new ChecklistProgressListener() {
            @Override
            public void OnProgress(int percent) {
                // The animated setProgress overload exists only from API 24.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    progressBar.setProgress(percent,true);
                }else{
                    progressBar.setProgress(percent);
                }
            }
        });

        checklist.addChecklistCompletedListener(new ChecklistCompletedListener() {
            @Override
            public void OnChecklistCompleter(ActionBundle actionBundle) {
                // Runs only after all three actions have completed, so the spinner adapters see
                // filled lists and prices.
                initialize();
                findViewById(R.id.loadingLayout).setVisibility(View.GONE);
            }
        });

        checklist.start();
        // The loading layout covers the screen until the completed listener hides it.
        findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);
    }

    void initialize(){
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeToSubject2.super.onBackPressed();
            }
        });

        Spinner sp = findViewById(R.id.lang_spinner);
        List<String> langs = Arrays.asList("English", "Hindi");

        sp.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, langs));
        /*------------------Subjects Spinner----------------*/
        final Spinner s = findViewById(R.id.subject_spinner);
        // A language change builds the packages shown again, for Paper 1 in that language.
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String paper1ID = paper1ID(sp);
                ViewPager v = findViewById(R.id.viewPager);
                // Rebuilds only when a subject has already attached an adapter and the language
                // really changed Paper 1, so the first language selection made during setup builds
                // nothing.
                if (v.getAdapter() != null && !paper1ID.equals(PackagePicker.paper1ID)) {
                    PackagePicker.paper1ID = paper1ID;
                    v.setAdapter(new PackagePicker(SubscribeToSubject2.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter ad = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,trimmedSubjects);
        s.setAdapter(ad);
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("Item has been selected");
                // A position in trimmedSubjects is the same position in nonPremiumSubs.
                String item=nonPremiumSubs.get(position);
                // A Paper 1 subject forces the matching language and locks the language spinner
                // with a dimmed label; any other subject unlocks it.
                if (item.equals("0.Paper 1")) {
                    sp.setSelection(0);
                    sp.setEnabled(false);
                    paper1Label.setAlpha((float)0.5);
                }
                else if(item.equals("0.Paper 01-Hindi Version")){
                    sp.setSelection(1);
                    sp.setEnabled(false);
                    paper1Label.setAlpha((float)0.5);
                }
                else{
                    sp.setEnabled(true);
                    paper1Label.setAlpha((float)1);
                }
                // hasMock is true exactly when mockMap has a non-null ID for this subject.
                boolean hasMock = mockMap.get(item) == null ? false : true;
                String mockID = mockMap.get(item);

                // These statics are all set before the new adapter below is created and attached.
                PackagePicker.priceForMock = mockPrice;
                PackagePicker.priceForTwo = twoSubject;
                PackagePicker.hasMock = hasMock;
                PackagePicker.mockID = mockID;
                PackagePicker.priceForOne = oneSubject;
                PackagePicker.subject = item;
                // Paper 1 in the language selected now, after a Paper 1 subject has set it above.
                PackagePicker.paper1ID=paper1ID(sp);
                PackagePicker pa = new PackagePicker(SubscribeToSubject2.this);
                ViewPager v = findViewById(R.id.viewPager);
                // No clipping plus side padding and a page margin let the neighbouring pages show
                // at the edges.
                v.setClipToPadding(false);
                v.setPadding(48, 0, 48, 0);
                v.setPageMargin(24);
                v.setAdapter(pa);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selects defaultSubject's position, which is the same in both parallel lists.
        s.setSelection(nonPremiumSubs.indexOf(defaultSubject),true);
    }

    /** Paper 1 in the language the language spinner shows. */
    private static String paper1ID(Spinner sp) {
        // "English" gives the English Paper 1 name; any other language gives the Hindi version.
        return sp.getSelectedItem().toString().equals("English") ? "0.Paper 1" : "0.Paper 01-Hindi Version";
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        Toast.makeText(SubscribeToSubject2.this,"Payment successful! Your sets will unlock in 2 - 5 minutes", Toast.LENGTH_LONG).show();
        // After a successful payment the user goes back to MainActivity and this screen closes.
        startActivity(new Intent(SubscribeToSubject2.this,MainActivity.class));
        finish();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(SubscribeToSubject2.this,"Payment failed.. Try again!", Toast.LENGTH_LONG).show();
        // The progress dialog is a static field owned by PackagePicker.
        PackagePicker.progressDialog.dismiss();
    }

}
