/*
 * Shows one quiz question from JSON passed in the fragment arguments, with its options, optional
 * images, an optional passage card and an explanation revealed after a pick. onCreate parses the
 * question and passage JSON, onCreateView binds the views and runs setUpFragment to fill them, and
 * onViewCreated wires click handlers on every option card and its text view. Each accepted click
 * calls getAnswer, which splits the "A" field on colons, sets isMcq and seeds correctAnswer, and
 * then setAnswer routes to the single-answer or multi-answer marking path. Card background colors
 * double as state: a card that is already orange or green ignores further clicks.
 */
package com.cyvalin.koushik.netpractice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.zanvent.mathview.MathView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Option cards map to positions in order, c1 to the first option through c5 to the fifth, and
 * every marking method relies on that order.
 */
public class QuizFragment extends Fragment {
    /**
     * JSON keys read from the question object: question text, Hindi question text, question image
     * URL, option image array, option array, Hindi option array and answer string.
     */
    private static final String QUESTION_KEY = "Q";
    private static final String QUESTION_HINDI_KEY = "QH";
    private static final String QUESTION_IMAGE_KEY = "QI";
    private static final String OPTION_IMAGE_KEY = "OI";
    private static final String OPTION_KEY = "O";
    private static final String OPTION_HINDI_KEY = "OH";
    private static final String ANSWER_KEY = "A";
    /**
     * Separator between several answers in "A"; for example "a:c" splits into two answers and
     * makes the question multi-answer.
     */
    private static final String COLON = ":";
    /**
     * Every HTML string given to a MathView is wrapped between this opening tag and
     * END_TEXT_ALIGN.
     */
    private static final String START_TEXT_ALIGN = "<p style=\\\"text-align:left; padding:20px; \\\">";
    private static final String END_TEXT_ALIGN = "</p>";

    /**
     * card is the passage card; c1 to c5 hold the options A to E.
     */
    private CardView c1, c2, c3, c4, c5, card;
    private CardView[] cards;
    /**
     * ol1 to ol5 receive the option images, in the same order as the cards.
     */
    private RelativeLayout ol1, ol2, ol3, ol4, ol5;
    private LinearLayout ql;
    private MathView explanation, question, t1, t2, t3, t4, t5;
    /**
     * Both are filled in setUpFragment; choiceImages stays null when the question has no "OI"
     * array.
     */
    private JSONArray choices, choiceImages;
    private JSONObject jsonObject, passageJsonObject;
    /**
     * correctAnswer is, for a multi-answer question, how many correct cards are still unpicked;
     * rightAnswerCount counts rightAnswer calls within a single click; the three colors are parsed
     * in setUpFragment and compared by the click handlers.
     */
    private int correctAnswer = 0, rightAnswerCount = 0, red, green, orange;
    private String passage;
    private boolean isHindi;
    /**
     * Recomputed by every getAnswer call, so it reflects the answer string only after getAnswer
     * has run.
     */
    private boolean isMcq=false;
    /**
     * Letter of the most recently clicked option, set by the click handlers before setAnswer runs.
     */
    private char clickedOption='a';

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public QuizFragment() {
        // Required empty public constructor
    }

