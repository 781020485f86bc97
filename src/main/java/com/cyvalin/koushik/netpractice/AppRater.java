/*
 * Shows RateDialogClass once AppRater has been constructed perSession times since the last prompt,
 * counting in "TimesSinceLastPrompt" in "MyPref". Showing the dialog resets the count to 0, and a
 * true "NeverRate" stops all prompts.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppRater {

    boolean neverRate;
    int timesSinceLastPrompt;
    SharedPreferences myPrefs;
    SharedPreferences.Editor editor;

    Activity activity;

    int perSession = 20;

    public AppRater(Activity activity) {
        this.activity = activity;

        myPrefs = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = myPrefs.edit();

        // The first run seeds both keys.
        if (!myPrefs.contains("NeverRate"))
        {
            editor.putBoolean("NeverRate", false);
            editor.putInt("TimesSinceLastPrompt", 0);
            editor.commit();
        }

        neverRate = myPrefs.getBoolean("NeverRate", false);
        // The local value is read before the increment: a stored 19 becomes 20 with no dialog; the
        // next construction reads 20, shows the dialog and stores 0.
        timesSinceLastPrompt = myPrefs.getInt("TimesSinceLastPrompt", 3);
        editor.putInt("TimesSinceLastPrompt", timesSinceLastPrompt + 1);
        editor.commit();
        doPopUpNow();
    }

    public boolean doPopUpNow()
    {
        if(neverRate)
            return false;
        System.out.println(timesSinceLastPrompt + " " + perSession);
        if(timesSinceLastPrompt >= perSession)
        {
            RateDialogClass rateDialogClass = new RateDialogClass(activity);
            rateDialogClass.show();
            editor.putInt("TimesSinceLastPrompt", 0);
            editor.commit();
            return true;
        }

        return false;
    }
}
