/*
 * Binds fragment_feedback views under a RelativeLayout root: two RelativeLayout sections named
 * afterSubmission and beforeSubmission, the feedback EditText, a LinearLayout and the submit
 * Button. inflate hands the inflated root to bind. bind finds the five children by id in order and
 * throws naming the first one missing; the root itself is cast, not looked up.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both section fields share the RelativeLayout type with the root, but they are separate
   * children, each found under its own id.
   */
  @NonNull
  public final RelativeLayout afterSubmission;

  @NonNull
  public final RelativeLayout beforeSubmission;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Private; only bind calls it, after each child has been found.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout afterSubmission, @NonNull RelativeLayout beforeSubmission,
      @NonNull EditText feedback, @NonNull LinearLayout linearLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.afterSubmission = afterSubmission;
    this.beforeSubmission = beforeSubmission;
    this.feedback = feedback;
    this.linearLayout = linearLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the return value; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Five lookups in order: afterSubmission, beforeSubmission, feedback, linearLayout,
    // submitButton. The first null one ends the block.
    missingId: {
      id = R.id.afterSubmission;
      RelativeLayout afterSubmission = ViewBindings.findChildViewById(rootView, id);
      if (afterSubmission == null) {
        break missingId;
      }

      id = R.id.beforeSubmission;
      RelativeLayout beforeSubmission = ViewBindings.findChildViewById(rootView, id);
      if (beforeSubmission == null) {
        break missingId;
      }

      id = R.id.feedback;
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, afterSubmission, beforeSubmission,
          feedback, linearLayout, submitButton);
    }
    // Example: if feedback is missing, id is R.id.feedback and the message names it, while
    // linearLayout and submitButton are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
