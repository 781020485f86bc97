/*
 * Offers an update. Tapping the button asks Play for update info and starts the flexible flow on
 * the host activity when that info arrives. The dialog is dismissed right away, without waiting
 * for the answer.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Says that a newer version is out. Update starts Play's flexible in-app update; MyApp's install
 * listener completes it once the download is done.
 */
public class UpdateDialog extends Dialog {
    /**
     * Request code sent with the update flow, so the host activity's result callback can tell this
     * request apart from others.
     */
    static final int UPDATE_REQUEST_CODE = 17;
    Activity activity;

    public UpdateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        findViewById(R.id.update_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh manager is made on each tap; it is final so the success listener can use
                // it.
                final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        try {
                            // Starts nothing when Play offers no flexible update for this install.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            // A failed launch is only logged; the dialog is already gone and the
                            // user sees nothing.
                            e.printStackTrace();
                        }
                    }
                });
                // Runs before the update info arrives, because getAppUpdateInfo only returns a
                // pending task.
                dismiss();
            }
        });
    }
}
