/*
 * Binds the views of the fragment_basic_quiz layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and pass its top view to
 * bind. bind looks up every required child by id, stops at the first one that is absent and throws
 * with that id's resource name; otherwise it builds the binding through the private constructor.
 * The root must be a ScrollView because bind casts it, and no field is reassigned after
 * construction.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBasicQuizBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The ten fields from c1 to c5t alternate MaterialCardView and TextView, in the same order bind
   * looks them up.
   */
  @NonNull
  public final MaterialCardView c1;

  @NonNull
  public final TextView c1t;

  @NonNull
  public final MaterialCardView c2;

  @NonNull
  public final TextView c2t;

  @NonNull
  public final MaterialCardView c3;

  @NonNull
  public final TextView c3t;

  @NonNull
  public final MaterialCardView c4;

  @NonNull
  public final TextView c4t;

  @NonNull
  public final MaterialCardView c5;

  @NonNull
  public final TextView c5t;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final TextView exp;

  /**
   * A plain androidx CardView, unlike the MaterialCardView fields; bind finds it under the id
   * question_card.
   */
  @NonNull
  public final CardView questionCard;

  @NonNull
  public final TextView questionText;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private FragmentBasicQuizBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView c1,
      @NonNull TextView c1t, @NonNull MaterialCardView c2, @NonNull TextView c2t,
      @NonNull MaterialCardView c3, @NonNull TextView c3t, @NonNull MaterialCardView c4,
      @NonNull TextView c4t, @NonNull MaterialCardView c5, @NonNull TextView c5t,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout choiceLayout,
      @NonNull TextView exp, @NonNull CardView questionCard, @NonNull TextView questionText) {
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
    this.questionCard = questionCard;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with true returns parent
    // instead of the layout's own root, and bind needs the root. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_basic_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still set to the view that was not found; the return
    // inside is reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.c1;
      MaterialCardView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c1t;
      TextView c1t = ViewBindings.findChildViewById(rootView, id);
      if (c1t == null) {
        break missingId;
      }

      id = R.id.c2;
      MaterialCardView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c2t;
      TextView c2t = ViewBindings.findChildViewById(rootView, id);
      if (c2t == null) {
        break missingId;
      }

      id = R.id.c3;
      MaterialCardView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c3t;
      TextView c3t = ViewBindings.findChildViewById(rootView, id);
      if (c3t == null) {
        break missingId;
      }

      id = R.id.c4;
      MaterialCardView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c4t;
      TextView c4t = ViewBindings.findChildViewById(rootView, id);
      if (c4t == null) {
        break missingId;
      }

      id = R.id.c5;
      MaterialCardView c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c5t;
      TextView c5t = ViewBindings.findChildViewById(rootView, id);
      if (c5t == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.choiceLayout;
      LinearLayout choiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.question_card;
      CardView questionCard = ViewBindings.findChildViewById(rootView, id);
      if (questionCard == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ScrollView.
      return new FragmentBasicQuizBinding((ScrollView) rootView, c1, c1t, c2, c2t, c3, c3t, c4, c4t,
          c5, c5t, cardView, choiceLayout, exp, questionCard, questionText);
    }
    // Example: if every view up to cardView is found but choiceLayout is not, id still holds
    // R.id.choiceLayout. The message then ends with its full name in the package:id/choiceLayout
    // form, and exp and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
