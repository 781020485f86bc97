/*
 * Holds typed references to the views of activity_qulified_students: the back ImageView,
 * qualifyButton and studentRecyclerView under a LinearLayout root. Both inflate overloads end in
 * bind. bind looks up each child by id and builds the binding through the private constructor, or
 * throws naming the first view it could not find, so a returned binding never holds a null view.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class ActivityQulifiedStudentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button qualifyButton;

  @NonNull
  public final RecyclerView studentRecyclerView;

  private ActivityQulifiedStudentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button qualifyButton, @NonNull RecyclerView studentRecyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.qualifyButton = qualifyButton;
    this.studentRecyclerView = studentRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQulifiedStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQulifiedStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies layout
    // params. Attaching is done by hand below, and with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_qulified_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQulifiedStudentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out of this labelled block with id
    // still naming the absent view; only the first absent view in lookup order is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.qualifyButton;
      Button qualifyButton = ViewBindings.findChildViewById(rootView, id);
      if (qualifyButton == null) {
        break missingId;
      }

      id = R.id.studentRecyclerView;
      RecyclerView studentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentRecyclerView == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityQulifiedStudentsBinding((LinearLayout) rootView, back, qualifyButton,
          studentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
