/*
 * Supplies one page fragment per test question from a single JSON document parsed in the
 * constructor. Key "P" holds passage data passed to every page, "Info" holds the header with the
 * "Total" question count, and each question sits under its 1-based number as a string key. For
 * each position, createFragment picks a view-attempt or test fragment by the flag given at
 * construction, and a math or basic variant by scanning the question text. It records that choice
 * in fragmentMap.
 */
package com.cyvalin.koushik.netpractice.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyvalin.koushik.netpractice.ViewAttemptBasicView;
import com.cyvalin.koushik.netpractice.ViewAttemptMathView;
import com.cyvalin.koushik.netpractice.ui.tMcq.fragment.TestMcqAdvanceFragment;
import com.cyvalin.koushik.netpractice.ui.tMcq.fragment.TestMcqBasicFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TestMcqAdapter extends FragmentStateAdapter {

    /**
     * Holds, per 0-based position, "tq" when a math variant was created and "tqb" for a basic one;
     * entries are written only as pages are created, so positions never shown have no entry.
     */
    public Map<Integer, String> fragmentMap = new HashMap<>();
    int size;
    private String JSONData;
    private boolean isHindi, isViewAttempt;
    private JSONObject mainObject;
    private JSONObject passageObject;
    private JSONObject headerObject;

    public TestMcqAdapter(@NonNull FragmentActivity fragmentActivity, String JSONData, boolean isHindi, boolean isViewAttempt) {
        super(fragmentActivity);
        this.JSONData = JSONData;
        this.isHindi = isHindi;
        this.isViewAttempt = isViewAttempt;
        try {
            this.mainObject = new JSONObject(JSONData);
            this.passageObject = this.mainObject.getJSONObject("P");
            this.headerObject = this.mainObject.getJSONObject("Info");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Treats a question as needing the math/image view when its JSON, lowercased, contains
     * "https:" or a "$"; for example a question text holding "$x^2$" picks the math variant.
     */
    private boolean isMathImageView(String questionJson) {
        questionJson = questionJson.toLowerCase();
        return questionJson.contains("https:") || questionJson.contains("$");
    }

    /**
     * Looks the question up under the decimal key for index, such as "3"; a missing or non-object
     * key leaves the result null.
     */
    private JSONObject getQuestionObject(int index) {
        JSONObject questionObject = null;
        try {
            questionObject = this.mainObject.getJSONObject("" + index);
        } catch (JSONException e) {
        }

        return questionObject;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pager positions start at 0 while question keys start at 1, so position 0 reads key "1".
        String questionJsonString = this.getQuestionObject(position + 1).toString();

        if (isViewAttempt) {
            if (isMathImageView(questionJsonString)) {
                fragmentMap.put(position, "tq");
                return ViewAttemptMathView.newInstance(position, questionJsonString, this.passageObject.toString(), isHindi);
            } else {
                fragmentMap.put(position, "tqb");
                return ViewAttemptBasicView.newInstance(position, questionJsonString, this.passageObject.toString(), isHindi);
            }
        } else {

            if (isMathImageView(questionJsonString)) {
                fragmentMap.put(position, "tq");
                return TestMcqAdvanceFragment.newInstance(position, questionJsonString, this.passageObject.toString(), isHindi);
            } else {
                fragmentMap.put(position, "tqb");
                return TestMcqBasicFragment.newInstance(position, questionJsonString, this.passageObject.toString(), isHindi);
            }
        }


    }


    @Override
    public int getItemCount() {
        // The count is re-read from the header on each call; when "Total" is missing or not a
        // number the pager falls back to one page.
        try {
            this.size = this.headerObject.getInt("Total");
        } catch (JSONException e) {
            this.size = 1;
            e.printStackTrace();
        }
        return this.size;
    }
}
