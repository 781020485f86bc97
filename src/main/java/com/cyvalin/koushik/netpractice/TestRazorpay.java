/*
 * Starts a Razorpay payment in two steps: the callable Cloud Function registerTestOrder receives
 * the amount and returns an order ID string, then checkout opens Razorpay Checkout for that order.
 * The options carry the amount, the subject and the signed-in user's email. Razorpay reports the
 * outcome to the activity passed in.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.razorpay.Checkout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TestRazorpay {
    String emptyValue = "";
    /**
     * Razorpay reads amounts in the smallest currency unit, paise for INR, and the same integer
     * goes to the server and to the checkout options.
     */
    public void Razorpay(final int amount, final String subject, final Activity activity){

        Map<String,Object> data=new HashMap<>();
        data.put("amount",amount);
        System.out.println("Registering Test Order");
        FirebaseFunctions.getInstance().getHttpsCallable("registerTestOrder").call(data).continueWith(new Continuation<HttpsCallableResult, String>() {
            @Override
            public String then(Task<HttpsCallableResult> task) throws Exception {
                // getResult throws when the call failed, which fails this continuation and leads
                // to the error toast below.
                return (String) task.getResult().getData();
            }
        }).addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // If the task fails, no checkout opens and the user is told so.
                if(task.isSuccessful()){
                    String rOrderID = task.getResult();
                    checkout( amount, subject, activity, rOrderID);
                } else {
                    Toast.makeText(activity, "Some error occurred", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void checkout(int amount, String subject,Activity activity, String orderID){
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.logo_alpha);
        try{
            JSONObject options = new JSONObject();
            options.put("name","Example Academy Inc");
            options.put("description",subject);
            options.put("currency","INR");
            options.put("amount",amount);
            options.put("theme.color","#4caf50");
            JSONObject prefill = new JSONObject();
            // Needs a signed-in user: with none, getCurrentUser() returns null and the resulting
            // exception is caught below before checkout opens.
            prefill.put("email",FirebaseAuth.getInstance().getCurrentUser().getEmail());
            options.put("prefill",prefill);
            System.out.println(options.get("prefill"));
            System.out.println(FirebaseAuth.getInstance().getCurrentUser().getEmail()+" Emails");
            options.put("notes.email",FirebaseAuth.getInstance().getCurrentUser().getEmail());
            options.put("notes.subject",subject);
            JSONObject mod = new JSONObject();
            // The prefilled email is locked in the form while the contact field stays editable.
            mod.put("email","true");
            mod.put("contact","false");
            options.put("readonly",mod);
            // Ties this payment to the order the server registered.
            options.put("order_id",orderID);
            checkout.open(activity,options);
        }catch (Exception e){
            System.out.println("Error in starting checkout "+ e);
        }
    }
}
