/*
 * Tracks per-user paper completion as boolean flags in SharedPreferences. Keys are built from a P
 * or T prefix plus email, subject name and pid, so practice and test flags for the same paper stay
 * separate.
 */
package com.cyvalin.koushik.netpractice.util;

import android.content.SharedPreferences;

public class Config {
    /**
     * A missing key is written as false and committed at once, so later calls find it present.
     */
    public static boolean isSetCompleted(SharedPreferences pref, SharedPreferences.Editor editor, String key) {
        if(pref.contains(key)) {
            return pref.getBoolean(key, false);
        }
        editor.putBoolean(key, false);
        editor.commit();
        return false;
    }

    public static void setPaperStatus(SharedPreferences.Editor editor, String key) {
        editor.putBoolean(key, true);
        editor.commit();
    }

    public static String getPracticeTestKey(String email, String subjectName, String pid) {
        // For example ("u", "Math", "7") gives "P u Math 7".
        return "P" + " " + email + " " + subjectName + " " + pid;
    }

    public static String getTestMcqKey(String email, String subjectName, String pid) {
        return "T" + " " + email + " " + subjectName + " " + pid;
    }
}
