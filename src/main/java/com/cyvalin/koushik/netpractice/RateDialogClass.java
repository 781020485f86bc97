/*
 * Shows a three-button rating prompt over the given activity; each button dismisses the dialog
 * after its own action, and only the "never" button writes anything to storage.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Asks the user to rate the app. "Never" sets NeverRate in "MyPref", so AppRater asks no more.
 */
public class RateDialogClass extends Dialog {

    /**
     * Host activity, used to start the store intent and to reach the application's
     * SharedPreferences.
     */
    Activity activity;

    public RateDialogClass(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_dialog);
        findViewById(R.id.rate_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this app's own package name in whatever app handles
                // ACTION_VIEW for that link.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                dismiss();
            }
        });
        findViewById(R.id.rate_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.rate_never).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the flag is already stored by the time the
                // dialog closes.
                activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                        .edit().putBoolean("NeverRate", true).commit();
                dismiss();
            }
        });
    }
}
