/*
 * Shows one already-answered multiple-choice question, read back from JSON, with the correct
 * option and the user's pick marked. newInstance packs the question JSON, a passage map and a
 * language flag into the arguments. onViewCreated unpacks them after onCreateView has inflated the
 * layout, binds the views, and fills in the question, four options, an optional image and an
 * optional passage button. It also records which option's views belong to the correct answer.
 * setAnswers then paints the correct option green, shows the explanation and, when the stored user
 * answer differs, paints that option red.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.zanvent.mathview.MathView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ViewAttemptMathView.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class ViewAttemptMathView extends Fragment {

    /**
     * Key of the question image URL inside the question JSON; getQuestionImageUrl returns an empty
     * string when it is absent.
     */
    private static final String QUESTION_IMAGE_KEY = "QI";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Question and option text is placed between this prefix and END_TEXT_ALIGN before it is
     * handed to a MathView.
     */
    private static final String START_TEXT_ALIGN = "<p style=\\\"text-align:left; padding:20px; \\\">";
    private static final String END_TEXT_ALIGN = "</p>";

    LinearLayout questionLayout;
    MathView optionA, optionB, optionC, optionD;
    private MathView question;
    /**
     * expl is filled by getExplanation before setAnswers shows it; para is filled only when the
     * question names a passage, and the passage button sends it to testPara.
     */
    String expl = "", para;
    private ImageView optionImage1, optionImage2, optionImage3, optionImage4, correctImageView;
    private RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4, correctLayout;
    /**
     * The correct* fields point at the views of whichever option the "A" key names. They stay null
     * when its first character is none of 1-4 or a-d, and onViewCreated checks this to decide
     * whether to call setAnswers.
     */
    public CardView optionCard1, optionCard2, optionCard3, optionCard4, correctCard;
    public MathView correctTextView;

    Button paraButton;
    JSONArray options;
    /**
     * object is the parsed question; setAnswers reads "A" and "UA" from it, so it must be parsed
     * before setAnswers runs.
     */
    JSONObject object, paraObject;
    String objectS, paraObjectS;
    int index;
    private boolean isHindi;

    private MathView explanation;

    private OnFragmentInteractionListener mListener;

    public ViewAttemptMathView() {
        // Required empty public constructor
    }

    /**
     * object is one question as a JSON string, and paraObject is a JSON map from passage key to
     * passage text. isHindi true selects the Hindi keys. A null isHindi throws a
     * NullPointerException when it is unboxed for putBoolean.
     */
    public static ViewAttemptMathView newInstance(int index, String object, String paraObject, Boolean isHindi) {
        // The keys put here are read back in onViewCreated, not in onCreate.
        ViewAttemptMathView fragment = new ViewAttemptMathView();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("object", object);
        args.putString("paraObject", paraObject);
        args.putBoolean("isHindi", isHindi);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Needs object, correctLayout and correctImageView, all set by onViewCreated before it calls
     * this.
     */
    private void setAnswers() {

        // The correct option gets the green background and tick image whether or not the user
        // chose it.
        correctLayout.setBackgroundColor(Color.parseColor("#228B22"));
        correctImageView.setImageResource(R.drawable.correct);
        correctImageView.setVisibility(View.VISIBLE);
        //Set Explanation
        explanation.setText(expl);
        explanation.setVisibility(View.VISIBLE);

        // Without a "UA" key only the correct answer is marked. Both values are lowercased, so "B"
        // and "b" count as the same answer, and equal values draw nothing red.
        if (object.has("UA")) {
            try {
                String selectedOption = object.getString("UA").toLowerCase();
                String correctAnswer = object.getString("A").toLowerCase();
                if (!selectedOption.equals(correctAnswer)) {
                    // "a", "b" and "c" mark options one to three; any other value, "d" included,
                    // falls to the default branch and marks option four. Example: UA "c" with A
                    // "a" gives option three red and option one green.
                    switch (selectedOption) {
                        case "a":
                        case "b":
                        case "c":
                            switch (selectedOption) {
                                case "a":
                                    optionImage1.setImageResource(R.drawable.wrong);
                                    optionImage1.setVisibility(View.VISIBLE);
                                    optionLayout1.setBackgroundColor(Color.parseColor("#8B0000"));
                                    break;
                                case "b":
                                    optionImage2.setImageResource(R.drawable.wrong);
                                    optionImage2.setVisibility(View.VISIBLE);
                                    optionLayout2.setBackgroundColor(Color.parseColor("#8B0000"));
                                    break;
                                case "c":
                                    optionImage3.setImageResource(R.drawable.wrong);
                                    optionImage3.setVisibility(View.VISIBLE);
                                    optionLayout3.setBackgroundColor(Color.parseColor("#8B0000"));
                                    break;
                            }
                            break;
                        default:
                            optionImage4.setImageResource(R.drawable.wrong);
                            optionImage4.setVisibility(View.VISIBLE);
                            optionLayout4.setBackgroundColor(Color.parseColor("#8B0000"));
                    }
                }
            } catch (JSONException e) {
                // A failing getString here leaves the green marking already drawn in place.
                e.printStackTrace();
            }
        }

    }

    /**
     * In Hindi mode only "EH" is read, with no fallback to "E"; a missing key prints the stack
     * trace and returns "", so the explanation view is shown empty.
     */
    String getExplanation(JSONObject object) {
        String exp = "";
        try {
            if (isHindi) {
                exp = object.getString("EH");
            } else {
                exp = object.getString("E");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return exp;
    }

    /**
     * Runs after onCreateView has inflated fragment_test_question, so every findViewById below
     * resolves against that layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        questionLayout = view.findViewById(R.id.ql1);
        optionA = view.findViewById(R.id.a);
        optionB = view.findViewById(R.id.b);
        optionC = view.findViewById(R.id.c);
        optionD = view.findViewById(R.id.d);
        optionImage1 = view.findViewById(R.id.i1);
        optionImage2 = view.findViewById(R.id.i2);
        optionImage3 = view.findViewById(R.id.i3);
        optionImage4 = view.findViewById(R.id.i4);
        optionLayout1 = view.findViewById(R.id.ll1);
        optionLayout2 = view.findViewById(R.id.ol2);
        optionLayout3 = view.findViewById(R.id.ol3);
        optionLayout4 = view.findViewById(R.id.ol4);
        optionCard1 = view.findViewById(R.id.c1);
        optionCard2 = view.findViewById(R.id.c2);
        optionCard3 = view.findViewById(R.id.c3);
        optionCard4 = view.findViewById(R.id.c4);
        question = view.findViewById(R.id.question);
        explanation = view.findViewById(R.id.exp);
        paraButton = view.findViewById(R.id.paraButton);
        // Hidden until the question is found to name a passage further down.
        paraButton.setVisibility(View.GONE);
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments is null and the next line throws.
        Bundle args = getArguments();
        index = args.getInt("index", 0);
        objectS = args.getString("object");
        paraObjectS = args.getString("paraObject");
        // getBoolean defaults to false, so a missing flag selects the English keys.
        isHindi = args.getBoolean("isHindi");




        // A JSONException anywhere below stops the rest of this block; setAnswers then runs only
        // if the correct option was picked.
        try {
            object = new JSONObject(objectS);
            paraObject = new JSONObject(paraObjectS);
            String que;
            // "O" must exist even in Hindi mode; "OH" replaces it only when present.
            options = object.getJSONArray("O");
            if (isHindi && object.has("OH")) {
                options = object.getJSONArray("OH");
            }
            expl = getExplanation(object);
            // getString throws when the array has fewer than four entries, which skips the rest of
            // the block and leaves correctLayout null, so setAnswers does not run.
            optionA.setText(START_TEXT_ALIGN + options.getString(0) + END_TEXT_ALIGN);
            optionB.setText(START_TEXT_ALIGN + options.getString(1) + END_TEXT_ALIGN);
            optionC.setText(START_TEXT_ALIGN + options.getString(2) + END_TEXT_ALIGN);
            optionD.setText(START_TEXT_ALIGN + options.getString(3) + END_TEXT_ALIGN);
            // Hindi mode reads "QH" with no fallback to "Q".
            if (isHindi) {
                que = START_TEXT_ALIGN + object.getString("QH") + END_TEXT_ALIGN;
            } else {
                que = START_TEXT_ALIGN + object.getString("Q") + END_TEXT_ALIGN;
            }

            question.setText(que);

            String url = getQuestionImageUrl(object);
            // A URL of six characters or fewer, including the empty string returned for a missing
            // key, adds no image. Otherwise a centred ImageView is created in code, appended to
            // the question layout, and filled by Picasso asynchronously.
            if(url.length()>6)
            {
                LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity= Gravity.CENTER_HORIZONTAL;
                ImageView questionImage= new ImageView(getContext());
                questionImage.setLayoutParams(params);
                questionLayout.addView(questionImage);
                Picasso.get().load(url).into(questionImage);
            }
            // Only the first character of "A" counts, lowercased, so "B", "b" and "2" all select
            // option two; an empty "A" makes charAt throw.
            char correctOption = Character.toLowerCase(object.getString("A").charAt(0));
            switch (correctOption) {
                case '1':
                case 'a':
                    correctTextView = optionA;
                    correctCard = optionCard1;
                    correctImageView = optionImage1;
                    correctLayout = optionLayout1;
                    break;
                case '2':
                case 'b':
                    correctTextView = optionB;
                    correctCard = optionCard2;
                    correctImageView = optionImage2;
                    correctLayout = optionLayout2;
                    break;
                case '3':
                case 'c':
                    correctTextView = optionC;
                    correctCard = optionCard3;
                    correctImageView = optionImage3;
                    correctLayout = optionLayout3;
                    break;
                case '4':
                case 'd':
                    correctTextView = optionD;
                    correctCard = optionCard4;
                    correctImageView = optionImage4;
                    correctLayout = optionLayout4;
                    break;

            }
            // The passage key comes from "P", or from "PH" in Hindi mode, and is then looked up in
            // paraObject. A key absent there throws before the click listener is set, though the
            // correct option is already recorded.
            if (!isHindi && object.has("P")) {
                para = paraObject.getString(object.getString("P"));
                paraButton.setVisibility(View.VISIBLE);
            } else if (isHindi && object.has("PH")) {
                para = paraObject.getString(object.getString("PH"));
                paraButton.setVisibility(View.VISIBLE);
            }
            // The listener reads para at click time and passes it to testPara under the "para"
            // extra.
            paraButton.setOnClickListener(view1 -> {
                Intent intent = new Intent(getContext(), testPara.class);
                intent.putExtra("para", para);
                startActivity(intent);
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // setAnswers runs only when the answer key matched one of the four options.
        if (correctLayout != null) setAnswers();

    }

    /**
     * Returns the "QI" string, or an empty string after printing the exception when the key is
     * missing.
     */
    String getQuestionImageUrl(JSONObject object) {
        String url = "";
        try {
            url = object.getString(QUESTION_IMAGE_KEY);


        } catch (JSONException e) {

            System.out.println("Ques : "+e);
        }

        return url;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_test_question, container, false);
    }

    /**
     * Forwards the uri only while attached; mListener is null before onAttach and after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Attaching to an activity that does not implement OnFragmentInteractionListener throws a
     * RuntimeException.
     */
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
        super.onDetach();
        // Clearing the reference stops onButtonPressed from calling into a detached activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the Uri it was given.
         */
        void onFragmentInteraction(Uri uri);
    }
}
