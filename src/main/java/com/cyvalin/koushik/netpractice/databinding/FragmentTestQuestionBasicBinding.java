/*
 * Binds fragment_test_question_basic under a ScrollView root. bind resolves eleven child views by
 * id (a, b, c, c1 to c4, d, exp, paraButton and question), in that order. It hands them with the
 * root to the private constructor only when every one was found; the first absent one ends the
 * search with a NullPointerException naming it.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

/**
 * Typed references for fragment_test_question_basic: the question, the four option texts in their
 * cards, the explanation and the passage button.
 */
public final class FragmentTestQuestionBasicBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ScrollView, so callers get the concrete type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final CardView c1;

  @NonNull
  public final CardView c2;

  @NonNull
  public final CardView c3;

  @NonNull
  public final CardView c4;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView exp;

  @NonNull
  public final Button paraButton;

  @NonNull
  public final TextView question;

  /**
   * The argument order here matches the call at the end of bind. The TextView arguments and the
   * CardView arguments share types, so swapping two of the same type would still compile.
   */
  private FragmentTestQuestionBasicBinding(@NonNull ScrollView rootView, @NonNull TextView a,
      @NonNull TextView b, @NonNull TextView c, @NonNull CardView c1, @NonNull CardView c2,
      @NonNull CardView c3, @NonNull CardView c4, @NonNull TextView d, @NonNull TextView exp,
      @NonNull Button paraButton, @NonNull TextView question) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.d = d;
    this.exp = exp;
    this.paraButton = paraButton;
    this.question = question;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestQuestionBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestQuestionBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. When attachToParent is true, the
    // root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_test_question_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestQuestionBasicBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the constructor call to the code after this block, where id, last
    // set before that lookup, is turned into a resource name. Example: if c3 is absent, a through
    // c2 have been found, id equals R.id.c3 and the message names c3; later views such as d are
    // never looked up.
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.c1;
      CardView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      CardView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      CardView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      CardView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.paraButton;
      Button paraButton = ViewBindings.findChildViewById(rootView, id);
      if (paraButton == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new FragmentTestQuestionBasicBinding((ScrollView) rootView, a, b, c, c1, c2, c3, c4, d,
          exp, paraButton, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
