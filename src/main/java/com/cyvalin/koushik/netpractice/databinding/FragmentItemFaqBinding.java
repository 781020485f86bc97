/*
 * Binds the fragment_item_faq layout: a CardView root holding an answer TextView and a question
 * TextView. inflate passes the inflated root to bind. bind checks answer before question and
 * throws naming the first one that is missing.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class FragmentItemFaqBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView question;

  /**
   * Private; reached only from bind once both text views are found.
   */
  private FragmentItemFaqBinding(@NonNull CardView rootView, @NonNull TextView answer,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the return value as the card itself,
    // which bind casts to CardView; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only two lookups; if both views are absent, the message names answer because it is checked
    // first.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a CardView.
      return new FragmentItemFaqBinding((CardView) rootView, answer, question);
    }
    // Example: with answer present and question missing, id is R.id.question and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
