/*
 * Hosts the app's main screen: a toolbar with a drawer, a four-tab bottom bar and a content frame
 * whose fragment setFragment swaps. onCreate builds the navigation. initialize then reads the
 * installed version, starts the latest-version check and checks the signed-in Firebase user and
 * the network. A signed-out user is sent to Register; a signed-in, connected user goes through
 * continueOnCreate. That path resets the stored subject sets and loads the user's subjects and the
 * full subject list from Firestore in parallel, writing both to the "MyPref" preferences through
 * one shared editor. Once the user's subjects are in, it hides the shimmer placeholder, subscribes
 * to messaging topics and shows the landing fragment, while a wake-up alarm is scheduled at
 * start-up and again on every stop.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;

import com.cyvalin.koushik.netpractice.Interfaces.BooleanResult;
import com.cyvalin.koushik.netpractice.Interfaces.ObjectResult;
import com.cyvalin.koushik.netpractice.fragment.LandingFragment;
import com.cyvalin.koushik.netpractice.fragment.PreviousCutoffFragment;
import com.cyvalin.koushik.netpractice.fragment.SubjectFragment;
import com.cyvalin.koushik.netpractice.ui.qs.QualifyStudentActivity;
import com.cyvalin.koushik.netpractice.ui.syllabus.SyllabusFragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Also acts as the drawer's item listener, registered in initialize.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Installed version parsed from versionName; stays 0.0 if the package lookup fails, and then
     * any stored LatestVersion above zero prompts an update.
     */
    Double currentVersion=0.0;
    SharedPreferences pref;
    /**
     * One editor is shared by createPrefs, addMySubs and addSubsToPrefs; each commit writes every
     * edit pending on it, including the empty placeholder sets put by createPrefs.
     */
    SharedPreferences.Editor editor;
    FirebaseUser user;
    FirebaseFirestore db;
    NavigationView navigationView;
    /**
     * Subject ids from the user's subscribedSubjects subcollection; filled asynchronously by
     * addMySubs and read afterwards to derive messaging topic names.
     */
    Set<String> mySubjects;
    /**
     * Ids of every document in the Subjects collection, saved under the "Subjects" key.
     */
    Set<String> allSubjects;
    /**
     * THIS and activity keep a reference to this activity for use inside anonymous callbacks.
     */
    Activity THIS;
    /**
     * Last fragment passed to setFragment, which may be null.
     */
    Fragment newFragment;
    Activity activity;
    ListView listView;
    AHBottomNavigation ahBottomNavigation;
    ShimmerFrameLayout shimmer;
    PendingIntent pendingIntent;
    Intent alarmIntent;
    /**
     * Icon strings gathered from both Firestore subject queries.
     */
    Set<String> imageList=new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Each item takes a title, an icon and a tab colour; of the two setColored calls below,
        // the later setColored(true) is the one left in effect, so these colours are used.
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.bn_home, R.drawable.ic_account_box_black_24dp, R.color.colorPrimary);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.bn_subject, R.drawable.ic_assessment_black_24dp, R.color.red);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.bn_cutoff, R.drawable.ic_call_black_24dp, R.color.unselected_background_color);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.bn_help, R.drawable.ic_dashboard_black_24dp, R.color.yellow);

/*Add items to bottom navigation bar*/
        ahBottomNavigation = findViewById(R.id.bottom_navigation);
        // The add order fixes the positions 0 to 3 that the tab listener switches on.
        ahBottomNavigation.addItem(item1);
        ahBottomNavigation.addItem(item2);
        ahBottomNavigation.addItem(item3);
        ahBottomNavigation.addItem(item4);
/*Set background  color*/
        ahBottomNavigation.setDefaultBackgroundColor(Color.parseColor("#c62828"));
        ahBottomNavigation.setColored(false);
        ahBottomNavigation.setForceTint(true);
        ahBottomNavigation.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE);
        ahBottomNavigation.setColored(true);
