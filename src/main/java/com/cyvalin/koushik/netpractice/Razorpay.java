/*
 * Starts a payment in two steps. The Razorpay method sends the amount to the registerOrder
 * Firebase callable function, and when that returns an order ID string, checkout opens the
 * Razorpay Checkout screen on the given activity for that order. The checkout options prefill and
 * lock the signed-in user's email and attach the subject and validity. Errors while building or
 * opening checkout are only printed.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.razorpay.Checkout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Razorpay {
    String placeholder = "";

    /**
     * Declared void, so this is an ordinary method and not a constructor. It returns at once and
     * does its work in the task callbacks.
     */
    public void Razorpay(final int cost, final String subName, final String validity, final Activity context){
        //Ask backend for  unique order ID
        // if valid orderId, do checkout

        Map<String, Object> data = new HashMap<>();
        data.put("amount", cost);
        FirebaseFunctions mFunctions = FirebaseFunctions.getInstance();
        mFunctions.getHttpsCallable("registerOrder").call(data).continueWith(new Continuation<HttpsCallableResult, String>() {
            @Override
            public String then (Task<HttpsCallableResult> task) throws Exception {
                // The callable's data is cast to String. A failed call or a result that is not a
                // string fails this continuation, which sends control to the else branch below.
                String result=(String) task.getResult().getData();
                return result;
            }
        }).addOnCompleteListener(task -> {
            // On failure, checkout never opens and the user is told so.
            if(task.isSuccessful()){
                checkout(cost, subName, validity, context, task.getResult());
            } else {
                Toast.makeText(context, "Some error occurred", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void checkout(int cost, String subName, String validity, Activity activity, String orderID){
        final Checkout co = new Checkout();
        co.setImage(R.drawable.logo_alpha);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Sample Education Company");
            options.put("description", subName);
            options.put("currency", "INR");
            // The same cost sent to registerOrder is used here, so the order and the checkout
            // amount agree.
            options.put("amount", cost);
            options.put("theme.color", "#4caf50");
            JSONObject prefill = new JSONObject();
            prefill.put("email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
            options.put("prefill", prefill);
            System.out.println(options.get("prefill"));
            System.out.println(FirebaseAuth.getInstance().getCurrentUser().getEmail()+" Emails");
            options.put("notes.email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
            options.put("notes.subject", subName);

            JSONObject readOnly = new JSONObject();
            JSONObject notesO = new JSONObject();

            // The email shown on checkout cannot be edited, while the contact field stays
            // editable.
            readOnly.put("email", "true");
            readOnly.put("contact", "false");
            notesO.put("validity", validity);

            options.put("readonly", readOnly);
            options.put("notes", notesO);

            // The order ID from registerOrder ties this payment to the order the backend created.
            options.put("order_id", orderID);
            co.open(activity, options);
        } catch(Exception e) {
            System.out.println("Error in starting checkout " + e);
        }
    }
}
