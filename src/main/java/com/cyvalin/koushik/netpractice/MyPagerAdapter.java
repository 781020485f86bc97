/*
 * Feeds a ViewPager2 with one quiz page per question from a JSON test: "Info" holds "Total", "P"
 * holds passages, and each question sits under its one-based number as key. createFragment picks
 * QuizFragment for question JSON containing "https:" or "$" and BasicQuizFragment otherwise. It
 * passes the question, the whole passage object and the current language flag, and records the
 * choice per position in fragmentMap.
 */
package com.cyvalin.koushik.netpractice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPagerAdapter extends FragmentStateAdapter {

    JSONObject mainObject;
    JSONObject passageObject, headerObject;
    boolean isHindi;
    String JSONData;
    /**
     * Maps page position to "tq" for QuizFragment or "tqb" for BasicQuizFragment.
     */
    public Map<Integer, String> fragmentMap = new HashMap <> ( );
    int size;
    /**
     * Most recently created fragment of each kind.
     */
    BasicQuizFragment basicQuizFragment;
    QuizFragment quizFragment;

    public MyPagerAdapter(FragmentActivity fragmentActivity, String JSONData, Boolean isHindi) {
        super ( fragmentActivity );
        this.JSONData = JSONData;
        this.isHindi = isHindi;
        try {
            mainObject = new JSONObject ( JSONData);
            passageObject = mainObject.getJSONObject ( "P" );
            headerObject = mainObject.getJSONObject ( "Info" );
        } catch (JSONException e) {
            e.printStackTrace ( );
        }
    }

    /**
     * Takes a one-based question number; a missing key yields null.
     */
    JSONObject getQuestionObject(int currentQuestion) {
        JSONObject jsonObject = null;
        try {
            jsonObject = mainObject.getJSONObject ("" + currentQuestion );
        } catch (JSONException e) {

        }
        return jsonObject;

    }

    /**
     * Takes a zero-based index and adds one, so getQuestion(0) returns question "1" as a JSON
     * string, or null if it is absent.
     */
    public String getQuestion(int currentQuestion) {
        String questionJson = null;
        try {
            questionJson = mainObject.getJSONObject ( "" + (++currentQuestion) ).toString ( );
        } catch (JSONException e) {

        }
        return questionJson;
    }

    /**
     * Only pages created after this call get the new flag.
     */
    public void changeLang(boolean isHindi) {
        this.isHindi = isHindi;
    }

    @Override
    public Fragment createFragment(int position) {

        // Position 0 shows question "1".
        String questionJson = getQuestionObject ( position + 1 ).toString ( );
        if (isMathImageView ( questionJson )) {
            fragmentMap.put ( position, "tq" );
            quizFragment = QuizFragment.newInstance ( questionJson, passageObject.toString ( ), isHindi );
            return quizFragment;
        } else {
            fragmentMap.put ( position, "tqb" );
            basicQuizFragment = BasicQuizFragment.newInstance ( questionJson, passageObject.toString ( ), isHindi );
            return basicQuizFragment;
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Page count comes from Info.Total, falling back to 1 when it cannot be read as an
            // int.
            size = headerObject.getInt ( "Total" );
        } catch (JSONException e) {
            size = 1;
            e.printStackTrace ( );
        }
        return size;
    }

    /**
     * Case-insensitive, so "HTTPS:" also counts; e.g. a question with "$x^2$" or an image URL gets
     * QuizFragment, while plain text gets BasicQuizFragment.
     */
    private boolean isMathImageView(String s) {
        String lower = s.toLowerCase ( );
        return (lower.contains ( "https:" ) || lower.contains ( "$" ));

    }

}