/*set current item  programatically */
        ahBottomNavigation.setCurrentItem(0);
        // Every position swaps the fragment.
        ahBottomNavigation.setOnTabSelectedListener((itemId, wasSelected) -> {
            Toast.makeText(MainActivity.this, String.valueOf(itemId) + " clicked", Toast.LENGTH_SHORT).show();
            // Position 2 shows cut-off scores, 0 the landing page, 1 the subject picker, and any
            // other position, which can only be 3, the FAQ list.
            if(itemId == 2) {
                setFragment(new PreviousCutoffFragment());
                setActionBarTitle("Previous year Cutoff score");
            }
            else if(itemId==0){
                setFragment(new LandingFragment());
                setActionBarTitle("NET SET JRF Mock Tests");
            }
            else if(itemId==1)
                setSubjectFragment();
            else {
                setFragment(FaqFragment.newInstance(1));
                setActionBarTitle("FAQ");
            }
            // Returning true lets the bar mark the tapped tab as selected.
            return true;
        });
        ahBottomNavigation.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
            @Override
            public void onPositionChange(int y) {
            }
        });
        // Runs after setContentView because it looks up the shimmer, drawer and list views.
        initialize();
    }

    void initialize()
    {
        try {
            // versionName must parse as a number, e.g. "1.5" gives 1.5; it is set before the
            // version fetch below so the fetch callback compares against it.
            currentVersion=Double.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // db must be set before fetchLatestVersionNumber, which queries it at once.
        db = FirebaseFirestore.getInstance();
        fetchLatestVersionNumber();
        shimmer=findViewById(R.id.mainShimmer);
        shimmer.startShimmer();
        navigationView = findViewById(R.id.nav_view);
        //The next set of lines are for appending Version Number
        Menu menu = navigationView.getMenu();
        // Adds a non-checkable entry with id 1 and order 100 that shows the installed version,
        // e.g. "Version: 1.5".
        menu.add(R.id.version_group, 1, 100, "Version: " + currentVersion);
        menu.setGroupCheckable(R.id.version_group, false, false);
        menu.setGroupVisible(R.id.version_group, true);
        navigationView.setNavigationItemSelectedListener(this);

        // pref is set before continueOnCreate, whose createPrefs edits it.
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Only a signed-in user on a connected network goes on to load data; a signed-out user is
        // sent to Register and this activity finishes.
        if(user!=null) {
            if(isNetworkAvailable()) {
                boolean isPhone=getIntent().getBooleanExtra("isPhone",false);
                System.out.println(isPhone);
                // For an "isPhone" launch the registration check is awaited first, but
                // continueOnCreate runs whatever boolean it reports.
                if(isPhone){
                    DatabaseInterface databaseInterface=new DatabaseInterface();
                    databaseInterface.isUserRegistered(new BooleanResult() {
                        @Override
                        public void booleanResult(boolean bool) {
                            continueOnCreate();
                        }
                    },this);

                }
                else
                    continueOnCreate();
            }
            else{
                error();
            }
        }
        else{
            Intent intent=new Intent(MainActivity.this,Register.class);
            // CLEAR_TOP removes any activities above an existing Register instance, and finish()
            // closes this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        listView=findViewById(R.id.subjectListView);

    }
    /**
     * Runs once the user is known: starts the Firestore loads, fills the drawer header from the
     * Firebase profile and schedules the notification alarm.
     */
    public void continueOnCreate(){
        createPrefs();
        TextView name = navigationView.getHeaderView(0).findViewById(R.id.name);
        TextView email = navigationView.getHeaderView(0).findViewById(R.id.email);
        name.setText(user.getDisplayName());
        email.setText(user.getEmail());

        startService();
    }
    /**
     * Called only from addMySubs' final callback, after mySubjects is filled, so each loaded
     * subject gets a topic.
     */
    private void subscribeToOnlineNotifications(){
        FirebaseMessaging.getInstance().subscribeToTopic("General").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = "Subscription to topic failed";
                if (task.isSuccessful()) {
                    msg = "Subscribed to General";
                }
                System.out.println(msg);
            }
        });

        // Iterates over a copy of mySubjects.
        for(String subject:new ArrayList<String>(mySubjects)){
            System.out.println(subject.replaceAll(" ",""));
            // Topic names drop spaces, commas, hyphens and ampersands, then everything up to and
            // including the first dot; e.g. "1. Computer Science & Applications" becomes
            // "1.ComputerScienceApplications" and then "ComputerScienceApplications". With no dot
            // indexOf gives -1, so the whole stripped name is kept.
            String strippedName=subject.replaceAll(" ","").replaceAll(",","").replaceAll("-","").replaceAll("&","");
            String topicNew=strippedName.substring(strippedName.indexOf('.')+1);
            FirebaseMessaging.getInstance().subscribeToTopic(topicNew).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful())
                        System.out.println("Subscribed to "+topicNew);

                }
            });
        }

        // A document keyed by the user's email in CurrentPremiumUsers marks a premium user: absent
        // means subscribe to nonPremiumUsers, present means unsubscribe, and a failed read changes
        // nothing.
        db.collection("CurrentPremiumUsers").document(getEmail()).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                       if(task.isSuccessful()){
                           if(!task.getResult().exists()){
                               FirebaseMessaging.getInstance().subscribeToTopic("nonPremiumUsers");
                               System.out.println("Subscribed to nonPremiumUsers");
                           }
                           else{
                               FirebaseMessaging.getInstance().unsubscribeFromTopic("nonPremiumUsers");
                           }
                       }
                    }
                });
        // Stores the device's instance token in the user's PremiumUsers document; a Firestore
        // update only changes a document that already exists.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (task.isSuccessful()) {
                    Map<String,Object> instanceIdField=new HashMap<>();
                    instanceIdField.put("instanceID",task.getResult().getToken());
                    db.collection("PremiumUsers").document(user.getEmail()).update(instanceIdField);
                }
            }
        });



    }

    /**
     * Called from continueOnCreate and from every onStop.
     */
    void startService(){
        scheduleNotifications();
    }

    /**
     * Request code 9 identifies this broadcast. From API 23 FLAG_IMMUTABLE is available, and
     * FLAG_CANCEL_CURRENT cancels any earlier pending intent with that code before a new one is
     * made; older releases get a one-shot intent instead.
     */
    private void prepareIntents() {
        alarmIntent = new Intent(this, AlarmReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.pendingIntent = PendingIntent.getBroadcast(this, 9, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            this.pendingIntent = PendingIntent.getBroadcast(this, 9, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
        }

    }

    private void scheduleNotifications() {
        prepareIntents();
        AlarmManager am = (AlarmManager) this.getSystemService(ALARM_SERVICE);

        // Exact wall-clock alarm that wakes the device at the time NotificationQuestionsManager
        // returns and broadcasts to AlarmReceiver.
        am.setExact(AlarmManager.RTC_WAKEUP, new NotificationQuestionsManager().getNextTimeInMillis(), this.pendingIntent);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Records that an alarm has been scheduled, in the same "MyPref" file as the subject sets.
        editor.putBoolean("NotificationsActive", true);
        editor.apply();
    }
    /**
     * Reads Misc/Data and prompts for an update when its LatestVersion is greater than
     * currentVersion; e.g. with 1.2 installed and 1.3 stored the dialog shows, while equal values
     * do not show it.
     */
    private void fetchLatestVersionNumber() {
        db.collection("Misc").document("Data").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // A finished screen, e.g. the signed-out hand-over to Register, shows no
                        // dialog.
                        if(task.isSuccessful() && !isFinishing())
                        {
                            double latestVersion=task.getResult().getDouble("LatestVersion");
                            if(currentVersion<latestVersion)
                            {
                                promptUpdate();
                            }
                        }
                    }
                });
    }

    void promptUpdate() {
        UpdateDialog updateDialog=new UpdateDialog(MainActivity.this);
        updateDialog.show();
    }

    /**
     * Resets both stored sets to empty, then starts two independent reads: addMySubs for the
     * user's subjects and the Subjects collection for all subjects. Their callbacks may finish in
     * either order.
     */
    void createPrefs(){

        // Set before the queries so the failure listener can build its relaunch intent.
        THIS=this;
        // mySubjects is replaced before addMySubs, whose callback adds into it.
        mySubjects=new HashSet<>();
        // The editor is made here and reused by both callbacks; the placeholders below are written
        // only when one of them commits.
        editor=pref.edit();
        editor.putStringSet("MySubjects", new HashSet<String>());
        editor.putStringSet("imageList", new HashSet<String>());
        addMySubs();
        allSubjects=new HashSet<>();
        db.collection("Subjects")
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if(task.isSuccessful()){
                    // Each document id is a subject; its "icon" field goes into imageList.
                    for(QueryDocumentSnapshot document:task.getResult()){
                        allSubjects.add(document.getId());
                        imageList.add(document.getString("icon"));
                    }
                    addSubsToPrefs();

                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the activity relaunches itself once and runs the whole start-up again.
                if(getIntent().getBooleanExtra("relaunched",false)) return;
                startActivity(new Intent(THIS,MainActivity.class).putExtra("relaunched",true));
                finish();
            }
        });
    }
    /**
     * Email of the signed-in user; it keys the Firestore documents used here, so user must be
     * non-null.
     */
    String getEmail(){
        return user.getEmail();
    }

    /**
     * Reads PremiumUsers/<email>/subscribedSubjects and collects the ids into mySubjects. It then
     * waits for DatabaseInterface.updateUserDetailsForCSV before saving, hiding the shimmer,
     * subscribing to topics and showing the landing fragment.
     */
    void addMySubs(){
        activity=this;
        System.out.println("Adding Subs");
        db.collection("PremiumUsers/"+getEmail()+"/subscribedSubjects").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if(task.isSuccessful()){
                    for(QueryDocumentSnapshot document:task.getResult()){
                        mySubjects.add(document.getId());
                        imageList.add(document.getString("icon"));
                    }
                    DatabaseInterface databaseInterface=new DatabaseInterface();
                    // Passes a copy of the collected ids.
                    databaseInterface.updateUserDetailsForCSV(new ArrayList<>(mySubjects), new ObjectResult() {
                        @Override
                        public void getObject(Object o) {
                            // Replaces the empty placeholder with the loaded set; commit writes
                            // synchronously, along with any other edit pending on the shared
                            // editor.
                            editor.putStringSet("MySubjects", mySubjects);
                            editor.commit();
                            shimmer.stopShimmer();
                            shimmer.setVisibility(View.GONE);
                            subscribeToOnlineNotifications();
                            System.out.println("Setting home fragment");
                            // The landing fragment is first shown here, so until this callback the
                            // shimmer is what the user sees.
                            setFragment(new LandingFragment());
                        }
                    });
                }
                else{
                    // On failure only the message is printed and the shimmer keeps running.
                    System.out.println("Meow : "+task.getException().getMessage());
                }

            }
        });
    }

    /**
     * Saves allSubjects under "Subjects" once the Subjects query succeeds.
     */
    void addSubsToPrefs(){
        editor.putStringSet("Subjects", allSubjects);
        editor.commit();
    }

    /**
     * True only when an active network exists and reports connected; with no active network the
     * info is null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return (info != null) && (info.isConnected());
    }

    /**
     * Back first closes an open drawer, then pops the fragment back stack, and only then needs two
     * presses within 2000 ms to leave.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The title resets on every back press that reaches this branch.
            setActionBarTitle("NET SET JRF Mock Tests");
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                // The first press arms the flag and the delayed task clears it after 2000 ms, so a
                // second press inside that window calls super and exits.
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    /**
     * Set by the first back press with an empty back stack, cleared 2 s later.
     */
    boolean doubleBackToExitPressedOnce = false;

    /***
     * To set title directly in Activity
     */
    private void setActionBarTitle(String title) {
        
        // With no action bar the title is skipped.
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Coming back from the stopped state relaunches a fresh instance with the same intent, so the
     * whole start-up in initialize runs again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /**
     * Restarts the shimmer animation whenever the activity pauses.
     */
    @Override
    protected void onPause() {
        shimmer.startShimmer();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;

    }

    /**
     * Every options item opens the same fixed link through ACTION_VIEW, and the event still goes
     * on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+910000000000"));
        startActivity(myIntent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Activities open on top; the syllabus replaces the content like a tab. setFragment ignores
        // null, so the version item only closes the drawer.
        newFragment = id == R.id.nav_syllabus ? new SyllabusFragment() : null;
        if (id == R.id.nav_current_affairs) startActivity(new Intent(MainActivity.this, CurrentAffairs.class));
        else if (id == R.id.nav_qualified) startActivity(new Intent(MainActivity.this, QualifyStudentActivity.class));
        else if (id == R.id.nav_avatar) startActivity(new Intent(MainActivity.this, ChooseAvatar.class));
        setFragment(newFragment);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    void error(){

    }

    /**
     * A null argument keeps the current fragment. Replacements are not added to the back stack.
     * content_frame is also the nav host of LandingFragment's buttons; its screens are closed first.
     * commitAllowingStateLoss lets Firebase callbacks that arrive after onSaveInstanceState still
     * switch fragments, at the cost of that change possibly not being restored.
     */
    void setFragment(Fragment newFragment){
        // Recorded even when null.
        this.newFragment=newFragment;
        if(newFragment!=null) {
            Navigation.findNavController(this, R.id.content_frame).popBackStack(R.id.homeFragment, false);
            FragmentManager fragmentManager=getSupportFragmentManager();
            FragmentTransaction ft=fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, newFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Reschedules the alarm each time the activity leaves the screen, replacing the pending intent
     * made earlier.
     */
    @Override
    protected void onStop() {
        startService();
        super.onStop();
    }

    /**
     * Subject tab: sets its title and swaps in SubjectFragment.
     */
    void setSubjectFragment(){
        setActionBarTitle("Choose a Subject");
        setFragment(new SubjectFragment());
    }
}
