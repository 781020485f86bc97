/*
 * Wraps the app's backend calls: Firestore reads and writes, Firebase callable functions, one HTTP
 * endpoint reached with Volley, and two fixed lookup tables. Each method starts a task and returns
 * at once, and its answer reaches the caller later through a passed-in ObjectResult, MObjectResult
 * or BooleanResult, called from a completion listener. Most paths build document paths from the
 * signed-in user's email, so a signed-in user is needed before calling them.
 * getAllNonPremiumSubjects sends one isPremium call per subject and gathers the answers in
 * instance fields, and getPapers counts down two parallel reads the same way. isUserRegistered and
 * checkIfPhoneIsVerified delete the auth account and open Register when the user cannot be looked
 * up.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cyvalin.koushik.netpractice.Interfaces.BooleanResult;
import com.cyvalin.koushik.netpractice.Interfaces.DummyInterface;
import com.cyvalin.koushik.netpractice.Interfaces.MObjectResult;
import com.cyvalin.koushik.netpractice.Interfaces.ObjectResult;
import com.cyvalin.koushik.netpractice.tableview.model.User;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners registered with addOnCompleteListener without an executor run on the main thread, so
 * the counters and maps kept in fields here are only changed from that one thread.
 */
public class DatabaseInterface {
    /**
     * count and map serve getAllNonPremiumSubjects. count tallies premium-check answers, and map
     * holds subject id to premium flag. Both are instance fields, reset at the start of each call.
     */
    int count=0;
    Map<String,Boolean>map=new HashMap<>();
   /**
    * Completion hook for getAllNonPremiumSubjects. It is replaced on each call and must be
    * assigned before any isPremium answer arrives, because each answer calls it.
    */
   DummyInterface dummyInterface;
    /**
     * Answers the whole number of subscription days left on one subject for the signed-in user,
     * read from PremiumUsers/<email>/subscribedSubjects/<subject>. The callback runs only when the
     * read succeeds.
     */
    public void getDaysLeft(String subject, final ObjectResult objectResult) {
        // A one-element array lets the anonymous listener assign the value; a captured local int
        // could not be changed from inside it.
        final int[] daysLeft = new int[1];
         FirebaseFirestore
                .getInstance()
                .collection("PremiumUsers")
                .document(FirebaseAuth.getInstance().getCurrentUser().getEmail())
                .collection("subscribedSubjects")
                .document(subject)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete( Task<DocumentSnapshot> task) {
                        if(task.isSuccessful()) {
                            DocumentSnapshot documentSnapshot=task.getResult();
                            // A stored subscribedUntil timestamp takes precedence over the
                            // daysLeft field.
                            if(documentSnapshot.get("subscribedUntil")!=null){
                                Date date=documentSnapshot.getDate("subscribedUntil");
                                // Milliseconds until the end date are divided down to days, and
                                // integer division drops any part day: 2.5 days ahead is
                                // 216,000,000 ms, giving 216,000 s, 3,600 min, 60 h and then 2
                                // days. A past date gives zero or a negative count.
                                daysLeft[0] =(int)((date.getTime()-new Date().getTime())/1000/60/60/24);

                            }else{
                                // Without a timestamp, daysLeft is read as a string; a missing
                                // field or non-numeric text makes Integer.parseInt throw
                                // NumberFormatException, which is turned into 0.
                                try{
                                    daysLeft[0]=Integer.parseInt(documentSnapshot.getString("daysLeft"));
                                }catch (NumberFormatException e){
                                    daysLeft[0]=0;
                                }
                            }
                            objectResult.getObject(daysLeft[0]);
                            System.out.println(daysLeft[0]);
                        }
                    }
                });
    }

    /**
     * Reads every paper under Subjects/<subjectName>/Papers and answers two lists kept in step, so
     * index i of both lists belongs to the same paper document.
     */
    public void getSetTotalMcQ(String subjectName, final MObjectResult objectResult) {
        final List<String> totalMcQuestions = new ArrayList<>();
        List<String> languages = new ArrayList<>();
        FirebaseFirestore
                .getInstance()
                .collection("Subjects")
                .document(subjectName)
                .collection("Papers")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete( Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            QuerySnapshot querySnapshot = task.getResult();
                            for (DocumentSnapshot ds : querySnapshot) {
                                if (ds.exists()) {
                                    // A paper without tmcq counts as 100 questions, kept as a
                                    // string like the stored values.
                                    if(ds.contains("tmcq")) {
                                        totalMcQuestions.add(ds.getString("tmcq"));
                                    }else{
                                        totalMcQuestions.add("100");
                                    }
                                    // A paper without lang is listed as English, so both lists
                                    // grow together for every existing document.
                                    if(ds.contains("lang")){
                                        languages.add(ds.getString("lang"));
                                    }else{
                                        languages.add("English");
                                    }
                                }
                            }
                            // Called only on success; a failed read reaches the failure listener
                            // below instead and answers two nulls.
                            objectResult.getMObject(totalMcQuestions,languages);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure( Exception e) {
                objectResult.getMObject(null,null);
            }
        });
    }

    /**
     * Answers the ids of subjects in the Subjects collection that isPremium reports as not premium
     * for the current user. One isPremium call goes out per subject document; the answers return
     * in any order and are gathered in map, while count decides when all of them have arrived.
     */
    public void getAllNonPremiumSubjects( final ObjectResult result) {
        // Resetting both fields here keeps answers from an earlier run from counting towards this
        // one.
        count=0;
        map.clear();
         FirebaseFirestore
                .getInstance()
                .collection("Subjects")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete( final Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            // Reports the result once every subject's premium check has answered
                            dummyInterface=new DummyInterface() {
                                @Override
                                public void DummyInterface() {
                                    // Each premium answer bumps the tally, and the list is built
                                    // once the tally equals the number of subject documents. With
                                    // three subjects where A is premium and B and C are not, the
                                    // third answer finds count at 3 and the list holds B and C.
                                    count++;
                                    if(count==task.getResult().getDocuments().size()){
                                        List<String> nonPremiumSubjects=new ArrayList<>();
                                        // The list follows HashMap key order, not the order of the
                                        // subject documents.
                                        for(String s:map.keySet()){
                                            if(!map.get(s)){
                                                nonPremiumSubjects.add(s);
                                            }
                                        }
                                        result.getObject(nonPremiumSubjects);
                                    }


                                }
                            };
                        // One premium check per subject document, keyed by its document id.
                        for(final DocumentSnapshot documentSnapshot:task.getResult().getDocuments()){
                            isPremium(documentSnapshot.getId(),new BooleanResult(){
                                public void booleanResult(boolean onResult){
                                    // The flag is stored before the hook runs, so the final pass
                                    // over map already includes this answer.
                                    map.put(documentSnapshot.getId(),onResult);
                                   dummyInterface.DummyInterface();



                                }
                            });
                        }

                        }
                    }

                });
    }

    /**
     * Asks the addSubjectToUser callable to add the subject for the current user's email, and
     * answers once: true only when the call succeeded.
     */
    public void addSubjectToUser(String subject, final BooleanResult onResult) {
        // This local map shadows the field of the same name, so the premium-check map is left
        // untouched.
        Map<String,Object> map=new HashMap<>();
        map.put("email",getEmail());
        map.put("subject",subject);
        FirebaseFunctions
                .getInstance()
                .getHttpsCallable("addSubjectToUser")
                .call(map)
                .addOnCompleteListener(new OnCompleteListener<HttpsCallableResult>() {
                    @Override
                    public void onComplete( Task<HttpsCallableResult> task) {
                        onResult.booleanResult(task.isSuccessful());

                    }
                });

    }

    /**
     * Replaces the subjects field of the user's CSVData document with the given list. The callback
     * gets a fixed string whatever the outcome, so it only signals that the write finished; a
     * Firestore update also fails when the document does not exist.
     */
    public void updateUserDetailsForCSV(List<String>userDetails, final ObjectResult onResult) {
        Map<String,Object>updates=new HashMap<>();
        updates.put("subjects",userDetails);
        System.out.println("Updating user details");
        FirebaseFirestore
                .getInstance()
                .collection("CSVData")
                .document(getEmail())
                .update(updates)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete( Task<Void> task) {
                        onResult.getObject("Meows");
                    }
                });
    }
    /**
     * Treats a signed-in account without an email as unregistered: it shows a message, deletes
     * that auth account, then opens Register and finishes the given activity. Only a user with an
     * email gets the true answer; in the other branch result is not called. getCurrentUser must
     * return a user here.
     */
    public void isUserRegistered( final BooleanResult result, final Activity activity) {

        if (FirebaseAuth.getInstance().getCurrentUser().getEmail() == null) {
            System.out.println(FirebaseAuth.getInstance().getCurrentUser());
            Toast.makeText(activity,"User does not exist,Please register using the sign up page",Toast.LENGTH_LONG).show();
            FirebaseAuth.getInstance().getCurrentUser().delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete( Task<Void> task) {
                    Intent i=new Intent(activity,Register.class);
                    // If Register is already in the back stack, FLAG_ACTIVITY_CLEAR_TOP closes the
                    // activities above it instead of stacking another copy on top.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i);
                    // Finishing after startActivity removes the current screen, so pressing back
                    // does not return to it.
                    activity.finish();

                }
            });
        } else {
            System.out.println("User register :true");
            result.booleanResult(true);
        }


    }

    /**
     * Merges userMap into the user's CSVData document. Any update failure, not only a missing
     * document, falls through to set, which writes userMap as the whole document and drops fields
     * not in it. Both paths answer the same fixed string, and the set path answers whether or not
     * set succeeded.
     */
    void addDataToReport(final Map<String, Object> userMap, final ObjectResult dataResult) {

        FirebaseFirestore
                .getInstance()
                .collection("CSVData")
                .document(getEmail())
                .update(userMap)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete( Task<Void> task) {
                        if (task.isSuccessful()) {
                            dataResult.getObject("meows");
                        }else{
                            // The document does not exist yet, so create it
                            FirebaseFirestore
                                    .getInstance()
                                    .collection("CSVData")
                                    .document(getEmail())
                                    .set(userMap)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete( Task<Void> task) {
                                            dataResult.getObject("meows");
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Email of the signed-in user. It is the document id in CSVData and PremiumUsers, so every
     * method that calls this needs a signed-in user.
     */
    String getEmail() {
        return FirebaseAuth.getInstance().getCurrentUser().getEmail();
    }

    /**
     * Calls the isPremium callable with the user's email and a subject name and answers its
     * boolean reply.
     */
    void isPremium(final String subjectName, final BooleanResult result) {
        Map<String, Object> order = new HashMap<>();
        order.put("email", getEmail());
        order.put("subject", subjectName);
        FirebaseFunctions
                .getInstance()
                .getHttpsCallable("isPremium")
                .call(order)
                .continueWith(new Continuation<HttpsCallableResult, Boolean>() {
                    @Override
                    public Boolean then( Task<HttpsCallableResult> task) {
                        // If the call failed, getResult throws here, and a reply that is not a
                        // Boolean throws ClassCastException; either exception fails the continued
                        // task, which lands in the false branch below.
                        return (Boolean) task.getResult().getData();
                    }
                }).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete( Task<Boolean> task) {
                // A failed call answers false, as for a subject without premium access.
                if (task.isSuccessful()) {
                    result.booleanResult(task.getResult());
                } else {
                    result.booleanResult(false);
                }
            }
        });


    }

    /**
     * Answers an Object[] of two entries: {true, null} when isPhoneVerified is true in the user's
     * CSVData document, otherwise {false, phone}, where phone is the stored string and may be
     * null. Nothing is answered when the read fails.
     */
    public void checkIfPhoneIsVerified( final ObjectResult objectResult, final Context context) {


        // The catch only sees exceptions thrown while the read is being set up, such as when
        // getEmail cannot supply a document path; exceptions inside the listener are not caught
        // here. That branch deletes the auth account and opens Register, as isUserRegistered does.
        try {
            FirebaseFirestore
                    .getInstance()
                    .collection("CSVData")
                    .document(getEmail())
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete( Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                boolean isPhoneVerified=false;
                                System.out.println("isPhoneVerified from CSV :"+task.getResult().get("isPhoneVerified"));
                                // getBoolean returns a boxed Boolean, so this null check keeps a
                                // missing field from being unboxed; the flag then stays false.
                                if(task.getResult().get("isPhoneVerified")!=null) {
                                    isPhoneVerified = task.getResult().getBoolean("isPhoneVerified");
                                }

                                if(isPhoneVerified){
                                    objectResult.getObject(new Object[]{true,null});
                                }else{
                                    String phone=task.getResult().getString("phone");
                                    objectResult.getObject(new Object[]{false,phone});
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            Toast.makeText(context,"User does not exist,Please register using the sign up page",Toast.LENGTH_LONG).show();
            FirebaseAuth.getInstance().getCurrentUser().delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete( Task<Void> task) {
                    Intent i=new Intent(context,Register.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The cast to Activity below requires the passed context to be an Activity
                    // rather than an application context.
                    context.startActivity(i);
                    ((Activity)context).finish();

                }
            });
        }


    }

    /**
     * Copies the auth account's phone number into the CSVData document and sets isPhoneVerified to
     * true in one update, answering whether the update succeeded. The phone number is null when
     * the account has none, and null is then stored.
     */
    public void makePhoneNumberVerified( final BooleanResult result) {
        String phoneNumber=FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        final Map<String,Object>updates=new HashMap<>();
        updates.put("phone",phoneNumber);
        updates.put("isPhoneVerified",true);
        FirebaseFirestore
                .getInstance()
                .collection("CSVData")
                .document(getEmail())
                .update(updates)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete( Task<Void> task) {
                        result.booleanResult(task.isSuccessful());
                    }
                });
    }


    /**
     * Asks the emailExists HTTP function whether an account uses the given email, through a Volley
     * POST carrying the address in the query string. A new RequestQueue is created on every call.
     */
    public void  doesEmailExist( String email,Context context, final BooleanResult booleanResult) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // Uri.encode escapes characters such as + and @ so the address stays one query value; for
        // example a+b becomes a%2Bb.
        final String url = com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants.FUNCTIONS_URL + "emailExists?email=" + Uri.encode(email);

        StringRequest myRequest = new StringRequest(
                Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Only the exact body true counts; TRUE, true followed by a newline,
                            // or a JSON object such as {"result":true} all answer false.
                            if (response.equals("true")) {
                                booleanResult.booleanResult(true);

                            } else {
                                booleanResult.booleanResult(false);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error a log line is printed and the answer is
                        // false, as for any body other than "true".
                        System.out.println(error);
                        booleanResult.booleanResult(false);
                    }
                });
        requestQueue.add(myRequest);

    }
    /**
     * Number of the two paper fetches in getPapers that have not yet finished; the map is answered
     * when it reaches 0.
     */
    private int papersFetched;
    /**
     * Collects paper keys from both fetches; getPapers makes a new map on each call.
     */
    private Map<String,String> papersMap;
    private DummyInterface papersInterface ;
    /**
     * Gathers paper fields for one mock test from two parallel reads into one map with keys
     * paper2def, paper2hin, paper1eng and paper1hin. The reads may finish in either order; each
     * successful one decrements papersFetched, and whichever finishes second delivers the map.
     */
    public void getPapers(String testID, final ObjectResult paperResult) {
        // Two fetches below; the map is delivered when both have finished
        papersFetched=2;
        papersMap =new HashMap<>();
        papersInterface=new DummyInterface() {
            @Override
            public void DummyInterface() {
                papersFetched--;
                if(papersFetched==0){
                    paperResult.getObject(papersMap);
                }
            }
        };
        FirebaseFirestore
                .getInstance()
                .collection("MockTests")
                .whereEqualTo("MockTestID", testID)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete( Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            // Only the first document matching the test id is read; with none,
                            // docSnap is null.
                            List<DocumentSnapshot> docs = task.getResult().getDocuments();
                            DocumentSnapshot docSnap = docs.isEmpty() ? null : docs.get(0);
                            // The paper2 keys are added only when the matching mock test document
                            // has them, so the map may lack them.
                            if(docSnap != null && docSnap.contains("paper2def")) {
                                papersMap.put("paper2def", docSnap.getString("paper2def"));

                            }
                            if(docSnap != null && docSnap.contains("paper2hin")) {
                                papersMap.put("paper2hin", docSnap.getString("paper2hin"));

                            }
                            papersInterface.DummyInterface();



                        }
                    }
                });
        FirebaseFirestore
                .getInstance()
                .collection("Misc")
                .document("Data")
                .collection("mock")
                .document("Paper1Data")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete( Task<DocumentSnapshot> task) {
                        if(task.isSuccessful()){
                            // getString gives null for a missing field, so these two keys are put
                            // on every successful read, possibly with null values.
                            papersMap.put("paper1eng",task.getResult().getString("paper1eng"));
                            papersMap.put("paper1hin",task.getResult().getString("paper1hin"));
                            papersInterface.DummyInterface();


                        }
                    }
                });


    }

    /**
     * Answers the document ids of PrevCutoff as a list of subject names, or null when the read
     * fails.
     */
    public void getCutoffSubjects( final ObjectResult cutoffSubjectResult) {
        FirebaseFirestore
                .getInstance()
                .collection("PrevCutoff")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete( Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            List<String>cutoffSubjects=new ArrayList<>();
                            QuerySnapshot querySnapshot=task.getResult();
                            for(DocumentSnapshot documentSnapshot:querySnapshot){
                                cutoffSubjects.add(documentSnapshot.getId());
                            }

                            cutoffSubjectResult.getObject(cutoffSubjects);
                        }else{
                            cutoffSubjectResult.getObject(null);
                        }
                    }
                });
    }

    /**
     * Builds one User row per document in PrevCutoff/<subjectName>/<cutoffCategory>, copying six
     * fields through toString so numbers and strings both end up as text. Nothing is answered when
     * the read fails.
     */
    public void getCutoffDetails(String subjectName, String cutoffCategory, final ObjectResult cutoffResult) {
        FirebaseFirestore
                .getInstance()
                .collection("PrevCutoff")
                .document(subjectName)
                .collection(cutoffCategory)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete( Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            List<User> cutoffUsers=new ArrayList<>();
                            QuerySnapshot querySnapshot=task.getResult();
                            for(DocumentSnapshot documentSnapshot:querySnapshot){
                                User user=new User();
                                try {
                                    // A missing field makes get return null, and calling toString
                                    // on it throws, which the catch below handles.
                                    user.year = documentSnapshot.get("year").toString();
                                    user.month = documentSnapshot.get("month").toString();
                                    user.jrf = documentSnapshot.get("jrf").toString();
                                    user.jTotalQualified = documentSnapshot.get("jTotal").toString();
                                    user.asstProf = documentSnapshot.get("asstProf").toString();
                                    user.aTotalQualified = documentSnapshot.get("aTotal").toString();
                                    cutoffUsers.add(user);
                                }catch (Exception e){
                                    // A malformed document makes the whole result null
                                    cutoffUsers=null;
                                    // Stops at the first bad document; the documents after it are
                                    // not read.
                                    break;
                                }

                            }
                            cutoffResult.getObject(cutoffUsers);
                        }
                    }
                });
    }

    /**
     * Answers the raw DocumentSnapshot list of every MockTests document, leaving field reading to
     * the caller; nothing is answered on failure.
     */
    public void getAllCurrentMocks(final ObjectResult objectResult) {
        FirebaseFirestore
                .getInstance()
                .collection("MockTests")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete( Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            QuerySnapshot querySnapshot=task.getResult();
                            objectResult.getObject(querySnapshot.getDocuments());
                        }
                    }
                });
    }

    /**
     * Answers Object[]{passIDs, doneMockIDs} from PremiumUsers/<email>/mock: every document id is
     * listed as a pass, and an id is also listed as done when its isDone field is present.
     */
    public void getMyMocks( final ObjectResult objectResult) {
        FirebaseFirestore
                .getInstance()
                .collection("PremiumUsers")
                .document(getEmail())
                .collection("mock")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete( Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            QuerySnapshot querySnapshot=task.getResult();
                            List<String>passIDs=new ArrayList<>();
                            List<String>doneMockIDs=new ArrayList<>();
                            for(DocumentSnapshot documentSnapshot:querySnapshot){
                                passIDs.add(documentSnapshot.getId());
                                // Only presence is checked, so a document with isDone set to false
                                // also counts as done.
                                if(documentSnapshot.getBoolean("isDone")!=null){
                                    doneMockIDs.add(documentSnapshot.getId());
                                }
                            }
                            objectResult.getObject(new Object[]{passIDs,doneMockIDs});

                        }
                    }
                });
    }

    /**
     * Answers the user's avatar id from CSVData. When none is stored, the default m1 is written
     * back and answered at once, without waiting for that write to finish.
     */
    public void getMyAvatar(final ObjectResult objectResult) {
        FirebaseFirestore
                .getInstance()
                .collection("CSVData")
                .document(getEmail())
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete( Task<DocumentSnapshot> task) {
                        if(task.isSuccessful()){
                            String avatarID=task.getResult().getString("avatarID");
                            if(avatarID==null){
                                FirebaseFirestore
                                        .getInstance()
                                        .collection("CSVData")
                                        .document(getEmail())
                                        .update("avatarID","m1");
                                objectResult.getObject("m1");


                            }else {
                                objectResult.getObject(avatarID);
                            }



                        }

                    }
                });
    }

    /**
     * Answers true when the user has a document for mockId under PremiumUsers/<email>/mock and
     * false when not; a failed read answers nothing.
     */
    public void hasPass(String mockId, final BooleanResult booleanResult) {
        FirebaseFirestore
                .getInstance()
                .collection("PremiumUsers")
                .document(getEmail())
                .collection("mock")
                .document(mockId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete( Task<DocumentSnapshot> task) {
                        if(task.isSuccessful()) {
                            booleanResult.booleanResult(task.getResult().exists());
                        }
                    }
                });


    }

    /**
     * An empty id answers true with no write. Otherwise avatarID is updated in CSVData and true is
     * answered only once the update succeeds; a failed update answers nothing.
     */
    public void setMyAvatar(String avatarId, final BooleanResult booleanResult) {
        if("".equals(avatarId)){
            booleanResult.booleanResult(true);
        }else{
            FirebaseFirestore
                    .getInstance()
                    .collection("CSVData")
                    .document(getEmail())
                    .update("avatarID",avatarId)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete( Task<Void> task) {
                            if(task.isSuccessful()){
                                booleanResult.booleanResult(true);
                            }
                        }
                    });
        }

    }

    /**
     * Maps an avatar id to its image URL: nine ids m1 to m9 and nine f1 to f9, the same ids
     * getMyAvatar and setMyAvatar store. Any other id, null included, returns null. The table is
     * rebuilt on each call.
     */
    public String getLink(String avatarId) {
        Map<String,String> linkMap=new HashMap<>();
        linkMap.put("m1","https://storage.quizapp.example/Avatars%2Fm1.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("m2","https://storage.quizapp.example/Avatars%2Fm2.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("m3","https://storage.quizapp.example/Avatars%2Fm3.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("m4","https://storage.quizapp.example/Avatars%2Fm4.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("m5","https://storage.quizapp.example/Avatars%2Fm5.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("m6","https://storage.quizapp.example/Avatars%2Fm6.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("m7","https://storage.quizapp.example/Avatars%2Fm7.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("m8","https://storage.quizapp.example/Avatars%2Fm8.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("m9","https://storage.quizapp.example/Avatars%2Fm9.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f1","https://storage.quizapp.example/Avatars%2Ff1.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f2","https://storage.quizapp.example/Avatars%2Ff2.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f3","https://storage.quizapp.example/Avatars%2Ff3.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f4","https://storage.quizapp.example/Avatars%2Ff4.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f5","https://storage.quizapp.example/Avatars%2Ff5.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f6","https://storage.quizapp.example/Avatars%2Ff6.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f7","https://storage.quizapp.example/Avatars%2Ff7.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f8","https://storage.quizapp.example/Avatars%2Ff8.png?alt=media&token=DOWNLOAD_TOKEN");
        linkMap.put("f9","https://storage.quizapp.example/Avatars%2Ff9.png?alt=media&token=DOWNLOAD_TOKEN");
        return linkMap.get(avatarId);
    }

    /**
     * Turns a mock test title into a numbered subject label by exact key match, so spacing,
     * apostrophe placement and letter case must match the stored title; for example International
     * Area & Studies gives 90.International and Area Studies. Unknown titles give null, and the
     * table is rebuilt on each call.
     */
    public String getSubjectName(String mockID) {
        Map<String,String> subjectMap=new HashMap<>();
        subjectMap.put("Economics Mock June '20","1.Economics");
        subjectMap.put("Social Work June '20","10.Social Work");
        subjectMap.put("Def Strategic Studies Mock June'20","11.Defence and Strategic Studies");
        subjectMap.put("Home Science Mock June'20","12.Home Science");
        subjectMap.put("Public Administration Mock June'20","14.Public Administration");
        subjectMap.put("Population Studies June '20","15.Population Studies");
        subjectMap.put("Music Mock June'20","16.Music");
        subjectMap.put("Management Mock June'20","17.Management");
        subjectMap.put("Maithili Mock June'20","18.Maithili");
        subjectMap.put("Political Science Mock June '20","2.Political Science");
        subjectMap.put("Hindi Mock June '20","20.Hindi");
        subjectMap.put("Telugu Mock June'20","27.Telugu");
        subjectMap.put("Life Sciences Mock June '20","3.Life Sciences");
        subjectMap.put("Philosophy Mock June '20","3.Philosophy");
        subjectMap.put("English Mock June'20","30.English");
        subjectMap.put("Linguistics Mock June'20","31.Linguistics");
        subjectMap.put("French Mock June'20","39.French");
        subjectMap.put("Psychology Mock June '20","4.Psychology");
        subjectMap.put("Spanish Mock June'20","40.Spanish");
        subjectMap.put("German Mock June'20","44.German");
        subjectMap.put("Adult Education Mock June'20","46.Adult Education");
        subjectMap.put("Physical Education Mock June'20","47.Physical Education");
        subjectMap.put("Arab Culture and Islamic Studies Mock June'20","49.Arab Culture and Islamic Studies");
        subjectMap.put("Sociology Mock June '20","5.Sociology");
        subjectMap.put("Indian Culture Mock June '20","50.Indian Culture");
        subjectMap.put("Labour Welfare Mock June '20","55.Labour Welfare");
        subjectMap.put("Law Mock June '20","58.Law");
        subjectMap.put("Library and Information Science Mock June'20","59.Library and Information Science");
        subjectMap.put("History Mock June'20","6.History");
        subjectMap.put("Buddhist, Jaina, Gandhian &Peace Studies Mock June '20","60.Buddhist, Jaina, Gandhian and Peace Studies");
        subjectMap.put("Comparative Study of Religions Mock June '20","62.Comparative Study of Religions");
        subjectMap.put("Mass Communication and Journalism Mock June'20","63.Mass Communication and Journalism");
        subjectMap.put("Performing Art - Dance,Drama,Theatre Mock June'20","65.Performing Art - Dance,Drama,Theatre");
        subjectMap.put("Museology Mock June '20","66.Museology ");
        subjectMap.put("Archaeology Mock June '20","67.Archaeology");
        subjectMap.put("Criminology Mock June'20","68.Criminology");
        subjectMap.put("Anthropology Mock June'20","7.Anthropology");
        subjectMap.put("Tribal&Regional Language Lit. Mock June '20","70.Tribal & Regional Language Lit");
        subjectMap.put("Folk Literature Mock June '20","71.Folk Literature");
        subjectMap.put("Comparative Literature Mock June '20","72.Comparative Literature");
        subjectMap.put("Women Studies Mock June '20","74.Women Studies");
        subjectMap.put("Visual Art Mock June '20","79.Visual Art");
        subjectMap.put("Commerce Mock June '20","8.Commerce");
        subjectMap.put("Geography Mock June '20","80.Geography");
        subjectMap.put("Social Medicine Mock June '20","81.Social Medicine ");
        subjectMap.put("Forensic Science Mock June '20","82.Forensic Science");
        subjectMap.put("Computer Science and Applications Mock June '20","87.Computer Science and Applications");
        subjectMap.put("Electronic Science Mock June '20","88.Electronic Science");
        subjectMap.put("Environmental Sciences Mock June '20","89.Environmental Sciences");
        subjectMap.put("Education Mock June'20","9.Education");
        subjectMap.put("International Area & Studies","90.International and Area Studies");
        subjectMap.put("Human Rights&Duties Mock June '20","92.Human Rights and Duties");
        subjectMap.put("Tourism Administration & Management Mock June '20","93.Tourism Administration and Management");
        return subjectMap.get(mockID);
    }
}
