/*
 * Shows one attempted question for review: the question, four options, an explanation and an
 * optional button that opens a linked paragraph. The correct option is marked dark green, and a
 * different answer given by the user is marked dark red. The question and the paragraph collection
 * arrive as JSON strings in the arguments and are parsed in onViewCreated. isHindi selects the
 * H-suffixed keys. The host activity must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAttemptBasicView extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnFragmentInteractionListener mListener;
    TextView optionA, optionB, optionC, optionD, question, explanation;
    CardView optionCard1, optionCard2, optionCard3, optionCard4;
    JSONArray options;
    int index;
    String objectS;
    JSONObject object;
    Button paraButton;
    /**
     * white holds fully transparent black, with alpha 0.
     */
    private int green, red, orange, white;
    String paraObjectS;
    JSONObject paraObject;
    String para,explanationText;
    private Boolean isHindi;
    /**
     * Stays null when parsing fails before the answer switch, or when the first character of A is
     * not 1 to 4 or a to d.
     */
    public TextView correctTextView;

    public ViewAttemptBasicView() {
        // Required empty public constructor
    }

    /**
     * object and paraObject are JSON text, not parsed objects.
     */
    public static ViewAttemptBasicView newInstance(int index, String object,String paraObject, Boolean isHindi) {
        ViewAttemptBasicView fragment = new ViewAttemptBasicView();
        Bundle args = new Bundle();
        args.putInt("index",index);
        args.putString("object",object);
        args.putString("paraObject",paraObject);
        args.putBoolean("isHindi",isHindi);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads EH in Hindi, otherwise E; a missing key is caught and gives "", so Html.fromHtml never
     * receives null.
     */
    String getExplanation(JSONObject object){
        String explanationText=null;
        try {
            if (isHindi) {
                explanationText = object.getString("EH");
            }
            else {
                explanationText = object.getString("E");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return explanationText==null? "" : explanationText;
    }

    private void setAnswers(){

        // The correct option gets a dark green background and the correct icon at its end.
        correctTextView.setBackgroundColor(Color.parseColor("#228B22"));
        correctTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,ResourcesCompat.getDrawable(getResources(),R.drawable.correct,null),null);
        explanation.setText(Html.fromHtml(explanationText));
        TextView userTextView;
        // With no UA key the question was left unanswered, and only the correct option is marked.
        if(object.has("UA")){
            try {
                String userAnswer = object.getString("UA").toLowerCase();
                // A case-insensitive comparison with the whole A string; only a differing answer
                // is marked, and any value other than a, b or c marks option D.
                if(!userAnswer.equals(object.getString("A").toLowerCase())) {
                    switch (userAnswer) {
                        case "a":
                            userTextView = optionA;
                            break;
                        case "b":
                            userTextView = optionB;
                            break;
                        case "c":
                            userTextView = optionC;
                            break;
                        default:
                            userTextView = optionD;
                            break;
                    }
                    userTextView.setBackgroundColor(Color.parseColor("#8B0000"));
                    userTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,ResourcesCompat.getDrawable(getResources(),R.drawable.wrong,null),null);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        green=Color.parseColor("#4caf50");
        red=Color.parseColor("#d50000");
        orange=Color.parseColor("#ff944d");
        white=Color.parseColor("#00000000");
        optionA=v.findViewById(R.id.a);
        optionB=v.findViewById(R.id.b);
        optionC=v.findViewById(R.id.c);
        optionD=v.findViewById(R.id.d);
        explanation=v.findViewById(R.id.exp);
        optionCard1=v.findViewById(R.id.c1);
        optionCard2=v.findViewById(R.id.c2);
        optionCard3=v.findViewById(R.id.c3);
        optionCard4=v.findViewById(R.id.c4);

        question=v.findViewById(R.id.question);
        paraButton = v.findViewById(R.id.paraButton);
        paraButton.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        index = bundle.getInt("index",0);
        objectS =bundle.getString("object");
        paraObjectS = bundle.getString("paraObject");
        isHindi = bundle.getBoolean("isHindi");
        try {
            // A parse failure here jumps to the catch, leaving the options, the question and the
            // answer unset.
            object=new JSONObject(objectS);
            paraObject = new JSONObject(paraObjectS);
            options=object.getJSONArray("O");
            // Hindi uses OH only when it exists and otherwise keeps the English options, while the
            // question text needs QH.
            if(isHindi)
                if(object.has("OH")) {
                    options = object.getJSONArray("OH");
                }
            explanationText=getExplanation(object);
            // The options array needs at least four entries; fewer throws JSONException and stops
            // the setup.
            optionA.setText(Html.fromHtml(options.getString(0)));
            optionB.setText(Html.fromHtml(options.getString(1)));
            optionC.setText(Html.fromHtml(options.getString(2)));
            optionD.setText(Html.fromHtml(options.getString(3)));

            if(isHindi){
                question.setText(Html.fromHtml(object.getString("QH")));
            }
            else {
                question.setText(Html.fromHtml(object.getString("Q")));}

            // Only the first character counts, lowercased, so "B" or "2" both select optionB.
            char ans = Character.toLowerCase(object.getString("A").charAt(0));
            switch (ans){
                case '1':
                case 'a':
                    correctTextView=optionA;
                    break;
                case '2':
                case 'b':
                    correctTextView=optionB;
                    break;
                case '3':
                case 'c':
                    correctTextView=optionC;
                    break;
                case '4':
                case 'd':
                    correctTextView=optionD;
                    break;
            }

            // P or PH holds a key into paraObject whose value is the paragraph text.
            if(!isHindi && object.has("P")) {
                para = paraObject.getString(object.getString("P"));
                paraButton.setVisibility(View.VISIBLE);
            }
            else if(isHindi && object.has("PH")) {
                para = paraObject.getString(object.getString("PH"));
                paraButton.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the button stays hidden, and para is then null.
            paraButton.setOnClickListener((view) -> {
                Intent intent = new Intent(getContext(), testPara.class);
                intent.putExtra("para", para);
                startActivity(intent);
            });
            explanation.setVisibility(View.VISIBLE);
            explanation.setText(Html.fromHtml(explanationText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only when parsing above got as far as the correct option.
        if (correctTextView != null) setAnswers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_test_question_basic, container, false);
    }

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
            // The host must implement the listener, so attaching to any other context fails at
            // once.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
