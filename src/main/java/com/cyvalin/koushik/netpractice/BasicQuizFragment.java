/*
 * Shows one quiz question from JSON, with up to five option cards, an optional passage link and an
 * explanation that appears after answering. newInstance packs the question JSON text, the passage
 * JSON text and a language flag into the arguments. onCreate parses them, and onViewCreated binds
 * the views, runs setUpFragment to fill the question and options, then wires clicks on cards and
 * option texts. Each click calls getAnswer, which splits the answer string and decides between
 * single and multiple answers. setAnswer then colours cards through rightAnswer and wrongAnswer or
 * through rightMcq and wrongMcq, with clickedOption, rightAnswerCount and the correctAnswer
 * countdown carrying state between these calls.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link Fragment} subclass.
 * Use the {@link BasicQuizFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BasicQuizFragment extends Fragment {
    /**
     * Short keys of the question JSON; Hindi text sits under the same key with an H suffix, and
     * the answer string can list several correct options separated by COLON.
     */
    private static final String QUESTION_KEY = "Q";
    private static final String QUESTION_HINDI_KEY = "QH";
    private static final String OPTION_KEY = "O";
    private static final String OPTION_HINDI_KEY = "OH";
    private static final String ANSWER_KEY = "A";
    private static final String COLON = ":";

    /**
     * Set in onAttach from the host and cleared in onDetach; only onButtonPressed reads it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private QuizFragment.OnFragmentInteractionListener mListener;
    /**
     * Parsed once in setUpFragment; the click guards compare a card's current background with
     * orange and green, so these must be set before any click arrives.
     */
    int green, red, orange;
    /**
     * Option text views; tapping one is routed to its card, so text and card clicks share one
     * path.
     */
    TextView t1, t2, t3, t4, t5;
    TextView question, explanation;
    /**
     * Options in the chosen language, or null when there are none; read by index in
     * getStringFromArray.
     */
    JSONArray choices;
    /**
     * Recomputed by every getAnswer call: true when the answer string splits into more than one
     * entry.
     */
    private boolean isMcq = false;
    /**
     * Countdown of correct picks still needed in multi-answer mode: getQuestion zeroes it, the
     * next getAnswer sets it to the answer count, and rightMcq lowers it.
     */
    private int correctAnswer = 0;
    CardView c1, c2, c3, c4, c5, card;
    /**
     * Indexes 0 to 4 stand for options a to e (or 1 to 5); the array is built in setUpFragment
     * from the c fields as they are at that moment.
     */
    CardView[] cards;
    /**
     * jsonObject is the question; passageJsonObject maps passage keys to passage text, and the key
     * is looked up through the question's "P" or "PH" value.
     */
    JSONObject jsonObject, passageJsonObject;
    String passage;
    /**
     * Read from the "lang" argument; it selects the H-suffixed key in every getter.
     */
    private boolean isHindi;

    public BasicQuizFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BasicQuizFragment.
     */
    public static BasicQuizFragment newInstance(String stringOfObj, String stringOfPassage, Boolean isHindi) {
        // Both JSON values travel as strings under "QuestionObject" and "PassageObject" and are
        // parsed in onCreate.
        Bundle args = new Bundle();
        BasicQuizFragment fragment = new BasicQuizFragment();
        args.putString("PassageObject", stringOfPassage);
        args.putString("QuestionObject", stringOfObj);
        args.putBoolean("lang", isHindi);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after onViewCreated has looked up c1 to c5, t1 to t5, question and card, because
     * the arrays below copy those references and every view is written here.
     */
    void setUpFragment() {
        green = Color.parseColor("#4caf50");
        red = Color.parseColor("#d50000");
        orange = Color.parseColor("#ff944d");

        cards = new CardView[]{c1, c2, c3, c4, c5};
        TextView[] textViews = new TextView[]{t1, t2, t3, t4, t5};
        // Visibility depends on "P" alone, even in Hindi mode where getPassage reads "PH"; a
        // question with "P" but no "PH" then gets an empty string as its passage.
        if (!jsonObject.has("P")) {
            card.setVisibility(View.GONE);
        } else {
            passage = getPassage();
            // The lambda reads the passage field when clicked and hands it to PassageViewer under
            // the "Passage" extra.
            card.setOnClickListener((v) -> {
                Intent passageViewer = new Intent(getActivity(), PassageViewer.class);
                passageViewer.putExtra("Passage", passage);
                startActivity(passageViewer);
            });
        }
        // getQuestion also zeroes correctAnswer, so this call prepares the multi-answer countdown
        // for the first getAnswer.
        String q = "Q. " + getQuestion();
        question.setText(Html.fromHtml(q));
        choices = getChoiceArray();
        // length stays 0 when getChoiceArray returns null, and the loop below then hides all five
        // cards.
        int length = 0;
        if (choices != null)
            length = choices.length();
        for (int i = 0; i < length; i++) {
            String option = getStringFromArray(i);
            // Bolds the first label that matches the option's position; for example, index 1 turns
            // "(B) Delhi" into "<b>(B)</b> Delhi". Text without that exact label is left as it is,
            // and any index from 4 on looks for "(E)".
            switch (i) {
                case 0:
                    option = option.replaceFirst("\\(A\\)", "<b>(A)</b>");
                    break;
                case 1:
                    option = option.replaceFirst("\\(B\\)", "<b>(B)</b>");
                    break;
                case 2:
                    option = option.replaceFirst("\\(C\\)", "<b>(C)</b>");
                    break;
                case 3:
                    option = option.replaceFirst("\\(D\\)", "<b>(D)</b>");
                    break;
                default:
                    option = option.replaceFirst("\\(E\\)", "<b>(E)</b>");
            }
            // The text is rendered as HTML, so the bold tag and any markup in the data show as
            // formatting.
            textViews[i].setText(Html.fromHtml(option));
        }
        // Hide the cards that have no option
        for (int i = length; i < 5; i++) {
            // With three options, the cards at indexes 3 and 4 (d and e) are hidden.
            cards[i].setVisibility(View.GONE);
        }

    }

    int answered = 0;
    /**
     * Letter of the card clicked last, set by each listener just before setAnswer; setMcqAnswer
     * compares it, and its digit form, with the answer list.
     */
    private char clickedOption = 'a';

    /**
     * Expects getAnswer to have run just before, as every listener does, since isMcq and the
     * countdown come from that call. Both branches lowercase the letter taken from each answer
     * entry, so "B", "b" and "(b)" all select the second card.
     */
    public void setAnswer(View v) {
        if (isMcq) {
            List<Character> correctAnswers = new ArrayList<>();
            List<String> answers = getAnswer();
            int len = answers.size();
            for (int i = 0; i < len; i++) {
                correctAnswers.add(Character.toLowerCase(getLetter(answers.get(i))));
            }

            setMcqAnswer(v, correctAnswers);
        } else {
            // This local char shadows the int field correctAnswer, so the single-answer path never
            // touches the multi-answer countdown. Only the first entry is read because isMcq is
            // false here, meaning the split gave one entry.
            char correctAnswer = Character.toLowerCase(getLetter(getAnswer().get(0)));
            // Each card id accepts the letter or the digit form; for example, an answer of "3" or
            // "C" matches R.id.c3.
            switch (v.getId()) {
                case R.id.c1:
                    if (correctAnswer == 'a' || correctAnswer == '1') {
                        // Right Answer
                        rightAnswer(v);
                    }
                    break;
                case R.id.c2:
                    if (correctAnswer == 'b' || correctAnswer == '2') {
                        // Right Answer
                        rightAnswer(v);
                    }
                    break;
                case R.id.c3:
                    if (correctAnswer == 'c' || correctAnswer == '3') {
                        // Right Answer
                        rightAnswer(v);
                    }
                    break;
                case R.id.c4:
                    if (correctAnswer == 'd' || correctAnswer == '4') {
                        // Right Answer
                        rightAnswer(v);
                    }
                    break;
                case R.id.c5:
                    if (correctAnswer == 'e' || correctAnswer == '5') {
                        // Right Answer
                        rightAnswer(v);
                    }
                    break;
            }
            // rightAnswerCount stays 0 only when the switch found no match, so any card that is not
            // the correct one is marked wrong.
            if (rightAnswerCount == 0) wrongAnswer(v);

        }

    }

    /**
     * The clicked letter (or its digit) is checked against the answer list before the card id. A click outside
     * the list marks the card red and reveals every correct card.
     */
    private void setMcqAnswer(View v, List<Character> correctAnswers) {
        // clickedOption - 'a' + '1' maps the letter to its digit: 'c' is 2 past 'a' and becomes
        // '3', so answers written as digits still match. The switch below then repeats the test by
        // card id before calling rightMcq.
        if (!correctAnswers.contains(clickedOption) && !correctAnswers.contains((char) (clickedOption - 'a' + '1'))) wrongMcq(v, correctAnswers);
        else switch (v.getId()) {

            case R.id.c1:
                if (correctAnswers.contains('a') || correctAnswers.contains('1')) {
                    rightMcq(v, correctAnswers);
                }
                break;
            case R.id.c2:
                if (correctAnswers.contains('b') || correctAnswers.contains('2')) {
                    // Right Answer
                    rightMcq(v, correctAnswers);
                }
                break;
            case R.id.c3:
                if (correctAnswers.contains('c') || correctAnswers.contains('3')) {
                    // Right Answer
                    rightMcq(v, correctAnswers);
                }
                break;
            case R.id.c4:
                if (correctAnswers.contains('d') || correctAnswers.contains('4')) {
                    // Right Answer
                    rightMcq(v, correctAnswers);
                }
                break;
            case R.id.c5:
                if (correctAnswers.contains('e') || correctAnswers.contains('5')) {
                    // Right Answer
                    rightMcq(v, correctAnswers);
                }
                break;

        }
    }

    /**
     * Marks the clicked card red, then every listed answer green with the correct icon, and shows
     * the explanation. Entries other than 1 to 4 or a to d, including 'e' and '5', fall to the
     * default and mark c5.
     */
    private void wrongMcq(View v, List<Character> correctAnswers) {
        CardView cardView = (CardView) v;
        cardView.setCardBackgroundColor(red);
        TextView textView = (TextView) cardView.getChildAt(0);
        textView.setTextColor(Color.WHITE);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.wrong, null), null);

        for (char c : correctAnswers) {
            switch (c) {
                case '1':
                case 'a':
                    c1.setCardBackgroundColor(green);
                    textView = (TextView) c1.getChildAt(0);
                    textView.setTextColor(Color.WHITE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                    break;
                case '2':
                case 'b':
                    c2.setCardBackgroundColor(green);
                    textView = (TextView) c2.getChildAt(0);
                    textView.setTextColor(Color.WHITE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                    break;
                case '3':
                case 'c':
                    c3.setCardBackgroundColor(green);
                    textView = (TextView) c3.getChildAt(0);
                    textView.setTextColor(Color.WHITE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                    break;
                case '4':
                case 'd':
                    c4.setCardBackgroundColor(green);
                    textView = (TextView) c4.getChildAt(0);
                    textView.setTextColor(Color.WHITE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                    break;
                default:
                    textView = (TextView) c5.getChildAt(0);
                    textView.setTextColor(Color.WHITE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                    c5.setCardBackgroundColor(green);
                    break;

            }


        }

        explanation.setText(Html.fromHtml(getExplanation()));


    }

    /**
     * Each right pick lowers the countdown, and while picks remain the card only turns orange,
     * which also stops it being clicked again. For the answer "A:C" the count starts at 2: the
     * first right pick leaves 1 (orange), and the second reaches 0 and paints both listed cards
     * green with the explanation.
     */
    private void rightMcq(View v, List<Character> correctAnswers) {
        correctAnswer--;
        CardView cardView = (CardView) v;
        if (correctAnswer > 0) {
            cardView.setCardBackgroundColor(orange);
        } else {
            for (char c : correctAnswers) {
                switch (c) {
                    case '1':
                    case 'a':
                        c1.setCardBackgroundColor(green);
                        TextView textView = (TextView) c1.getChildAt(0);
                        textView.setTextColor(Color.WHITE);
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                        break;
                    case '2':
                    case 'b':
                        c2.setCardBackgroundColor(green);
                        textView = (TextView) c2.getChildAt(0);
                        textView.setTextColor(Color.WHITE);
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                        break;
                    case '3':
                    case 'c':
                        c3.setCardBackgroundColor(green);
                        textView = (TextView) c3.getChildAt(0);
                        textView.setTextColor(Color.WHITE);
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                        break;
                    case '4':
                    case 'd':
                        c4.setCardBackgroundColor(green);
                        textView = (TextView) c4.getChildAt(0);
                        textView.setTextColor(Color.WHITE);
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                        break;
                    default:
                        textView = (TextView) c5.getChildAt(0);
                        textView.setTextColor(Color.WHITE);
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
                        c5.setCardBackgroundColor(green);
                        break;

                }


            }

            explanation.setText(Html.fromHtml(getExplanation()));
        }
    }

    /**
     * Zeroed by each click listener before setAnswer and raised only by rightAnswer, so after the
     * switch it tells whether the click matched.
     */
    int rightAnswerCount = 0;

    /**
     * Marks only the clicked card green with the correct icon and shows the explanation; the other
     * cards keep their colours.
     */
    void rightAnswer(View v) {
        // Right Answer
        rightAnswerCount++;
        CardView cardView = (CardView) v;
        cardView.setCardBackgroundColor(green);
        TextView textView = (TextView) cardView.getChildAt(0);
        textView.setTextColor(Color.WHITE);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
        explanation.setText(Html.fromHtml(getExplanation()));
    }

    /**
     * Marks the clicked card red, then finds the correct card from the first answer entry and
     * marks it green, so one wrong click reveals the answer.
     */
    void wrongAnswer(View v) {
        CardView cardView = (CardView) v;
        cardView.setCardBackgroundColor(red);
        TextView textView = (TextView) cardView.getChildAt(0);
        textView.setTextColor(Color.WHITE);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.wrong, null), null);
        // Starts at the first card, so 'a', '1' and any character not listed below all point to
        // option a.
        cardView = cards[0];
        switch (Character.toLowerCase(getLetter(getAnswer().get(0)))) {
            case '2':
            case 'b':
                cardView = cards[1];
                break;
            case '3':
            case 'c':
                cardView = cards[2];
                break;
            case '4':
            case 'd':
                cardView = cards[3];
                break;
            case '5':
            case 'e':
                cardView = cards[4];
                break;
        }
        cardView.setCardBackgroundColor(green);
        textView = (TextView) cardView.getChildAt(0);
        textView.setTextColor(Color.WHITE);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.correct, null), null);
        explanation.setText(Html.fromHtml(getExplanation()));
    }

    // First letter of the string, else its first digit, else 'a'
    char getLetter(String str) {
        // Letters are searched before digits, so "1B" yields 'B', not '1'; "(B)" gives 'B', " 2."
        // gives '2', and a string with neither gives 'a'.
        char ch = 'a';
        for (char c : str.toCharArray()) {
            if (Character.isLetter(c)) {
                ch = c;
                return ch;
            }
        }

        for (char c : str.toCharArray()) {
            if (Character.isDigit(c)) {
                ch = c;
                return ch;
            }
        }
        return ch;
    }

    /**
     * An index without a value yields an empty string, which the caller still renders into that
     * card.
     */
    String getStringFromArray(int position) {
        String option = "";
        try {
            option = choices.getString(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return option;
    }

    /**
     * The "O" key, when present, is read first even when Hindi is selected, so a Hindi question
     * without "OH" keeps the "O" options. With no options to show, the result is null.
     */
    JSONArray getChoiceArray() {
        JSONArray options = null;
        try {
            if (jsonObject.has(OPTION_KEY))
                options = jsonObject.getJSONArray(OPTION_KEY);
            if (isHindi) {
                options = jsonObject.getJSONArray(OPTION_HINDI_KEY);
            } else
                options = jsonObject.getJSONArray(OPTION_KEY);
        } catch (JSONException e) {
        }
        return options;
    }

    /**
     * A missing "E" or "EH" key leaves the explanation view blank while the cards are still
     * coloured.
     */
    String getExplanation() {
        String str = "";
        try {
            if (isHindi) str = jsonObject.getString("EH");
            else str = jsonObject.getString("E");
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return str;
    }

    /**
     * Two-step lookup: the question's "P" (or "PH") value is a key into passageJsonObject, so
     * "P":"p3" returns the text stored under "p3". Any missing key gives an empty string.
     */
    String getPassage() {
        String str = "";
        try {
            if (isHindi)
                str = passageJsonObject.getString(jsonObject.getString("PH"));
            else
                str = passageJsonObject.getString(jsonObject.getString("P"));
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return str;
    }

    /**
     * Besides reading "Q" or "QH", it zeroes correctAnswer so the next getAnswer reloads the
     * countdown; setUpFragment calls it once per view setup.
     */
    String getQuestion() {
        correctAnswer = 0;
        String str = "";
        try {
            if (isHindi) {
                str = jsonObject.getString(QUESTION_HINDI_KEY);
            } else {
                str = jsonObject.getString(QUESTION_KEY);
            }
        } catch (JSONException e) {
            System.out.println("Ques : " + e);

        }
        return str;
    }

    /**
     * Splits the "A" string on COLON: "B:D" gives two entries and multi-answer mode, while "C"
     * gives one. String.split drops trailing empty parts, so "b:" still counts as a single answer.
     * Each listener calls this and setAnswer calls it again; isMcq is recomputed each time, while
     * correctAnswer is reloaded only when it is 0.
     */
    List<String> getAnswer() {
        List<String> ans = new ArrayList<>();
        try {
            ans = Arrays.asList(jsonObject.getString(ANSWER_KEY).split(COLON));
            isMcq = ans.size() > 1;
        } catch (JSONException e) {
            isMcq = false;
            // ans is still the mutable ArrayList here, so add works; its single entry has no
            // letter or digit, so getLetter maps it to 'a' and option a counts as correct.
            ans.add("");
            e.printStackTrace();
        }
        if (correctAnswer == 0) correctAnswer = ans.size();
        return ans;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answered = 0;
        try {
            // The passage is parsed before the question, so a parse failure in the passage text
            // also leaves jsonObject and isHindi unset.
            passageJsonObject = new JSONObject(getArguments().getString("PassageObject"));
            jsonObject = new JSONObject(getArguments().getString("QuestionObject"));
            isHindi = getArguments().getBoolean("lang");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view is looked up before setUpFragment, which reads them, and only then are the
        // listeners installed.
        answered = 0;
        c1 = view.findViewById(R.id.c1);
        t1 = view.findViewById(R.id.c1t);
        c2 = view.findViewById(R.id.c2);
        t2 = view.findViewById(R.id.c2t);
        c3 = view.findViewById(R.id.c3);
        t3 = view.findViewById(R.id.c3t);
        c4 = view.findViewById(R.id.c4);
        t4 = view.findViewById(R.id.c4t);
        c5 = view.findViewById(R.id.c5);
        t5 = view.findViewById(R.id.c5t);
        question = view.findViewById(R.id.questionText);
        explanation = view.findViewById(R.id.exp);
        card = view.findViewById(R.id.cardView);
        setUpFragment();
        // Cards already marked orange or green are ignored
        c1.setOnClickListener((v) -> {
            // getDefaultColor returns the colour last set through setCardBackgroundColor; red is
            // not excluded, so a card marked wrong can be clicked again.
            ColorStateList colorStateList=c1.getCardBackgroundColor();
            int currentColor=colorStateList.getDefaultColor();
            if(currentColor!=orange&&currentColor!=green){
                rightAnswerCount = 0;
                // getAnswer runs first so isMcq and the countdown are current when setAnswer
                // branches on them, and clickedOption is set before setMcqAnswer reads it.
                getAnswer();
                clickedOption = 'a';
                setAnswer(v);
            }
        });
        c2.setOnClickListener((v) -> {
            ColorStateList colorStateList=c2.getCardBackgroundColor();
            int currentColor=colorStateList.getDefaultColor();
            if(currentColor!=orange&&currentColor!=green){
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'b';
                setAnswer(v);
            }
        });
        c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorStateList colorStateList=c3.getCardBackgroundColor();
                int currentColor=colorStateList.getDefaultColor();
                if(currentColor!=orange&&currentColor!=green){
                    rightAnswerCount = 0;
                    getAnswer();
                    clickedOption = 'c';
                    setAnswer(v);
                }

            }
        });
        c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorStateList colorStateList=c4.getCardBackgroundColor();
                int currentColor=colorStateList.getDefaultColor();
                if(currentColor!=orange&&currentColor!=green){
                    rightAnswerCount = 0;
                    getAnswer();
                    clickedOption = 'd';
                    setAnswer(v);
                }

            }
        });
        c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorStateList colorStateList=c5.getCardBackgroundColor();
                int currentColor=colorStateList.getDefaultColor();
                if(currentColor!=orange&&currentColor!=green){
                    rightAnswerCount = 0;
                    getAnswer();
                    clickedOption = 'e';
                    setAnswer(v);
                }

            }
        });
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an option's text pass through the same guard and hand over the card, not
                // the text view, because the marking methods cast their view to CardView.
                ColorStateList colorStateList=c1.getCardBackgroundColor();
                int currentColor=colorStateList.getDefaultColor();
                if(currentColor!=orange&&currentColor!=green){
                    rightAnswerCount = 0;
                    getAnswer();
                    clickedOption = 'a';
                    setAnswer(c1);
                }

            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorStateList colorStateList=c2.getCardBackgroundColor();
                int currentColor=colorStateList.getDefaultColor();
                if(currentColor!=orange&&currentColor!=green){
                    rightAnswerCount = 0;
                    getAnswer();
                    clickedOption = 'b';
                    setAnswer(c2);
                }

            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorStateList colorStateList=c3.getCardBackgroundColor();
                int currentColor=colorStateList.getDefaultColor();
                if(currentColor!=orange&&currentColor!=green){
                    rightAnswerCount = 0;
                    getAnswer();
                    clickedOption = 'c';
                    setAnswer(c3);
                }

            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorStateList colorStateList=c4.getCardBackgroundColor();
                int currentColor=colorStateList.getDefaultColor();
                if(currentColor!=orange&&currentColor!=green){
                    rightAnswerCount = 0;
                    getAnswer();
                    clickedOption = 'd';
                    setAnswer(c4);
                }

            }
        });
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorStateList colorStateList=c5.getCardBackgroundColor();
                int currentColor=colorStateList.getDefaultColor();
                if(currentColor!=orange&&currentColor!=green){
                    rightAnswerCount = 0;
                    getAnswer();
                    clickedOption = 'e';
                    setAnswer(c5);
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        answered = 0;
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_basic_quiz, container, false);
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only while attached; mListener is null before onAttach and after onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement QuizFragment's listener interface, not the one nested in this
        // class; any other host makes attaching throw.
        if (context instanceof QuizFragment.OnFragmentInteractionListener) {
            mListener = (QuizFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
