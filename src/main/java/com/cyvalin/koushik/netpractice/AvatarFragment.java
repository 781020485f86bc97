/*
 * A picker for one of nine avatar images. Arguments from newInstance carry a sex and a preselected
 * index. onCreate reads them, and onCreateView loads the male or female image set into a 3x3 grid
 * of ImageViews. Taps build avatarID from a sex letter plus the tapped position, and move a
 * highlight square. setSquarePosition uses squareList, which is only filled in onCreateView, so it
 * must run after the view exists. The host activity must implement OnFragmentInteractionListener,
 * or attaching fails.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

public class AvatarFragment extends Fragment {

    private static final String ARG_SEX = "param1";
    private String mParam2;
    String avatarSex;
    public String avatarID = "";
    int selectedIndex;
    public String sex;
    ImageView[] imageList;
    View[] squareList;
    /**
     * currentIndex starts at 5, so the first setSquarePosition call fades square index 5, which is
     * already transparent after onCreateView.
     */
    int currentIndex = 5, lastIndex;
    private OnFragmentInteractionListener mListener;
    View square;
    /**
     * Index i holds the image for grid cell i, for cells 0 to 8 and for each sex; onCreateView
     * relies on both arrays having nine entries.
     */
    private String[] malePathArray = {
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm3.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm4.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm5.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm6.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm7.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm8.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Fm9.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    };
    private String[] femalePathArray = {
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff3.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff4.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff5.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff6.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff7.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff8.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/Avatars%2Ff9.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    };

    /**
     * The sex string should be "male" for the male set; any other value selects the female set. A
     * negative selectedIndex makes onCreateView highlight index 5.
     */
    public static AvatarFragment newInstance(String sex, int selectedIndex) {
        AvatarFragment fragment = new AvatarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SEX, sex);
        args.putInt("index", selectedIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments sex stays null, and the sex.equals call in onCreateView then throws a
        // NullPointerException.
        if (getArguments() != null) {
            sex = getArguments().getString(ARG_SEX);
            selectedIndex = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_avatar, container, false);
        // The order of this array matters: imageList[i] receives the image at path index i.
        imageList = new ImageView[]{
                view.findViewById(R.id.item1),
                view.findViewById(R.id.item2),
                view.findViewById(R.id.item3),
                view.findViewById(R.id.item4),
                view.findViewById(R.id.item5),
                view.findViewById(R.id.item6),
                view.findViewById(R.id.item7),
                view.findViewById(R.id.item8),
                view.findViewById(R.id.item9)
        };
        // squareList[i] is the highlight overlay for imageList[i], and setSquarePosition addresses
        // it by the same index.
        squareList = new View[]{
                view.findViewById(R.id.square1),
                view.findViewById(R.id.square2),
                view.findViewById(R.id.square3),
                view.findViewById(R.id.square4),
                view.findViewById(R.id.square5),
                view.findViewById(R.id.square6),
                view.findViewById(R.id.square7),
                view.findViewById(R.id.square8),
                view.findViewById(R.id.square9)
        };
        // Every highlight starts fully transparent, so only the square later faded in by
        // setSquarePosition is visible.
        for (View current : squareList) {
            current.setAlpha(0.0f);
        }
        if (sex.equals("male")) {
            for (int i = 0; i < 9; i++) {
                // Picasso fetches each image asynchronously and fills the ImageView when it
                // arrives, so the grid can show before its images do.
                Picasso.get().load(malePathArray[i]).into(imageList[i]);
            }
        } else {
            for (int i = 0; i < 9; i++) {
                Picasso.get().load(femalePathArray[i]).into(imageList[i]);
            }
        }
        System.out.println(avatarID);
        // One shared listener serves all nine images and tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                avatarID = "";
                // The letter is reset on every tap so repeated taps don't append digits; tapping
                // the third male image gives "m3".
                avatarID = sex.equals("male") ? "m" : "f";
                // The digit is the 1-based position, while setSquarePosition takes the 0-based
                // index, so item3 adds "3" and highlights index 2.
                switch (id) {
                    case R.id.item1:
                        avatarID += "1";
                        setSquarePosition(0);
                        break;
                    case R.id.item2:
                        avatarID += "2";
                        setSquarePosition(1);
                        break;
                    case R.id.item3:
                        avatarID += "3";
                        setSquarePosition(2);
                        break;
                    case R.id.item4:
                        avatarID += "4";
                        setSquarePosition(3);
                        break;
                    case R.id.item5:
                        avatarID += "5";
                        setSquarePosition(4);
                        break;
                    case R.id.item6:
                        avatarID += "6";
                        setSquarePosition(5);
                        break;
                    case R.id.item7:
                        avatarID += "7";
                        setSquarePosition(6);
                        break;
                    case R.id.item8:
                        avatarID += "8";
                        setSquarePosition(7);
                        break;
                    case R.id.item9:
                        avatarID += "9";
                        setSquarePosition(8);
                        break;
                }
                System.out.println(avatarID);
            }
        };
        for (ImageView current : imageList) {
            current.setOnClickListener(onClickListener);
        }
        // A preselected index only moves the highlight; avatarID stays "" until the user taps an
        // image.
        if (selectedIndex > -1) {
            setSquarePosition(selectedIndex);
        } else {
            setSquarePosition(5);
        }
        return view;
    }

    /**
     * Fades out the square at the previous currentIndex and fades in the one at position. Calling
     * it with 2 after 5 fades square 5 out and square 2 in. A position outside 0..8 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setSquarePosition(int position) {
        lastIndex = currentIndex;
        currentIndex = position;
        squareList[lastIndex].animate().alpha(0.0f);
        lastIndex = position;
        squareList[position].animate().alpha(1.0f);
    }

    /**
     * Returns "" when nothing has been tapped since the view was created, otherwise a value such
     * as "f7".
     */
    public String getAvatarId() {
        System.out.println("Avatar ID : " + avatarID);
        return avatarID;
    }

    /**
     * Forwards the Uri to the host only while attached, because onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host doesn't implement the callback, so onButtonPressed
        // can rely on a listener being set.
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
        mListener = null;
    }

    /**
     * Converts scaled pixels to pixels using the display's scaled density, and the cast truncates
     * the result. At a scale of 1.5, 16sp becomes 24 px.
     */
    public static int spToPx(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Callback the host activity implements to receive the Uri sent by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
