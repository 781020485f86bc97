/*
 * Binds one item_qualified_student row: a profilePic ImageView and five TextViews (exam, subject,
 * type, username and year) under a LinearLayout root. inflate builds the row and passes its root
 * to bind, which finds the six children by id in alphabetical order. bind either returns the
 * filled binding or throws, naming the first view it could not find.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class ItemQualifiedStudentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the children are public final fields set once in the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exam;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView year;

  private ItemQualifiedStudentBinding(@NonNull LinearLayout rootView, @NonNull TextView exam,
      @NonNull ImageView profilePic, @NonNull TextView subject, @NonNull TextView type,
      @NonNull TextView username, @NonNull TextView year) {
    this.rootView = rootView;
    this.exam = exam;
    this.profilePic = profilePic;
    this.subject = subject;
    this.type = type;
    this.username = username;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualifiedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualifiedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The root is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_qualified_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualifiedStudentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it holds the absent view's id. With
    // type and year both absent, the message names type, because lookups stop at the first null.
    missingId: {
      id = R.id.exam;
      TextView exam = ViewBindings.findChildViewById(rootView, id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new ItemQualifiedStudentBinding((LinearLayout) rootView, exam, profilePic, subject,
          type, username, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