    /**
     * questionJson is the question JSON, passageJson the passage JSON, and isHindi selects the
     * Hindi fields.
     */
    public static QuizFragment newInstance(String questionJson, String passageJson, Boolean isHindi) {
        // The argument keys written here are the ones onCreate reads back.
        QuizFragment fragment = new QuizFragment();
        Bundle args = new Bundle();
        args.putString("PassageObject", passageJson);
        args.putString("QuestionObject", questionJson);
        args.putBoolean("lang", isHindi);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the views bound by onCreateView and jsonObject parsed by onCreate; the colors must be
     * parsed here before any click handler compares against them.
     */
    void setUpFragment() {
        green = Color.parseColor("#4caf50");
        red = Color.parseColor("#d50000");
        orange = Color.parseColor("#ff944d");

        // Indexed by option position so the unused trailing cards can be hidden at the end.
        cards = new CardView[]{c1, c2, c3, c4, c5};

        MathView[] mathViews = {t1, t2, t3, t4, t5};

        // With no "P" key the passage card is hidden; otherwise the passage text is resolved once
        // and handed to PassageViewer on every tap.
        if (!jsonObject.has("P")) {
            card.setVisibility(View.GONE);

        } else {
            passage =getPassage();
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getActivity(), PassageViewer.class);
                    i.putExtra("Passage", passage);
                    startActivity(i);
                }
            });
        }

        // The question is shown bold with a "Q. " prefix; getQuestion also resets correctAnswer to
        // 0 as a side effect.
        String ques = START_TEXT_ALIGN + "<b>Q. " + getQuestion() + "</b><br>" + END_TEXT_ALIGN;
        question.setText(ques);
        question.setPixelScaleType(MathView.Scale.SCALE_SP);
        question.setTextSize(17);
        final String questionImageUrl = getQuestionImageUrl();
        // A missing "QI" makes getQuestionImageUrl return "", so the length test skips the image
        // for absent or very short values.
        if (questionImageUrl.length() > 6) {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER_HORIZONTAL;
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(lparams);
            ql.addView(imageView);
            // Picasso loads the image asynchronously; tapping it opens the zoom dialog on the same
            // URL.
            Picasso.get().load(questionImageUrl).into(imageView);
            imageView.setOnClickListener(view -> {
                openImageDialog(questionImageUrl);
            });
        }
        // The loop assumes at most five options, one per MathView in mathViews.
        choices = getChoiceArray();
        choiceImages = getChoiceImage();
        for (int i = 0; i < choices.length(); i++) {
            String opt = getStringFromArray(i);
            // Bolds the label that matches the option's position; the parentheses are escaped
            // because replaceFirst takes a regex. For example "(B) 42" at index 1 becomes
            // "<b>(B)</b> 42", while a label that does not match its position is left unchanged.
            switch (i) {
                case 0:
                    opt = opt.replaceFirst("\\(A\\)", "<b>(A)</b>");
                    break;
                case 1:
                    opt = opt.replaceFirst("\\(B\\)", "<b>(B)</b>");
                    break;
                case 2:
                    opt = opt.replaceFirst("\\(C\\)", "<b>(C)</b>");
                    break;
                case 3:
                    opt = opt.replaceFirst("\\(D\\)", "<b>(D)</b>");
                    break;
                default:
                    opt = opt.replaceFirst("\\(E\\)", "<b>(E)</b>");
                    break;
            }
            opt = START_TEXT_ALIGN + opt + END_TEXT_ALIGN;
            mathViews[i].setText(opt);
            mathViews[i].setPixelScaleType(MathView.Scale.SCALE_SP);
            mathViews[i].setTextSize(16);
            mathViews[i].setTextColor("#00000");
            // A missing index in choiceImages makes getChoiceImageUrlFromArray return "", so a
            // shorter image array leaves the later options without images.
            if (choiceImages != null) {
                String optionImageUrl = getChoiceImageUrlFromArray(i);
                if (optionImageUrl.length() > 6) {
                    // Each option image goes into its own container; index 4 uses ol5. Unlike the
                    // question image, option images get no zoom listener.
                    if (i == 0) {
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lparams.gravity = Gravity.CENTER_HORIZONTAL;
                        ImageView imageView = new ImageView(getContext());
                        imageView.setLayoutParams(lparams);
                        ol1.addView(imageView);
                        Picasso.get().load(optionImageUrl).into(imageView);
                    } else if (i == 1) {
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lparams.gravity = Gravity.CENTER_HORIZONTAL;
                        ImageView imageView = new ImageView(getContext());
                        imageView.setLayoutParams(lparams);
                        ol2.addView(imageView);
                        Picasso.get().load(optionImageUrl).into(imageView);
                    } else if (i == 2) {
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lparams.gravity = Gravity.CENTER_HORIZONTAL;
                        ImageView imageView = new ImageView(getContext());
                        imageView.setLayoutParams(lparams);
                        ol3.addView(imageView);
                        Picasso.get().load(optionImageUrl).into(imageView);
                    } else if (i == 3) {
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lparams.gravity = Gravity.CENTER_HORIZONTAL;
                        ImageView imageView = new ImageView(getContext());
                        imageView.setLayoutParams(lparams);
                        ol4.addView(imageView);
                        Picasso.get().load(optionImageUrl).into(imageView);
                    } else {
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lparams.gravity = Gravity.CENTER_HORIZONTAL;
                        ImageView imageView = new ImageView(getContext());
                        imageView.setLayoutParams(lparams);
                        ol5.addView(imageView);
                        Picasso.get().load(optionImageUrl).into(imageView);
                    }
                }

            }
        }
        // Hides cards past the option count; for example four options hide only c5.
        for (int i = choices.length(); i < 5; i++) {
            cards[i].setVisibility(View.GONE);
        }
    }

    /**
     * Shows the image in a WebView inside an AlertDialog so the user can pinch-zoom it.
     */
    private void openImageDialog(String url){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        WebView webView = new WebView(getContext());
        webView.loadUrl(url);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Prefers a cached copy, so reopening the same image can load without the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Overview mode together with the wide viewport fits the loaded image to the dialog width
        // before the initial scale is applied.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setInitialScale(120); // Initial zoom level
        // Returning true after loadUrl keeps any navigation inside this WebView instead of handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        builder.setTitle("Zoom Image");
        builder.setView(webView);
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Relies on the caller having just called getAnswer so that isMcq matches the answer string.
     * The multi-answer path lowercases the first letter or digit of each answer and passes the
     * list to setMcqAnswer.
     */
    public void setAnswer(View v) {
        if(isMcq){
            List<Character> correctAnswers= new ArrayList<>();
            List<String> answers=getAnswer();
            for(int i=0;i<answers.size();i++){
                correctAnswers.add(Character.toLowerCase(getLetter(answers.get(i))));
            }
            setMcqAnswer(v, correctAnswers);
        }
        else{
            // Only the first answer counts here. For example "(C)" gives 'C' from getLetter, which
            // becomes 'c', so only a click on c3 reaches rightAnswer.
            char answerLetter = Character.toLowerCase(getLetter((getAnswer()).get(0)));

            if (v.getId() == R.id.c1) {
                if (answerLetter == 'a' || answerLetter == '1')
                    rightAnswer(v);

            }
            else if (v.getId() == R.id.c2) {
                if (answerLetter == 'b' || answerLetter == '2') {
                    rightAnswer(v);
                }
            }
            else if (v.getId() == R.id.c3) {
                if (answerLetter == 'c' || answerLetter == '3') {
                    rightAnswer(v);
                }
            }
            else if (v.getId() == R.id.c4) {
                if (answerLetter == 'd' || answerLetter == '4') {
                    rightAnswer(v);
                }
            }
            // rightAnswerCount stays 0 unless one of the branches above called rightAnswer. That is
            // how a miss reaches wrongAnswer.
            if (v.getId() == R.id.c5) {
                if (answerLetter == 'e' || answerLetter == '5') {
                    rightAnswer(v);
                }
            }
            if (rightAnswerCount == 0) {
                wrongAnswer(v);
            }
        }
    }

    private void setMcqAnswer(View v, List<Character> a){
        // clickedOption is always a letter from 'a' to 'e'. A click whose letter (or its digit,
        // 'a' = '1') is not in the answer list is treated as wrong straight away.
        if(!a.contains(clickedOption) && !a.contains((char) (clickedOption - 'a' + '1'))){
            wrongMcq(v,a);
        }
        else
        {
            // Reached only when the clicked letter is in the list. For example, with answers "a:c"
            // a click on c3 finds 'c' and calls rightMcq.
            if (v.getId() == R.id.c1) {
                if (a.contains('a') || a.contains('1'))
                    rightMcq(v,a);

            }
            else if (v.getId() == R.id.c2) {
                if (a.contains('b') || a.contains('2')) {
                    rightMcq(v,a);
                }
            }
            else if (v.getId() == R.id.c3) {
                if (a.contains('c') || a.contains('3')) {
                    rightMcq(v,a);
                }
            }
            else if (v.getId() == R.id.c4) {
                if (a.contains('d') || a.contains('4')) {
                    rightMcq(v,a);
                }
            }
            else if (v.getId() == R.id.c5) {
                if (a.contains('e') || a.contains('5')) {
                    rightMcq(v,a);
                }
            }
        }
    }

    /**
     * Marks the clicked card red with the wrong icon and then reveals every correct card in green,
     * so the user sees the full answer set. Unlike wrongAnswer, it leaves the text color of the
     * clicked card unchanged.
     */
    private void wrongMcq(View v, List<Character> a){
        CardView cd = (CardView) v;
        cd.setCardBackgroundColor(red);
        // Assumes each card's first child is a RelativeLayout holding the MathView at index 0 and
        // the status ImageView at index 1.
        RelativeLayout rl = (RelativeLayout) cd.getChildAt(0);
        ImageView iv = (ImageView) rl.getChildAt(1);
        iv.setImageResource(R.drawable.wrong);
        iv.setVisibility(View.VISIBLE);
        for(char x : a){
            switch (x){
                case 'a':
                case '1':
                    c1.setCardBackgroundColor(green);
                    rl = (RelativeLayout) c1.getChildAt(0);
                    ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                    ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                    break;
                case 'b':
                case '2':
                    c2.setCardBackgroundColor(green);
                    rl = (RelativeLayout) c2.getChildAt(0);
                    ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                    ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                    break;
                case 'c':
                case '3':
                    c3.setCardBackgroundColor(green);
                    rl = (RelativeLayout) c3.getChildAt(0);
                    ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                    ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                    break;
                case 'd':
                case '4':
                    c4.setCardBackgroundColor(green);
                    rl = (RelativeLayout) c4.getChildAt(0);
                    ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                    ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                    break;
                // Any entry other than a to d or 1 to 4, such as 'e' or '5', lands on c5.
                default:
                    c5.setCardBackgroundColor(green);
                    rl = (RelativeLayout) c5.getChildAt(0);
                    ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                    ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
            }
        }
        explanation.setText(START_TEXT_ALIGN + getExplanation() + END_TEXT_ALIGN);
    }

    /**
     * Counts one correct pick down. While picks remain, the clicked card turns orange as partial
     * credit; when the count reaches zero, every correct card turns green and the explanation
     * appears. For example, with "a:c" correctAnswer starts at 2, the first right pick leaves 1
     * and turns orange, and the second reaches 0 and greens both cards.
     */
    private void rightMcq(View v,List<Character> a){
        correctAnswer-=1;
        CardView cd = (CardView) v;
        // Orange and green cards ignore clicks, so the same card can never decrement the count
        // twice.
        if(correctAnswer>0)
            cd.setCardBackgroundColor(orange);
        else{
            for(char x : a){
                switch (x){
                    case 'a':
                    case '1':
                        c1.setCardBackgroundColor(green);
                        RelativeLayout rl = (RelativeLayout) c1.getChildAt(0);
                        ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                        ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                        break;
                    case 'b':
                    case '2':
                        c2.setCardBackgroundColor(green);
                        rl = (RelativeLayout) c2.getChildAt(0);
                        ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                        ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                        break;
                    case 'c':
                    case '3':
                        c3.setCardBackgroundColor(green);
                        rl = (RelativeLayout) c3.getChildAt(0);
                        ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                        ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                        break;
                    case 'd':
                    case '4':
                        c4.setCardBackgroundColor(green);
                        rl = (RelativeLayout) c4.getChildAt(0);
                        ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                        ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                        break;
                    default:
                        c5.setCardBackgroundColor(green);
                        rl = (RelativeLayout) c5.getChildAt(0);
                        ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
                        ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
                }
            }
            explanation.setText(START_TEXT_ALIGN + getExplanation() + END_TEXT_ALIGN);
        }
    }

    /**
     * Incrementing rightAnswerCount is what lets setAnswer skip wrongAnswer on this click.
     */
    void rightAnswer(View v) {
        rightAnswerCount = rightAnswerCount + 1;
        CardView cd = (CardView) v;
        cd.setCardBackgroundColor(green);
        RelativeLayout rl = (RelativeLayout) cd.getChildAt(0);
        ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
        ImageView iv = (ImageView) rl.getChildAt(1);
        iv.setVisibility(View.VISIBLE);
        explanation.setText(START_TEXT_ALIGN + getExplanation() + END_TEXT_ALIGN);
    }

    /**
     * Marks the clicked card red with the wrong icon, then finds the correct card from the first
     * answer and turns it green before showing the explanation.
     */
    void wrongAnswer(View v) {
        CardView cd = (CardView) v;
        cd.setCardBackgroundColor(red);
        RelativeLayout rl = (RelativeLayout) cd.getChildAt(0);
        ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
        ImageView iv = (ImageView) rl.getChildAt(1);
        iv.setImageResource(R.drawable.wrong);
        iv.setVisibility(View.VISIBLE);
        // Letters and their digit forms map to the same card; any other character falls back to
        // c1.
        char answerLetter = Character.toLowerCase(getLetter((getAnswer()).get(0)));
        switch (answerLetter) {
            case 'a':
                cd = c1; break;
            case 'b':
                cd = c2; break;
            case 'c':
                cd = c3; break;
            case 'd':
                cd = c4; break;
            case 'e':
            case '5':
                cd = c5; break;
            case '1':
                cd = c1; break;
            case '2':
                cd = c2; break;
            case '3':
                cd = c3; break;
            case '4':
                cd = c4; break;
            default:
                cd = c1;
        }
        cd.setCardBackgroundColor(green);
        rl = (RelativeLayout) cd.getChildAt(0);
        ((MathView)rl.getChildAt(0)).setTextColor("#ffffff");
        ((ImageView)rl.getChildAt(1)).setVisibility(View.VISIBLE);
        explanation.setText(START_TEXT_ALIGN + getExplanation() + END_TEXT_ALIGN);
    }

    /**
     * Scans the whole string for a letter first and only then for a digit, returning 'a' when
     * neither exists. For example "(2) b" gives 'b' and "(2)" gives '2', while an empty string
     * gives 'a'.
     */
    char getLetter(String s) {
        char[] chars = s.toCharArray();
        for (char value : chars)
            if (Character.isLetter(value)) return value;
        chars = s.toCharArray();
        for (char value : chars)
            if (Character.isDigit(value)) return value;

        return 'a';
    }


    /**
     * Returns "" when the index is missing or not readable as a string.
     */
    String getStringFromArray(int i) {
        String choice = "";
        try {
            choice = choices.getString(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return choice;
    }

    /**
     * Returns "" on a missing index, which the length test in setUpFragment treats as no image.
     */
    String getChoiceImageUrlFromArray(int i) {
        String url = "";
        try {
            url = choiceImages.getString(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * The Hindi flag picks which options array is returned; a Hindi question without "OH" keeps
     * the "O" options. With no options to show, an empty array is returned.
     */
    JSONArray getChoiceArray() {
        JSONArray obj = new JSONArray();
        try {
            if (jsonObject.has(OPTION_KEY))
                obj = jsonObject.getJSONArray(OPTION_KEY);
            if (isHindi)
                obj = jsonObject.getJSONArray(OPTION_HINDI_KEY);
            else
                obj = jsonObject.getJSONArray(OPTION_KEY);
        } catch (final JSONException e) {
            System.out.println("Meow : " + e);
        }
        return obj;
    }

    /**
     * Returns null rather than an empty array when "OI" is absent; setUpFragment checks for that
     * null before reading any image URL.
     */
    private JSONArray getChoiceImage() {
        JSONArray obj = null;
        try {
            obj = jsonObject.getJSONArray(OPTION_IMAGE_KEY);
        } catch (final JSONException e) { }
        return obj;
    }

    /**
     * Reads "EH" in Hindi mode and "E" otherwise; a missing key yields an empty explanation.
     */
    String getExplanation() {
        String s = "";
        try {
            if (isHindi)
                s = jsonObject.getString("EH");
            else
                s = jsonObject.getString("E");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Does a two-step lookup: the question's "P" or "PH" value is used as a key into the passage
     * object. For example {"P":"p3"} reads passageJsonObject's "p3" entry. In Hindi mode a missing
     * "PH" yields "" even though the card was shown because "P" exists.
     */
    String getPassage() {
        String s = "";
        try {
            if (isHindi) {
                s = passageJsonObject.getString(jsonObject.getString("PH"));
            } else {
                s = passageJsonObject.getString(jsonObject.getString("P"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s;
    }

    String getQuestion() {
        // Resetting correctAnswer to 0 lets the next getAnswer reseed it with the number of
        // answers.
        correctAnswer = 0;
        String s = "";
        try {
            if (isHindi) {
                s = jsonObject.getString(QUESTION_HINDI_KEY);
            } else {
                s = jsonObject.getString(QUESTION_KEY);
            }
        } catch (JSONException e) {
            System.out.println("Ques : " + e);
        }
        return s;
    }

    /**
     * Returns "" when "QI" is absent, which suppresses the question image.
     */
    String getQuestionImageUrl() {
        String s = "";
        try {
            s = jsonObject.getString(QUESTION_IMAGE_KEY);
        } catch (JSONException e) {
            System.out.println("Ques : " + e);
        }
        return s;
    }

    /**
     * Splits "A" on colons and sets isMcq when more than one part results. It seeds correctAnswer
     * only when that is zero, so the repeated calls made on every click do not undo progress. For
     * example "b:d" gives ["b","d"], isMcq true and correctAnswer 2. A missing "A" gives [""],
     * which is a single answer that getLetter reads as 'a'.
     */
    List<String> getAnswer() {
        List<String> s = new ArrayList<>();
        try {
            s = Arrays.asList(jsonObject.getString(ANSWER_KEY).split(COLON));
            isMcq = s.size() > 1;
        } catch (JSONException e) {
            isMcq = false;
            // Only this branch calls add, where s is still the ArrayList; the list returned by
            // Arrays.asList is fixed-size.
            s.add("");
            e.printStackTrace();
        }
        if(correctAnswer ==0)
            correctAnswer = s.size();
        return s;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            passageJsonObject = new JSONObject(getArguments().getString("PassageObject"));
            jsonObject = new JSONObject(getArguments().getString("QuestionObject"));
            isHindi = getArguments().getBoolean("lang");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        c1.setOnClickListener(v -> {
            int col = c1.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                // rightAnswerCount is reset so that wrongAnswer fires only when no rightAnswer ran on
                // this click. getAnswer is called before setAnswer to refresh isMcq and correctAnswer.
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'a';
                setAnswer(v);
            }
        });

        c2.setOnClickListener(v -> {
            int col = c2.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'b';
                setAnswer(v);
            }
        });
        c3.setOnClickListener(v -> {
            int col = c3.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'c';
                setAnswer(v);
            }
        });
        c4.setOnClickListener(v -> {
            int col = c4.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'd';
                setAnswer(v);
            }
        });
        c5.setOnClickListener(v -> {
            int col = c5.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'e';
                setAnswer(v);
            }
        });
        // The text-view handlers pass the card rather than the tapped view, because marking casts
        // the view to CardView and compares its id with the card ids.
        t1.setOnClickListener(v -> {
            int col = c1.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'a';
                setAnswer(c1);
            }
        });
        t2.setOnClickListener(v -> {
            int col = c2.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'b';
                setAnswer(c2);
            }
        });
        t3.setOnClickListener(v -> {
            int col = c3.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'c';
                setAnswer(c3);
            }
        });
        t4.setOnClickListener(v -> {
            int col = c4.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'd';
                setAnswer(c4);
            }
        });
        t5.setOnClickListener(v -> {
            int col = c5.getCardBackgroundColor().getDefaultColor();
            if (col != orange && col != green) {
                rightAnswerCount = 0;
                getAnswer();
                clickedOption = 'e';
                setAnswer(c5);
            }
        });
    }

    /**
     * Inflates the layout and binds every view that setUpFragment and the click handlers read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);

        ql = rootView.findViewById(R.id.ql1);

        ol1 = rootView.findViewById(R.id.ol1);
        ol2 = rootView.findViewById(R.id.ol2);
        ol3 = rootView.findViewById(R.id.ol3);
        ol4 = rootView.findViewById(R.id.ol4);
        ol5 = rootView.findViewById(R.id.ol5);


        c1 = rootView.findViewById(R.id.c1);
        t1 = rootView.findViewById(R.id.c1t);

        c2 = rootView.findViewById(R.id.c2);
        t2 = rootView.findViewById(R.id.c2t);

        c3 = rootView.findViewById(R.id.c3);
        t3 = rootView.findViewById(R.id.c3t);

        c4 = rootView.findViewById(R.id.c4);
        t4 = rootView.findViewById(R.id.c4t);

        c5 = rootView.findViewById(R.id.c5);
        t5 = rootView.findViewById(R.id.c5t);

        question = rootView.findViewById(R.id.questionText);

        explanation = rootView.findViewById(R.id.exp);

        card = rootView.findViewById(R.id.cardView);

        // The question MathView exposes WebView settings, so zoom can be turned on for long or
        // dense questions.
        question.getSettings().setSupportZoom(true);
        question.getSettings().setBuiltInZoomControls(true);

        // onCreateView runs on the UI thread, so runOnUiThread runs setUpFragment immediately,
        // before the root view is returned. With no activity attached, setup is skipped.
        if(getActivity()!=null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setUpFragment();
                }
            });
        return rootView;
    }

    /**
     * Forwards the URI to the host only while a listener is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Clearing the listener means onButtonPressed sends nothing to a detached host.
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the host activity, which receives URIs sent through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
