/*
 * Gives typed access to the fragment_quiz layout, whose root is a ScrollView, by exposing 26 of
 * its descendants as public final fields. These include five MaterialCardView and MathView pairs,
 * five ImageViews and five RelativeLayouts, plus several containers and MathViews. Callers get an
 * instance from inflate, which builds the tree and passes it to bind, or by calling bind directly
 * on a tree they already have. bind checks every required ID in a fixed order and stops at the
 * first one missing. Because the constructor is private and only bind calls it, any instance holds
 * a full set of non-null views.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.card.MaterialCardView;
import com.zanvent.mathview.MathView;

@SuppressWarnings("ALL")
public final class FragmentQuizBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which narrows the ViewBinding return type
     * to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialCardView c1;

    @NonNull
    public final MathView c1t;

    @NonNull
    public final MaterialCardView c2;

    @NonNull
    public final MathView c2t;

    @NonNull
    public final MaterialCardView c3;

    @NonNull
    public final MathView c3t;

    @NonNull
    public final MaterialCardView c4;

    @NonNull
    public final MathView c4t;

    @NonNull
    public final MaterialCardView c5;

    @NonNull
    public final MathView c5t;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout choiceLayout;

    @NonNull
    public final MathView exp;

    @NonNull
    public final ImageView i1;

    @NonNull
    public final ImageView i2;

    @NonNull
    public final ImageView i3;

    @NonNull
    public final ImageView i4;

    @NonNull
    public final ImageView i5;

    @NonNull
    public final RelativeLayout ol1;

    @NonNull
    public final RelativeLayout ol2;

    @NonNull
    public final RelativeLayout ol3;

    @NonNull
    public final RelativeLayout ol4;

    @NonNull
    public final RelativeLayout ol5;

    @NonNull
    public final LinearLayout ql1;

    @NonNull
    public final CardView questionCard;

    @NonNull
    public final MathView questionText;

    /**
     * The 27 parameters are the root plus 26 children, and they are assigned to the fields of the
     * same names one to one. bind must pass the children in this exact order, because several
     * share a type, so a swapped argument would still compile and leave two fields pointing at the
     * wrong views.
     */
    private FragmentQuizBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView c1,
            @NonNull MathView c1t, @NonNull MaterialCardView c2, @NonNull MathView c2t,
            @NonNull MaterialCardView c3, @NonNull MathView c3t, @NonNull MaterialCardView c4,
            @NonNull MathView c4t, @NonNull MaterialCardView c5, @NonNull MathView c5t,
            @NonNull MaterialCardView cardView, @NonNull LinearLayout choiceLayout,
            @NonNull MathView exp, @NonNull ImageView i1, @NonNull ImageView i2,
            @NonNull ImageView i3, @NonNull ImageView i4, @NonNull ImageView i5,
            @NonNull RelativeLayout ol1, @NonNull RelativeLayout ol2, @NonNull RelativeLayout ol3,
            @NonNull RelativeLayout ol4, @NonNull RelativeLayout ol5, @NonNull LinearLayout ql1,
            @NonNull CardView questionCard, @NonNull MathView questionText) {
        this.rootView = rootView;
        this.c1 = c1;
        this.c1t = c1t;
        this.c2 = c2;
        this.c2t = c2t;
        this.c3 = c3;
        this.c3t = c3t;
        this.c4 = c4;
        this.c4t = c4t;
        this.c5 = c5;
        this.c5t = c5t;
        this.cardView = cardView;
        this.choiceLayout = choiceLayout;
        this.exp = exp;
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.ol1 = ol1;
        this.ol2 = ol2;
        this.ol3 = ol3;
        this.ol4 = ol4;
        this.ol5 = ol5;
        this.ql1 = ql1;
        this.questionCard = questionCard;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters apply to the root, and the
        // caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the layout's own ScrollView. With true,
        // LayoutInflater returns the parent, and the cast in bind would fail for any parent that
        // is not a ScrollView.
        View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
        if (attachToParent) {
            // Adding the view here, after inflating, instead of inside the inflater, is what lets
            // the root still be bound below. A null parent together with attachToParent set to
            // true throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuizBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The block exits in one of two ways: it returns a finished binding, or it breaks out with
        // id naming the failing view. Lookups run top to bottom, so the first absent ID in this
        // order is the one reported, even if several are missing.
        missingId: {
            // Cards and their MathViews are checked alternately, c1, c1t, c2, c2t and so on up to
            // c5t. So a layout lacking both c2 and c1t reports c1t, and one lacking only c5t
            // passes nine checks before failing.
            id = R.id.c1;
            MaterialCardView c1 = ViewBindings.findChildViewById(rootView, R.id.c1);
            if (c1 == null) {
                break missingId;
            }

            id = R.id.c1t;
            MathView c1t = ViewBindings.findChildViewById(rootView, R.id.c1t);
            if (c1t == null) {
                break missingId;
            }

            id = R.id.c2;
            MaterialCardView c2 = ViewBindings.findChildViewById(rootView, R.id.c2);
            if (c2 == null) {
                break missingId;
            }

            id = R.id.c2t;
            MathView c2t = ViewBindings.findChildViewById(rootView, R.id.c2t);
            if (c2t == null) {
                break missingId;
            }

            id = R.id.c3;
            MaterialCardView c3 = ViewBindings.findChildViewById(rootView, R.id.c3);
            if (c3 == null) {
                break missingId;
            }

            id = R.id.c3t;
            MathView c3t = ViewBindings.findChildViewById(rootView, R.id.c3t);
            if (c3t == null) {
                break missingId;
            }

            id = R.id.c4;
            MaterialCardView c4 = ViewBindings.findChildViewById(rootView, R.id.c4);
            if (c4 == null) {
                break missingId;
            }

            id = R.id.c4t;
            MathView c4t = ViewBindings.findChildViewById(rootView, R.id.c4t);
            if (c4t == null) {
                break missingId;
            }

            id = R.id.c5;
            MaterialCardView c5 = ViewBindings.findChildViewById(rootView, R.id.c5);
            if (c5 == null) {
                break missingId;
            }

            id = R.id.c5t;
            MathView c5t = ViewBindings.findChildViewById(rootView, R.id.c5t);
            if (c5t == null) {
                break missingId;
            }

            // cardView is declared MaterialCardView while questionCard below is a plain CardView.
            // If the view found under an ID is not of the declared type, the assignment throws
            // ClassCastException instead of taking the missing-ID path.
            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.choiceLayout;
            LinearLayout choiceLayout = ViewBindings.findChildViewById(rootView, R.id.choiceLayout);
            if (choiceLayout == null) {
                break missingId;
            }

            id = R.id.exp;
            MathView exp = ViewBindings.findChildViewById(rootView, R.id.exp);
            if (exp == null) {
                break missingId;
            }

            // The five ImageViews are checked in index order after the cards, so any missing
            // i-view is reported only once all card lookups above have succeeded.
            id = R.id.i1;
            ImageView i1 = ViewBindings.findChildViewById(rootView, R.id.i1);
            if (i1 == null) {
                break missingId;
            }

            id = R.id.i2;
            ImageView i2 = ViewBindings.findChildViewById(rootView, R.id.i2);
            if (i2 == null) {
                break missingId;
            }

            id = R.id.i3;
            ImageView i3 = ViewBindings.findChildViewById(rootView, R.id.i3);
            if (i3 == null) {
                break missingId;
            }

            id = R.id.i4;
            ImageView i4 = ViewBindings.findChildViewById(rootView, R.id.i4);
            if (i4 == null) {
                break missingId;
            }

            id = R.id.i5;
            ImageView i5 = ViewBindings.findChildViewById(rootView, R.id.i5);
            if (i5 == null) {
                break missingId;
            }

            // The five RelativeLayouts follow in the same index order. The constructor receives
            // them after the ImageViews, matching its parameter list.
            id = R.id.ol1;
            RelativeLayout ol1 = ViewBindings.findChildViewById(rootView, R.id.ol1);
            if (ol1 == null) {
                break missingId;
            }

            id = R.id.ol2;
            RelativeLayout ol2 = ViewBindings.findChildViewById(rootView, R.id.ol2);
            if (ol2 == null) {
                break missingId;
            }

            id = R.id.ol3;
            RelativeLayout ol3 = ViewBindings.findChildViewById(rootView, R.id.ol3);
            if (ol3 == null) {
                break missingId;
            }

            id = R.id.ol4;
            RelativeLayout ol4 = ViewBindings.findChildViewById(rootView, R.id.ol4);
            if (ol4 == null) {
                break missingId;
            }

            id = R.id.ol5;
            RelativeLayout ol5 = ViewBindings.findChildViewById(rootView, R.id.ol5);
            if (ol5 == null) {
                break missingId;
            }

            id = R.id.ql1;
            LinearLayout ql1 = ViewBindings.findChildViewById(rootView, R.id.ql1);
            if (ql1 == null) {
                break missingId;
            }

            // The resource is named question_card while the field is questionCard, so a failure
            // here names question_card in the message, not the field.
            id = R.id.question_card;
            CardView questionCard = ViewBindings.findChildViewById(rootView, R.id.question_card);
            if (questionCard == null) {
                break missingId;
            }

            id = R.id.questionText;
            MathView questionText = ViewBindings.findChildViewById(rootView, R.id.questionText);
            if (questionText == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all 26 lookups succeed. A wrong root type
            // therefore fails with ClassCastException, not with the missing-ID exception.
            return new FragmentQuizBinding((ScrollView) rootView, c1, c1t, c2, c2t, c3, c3t, c4,
                    c4t, c5, c5t, cardView, choiceLayout, exp, i1, i2, i3, i4, i5, ol1, ol2, ol3,
                    ol4, ol5, ql1, questionCard, questionText);
        }
        // Reached only through a break, with id set to the last lookup attempted. That ID is
        // turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
