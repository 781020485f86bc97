/*
 * Gives typed references to the views of activity_quality_student_form: spinners, text fields, a
 * back image, a progress bar and an upload button. Both inflate overloads end in bind, which looks
 * up each view by id in alphabetical field order. It stops at the first view that is not found and
 * throws with that view's resource name. The private constructor only receives views that bind has
 * already found.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

/**
 * Every field is final and non-null once bind returns, so callers need no null checks on them.
 */
public final class ActivityQualityStudentFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Spinner exam;

  @NonNull
  public final Spinner month;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText otherExamName;

  @NonNull
  public final EditText otherType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText subject;

  @NonNull
  public final Spinner type;

  @NonNull
  public final Button upload;

  @NonNull
  public final EditText year;

  private ActivityQualityStudentFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Spinner exam, @NonNull Spinner month, @NonNull EditText name,
      @NonNull EditText otherExamName, @NonNull EditText otherType,
      @NonNull ProgressBar progressBar, @NonNull EditText subject, @NonNull Spinner type,
      @NonNull Button upload, @NonNull EditText year) {
    this.rootView = rootView;
    this.back = back;
    this.exam = exam;
    this.month = month;
    this.name = name;
    this.otherExamName = otherExamName;
    this.otherType = otherType;
    this.progressBar = progressBar;
    this.subject = subject;
    this.type = type;
    this.upload = upload;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualityStudentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualityStudentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters; the root is attached by addView
    // below when asked for.
    View root = inflater.inflate(R.layout.activity_quality_student_form, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualityStudentFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out with id still naming that view; for
    // example, a layout with no upload button gives a message naming upload.
    missingId: {
      id = R.id.back;
      // Returns null when no view under rootView carries this id.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exam;
      Spinner exam = ViewBindings.findChildViewById(rootView, id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.month;
      Spinner month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.otherExamName;
      EditText otherExamName = ViewBindings.findChildViewById(rootView, id);
      if (otherExamName == null) {
        break missingId;
      }

      id = R.id.otherType;
      EditText otherType = ViewBindings.findChildViewById(rootView, id);
      if (otherType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subject;
      EditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.type;
      Spinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upload;
      Button upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.year;
      // year is the last lookup; once it passes, every view is present.
      EditText year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityQualityStudentFormBinding((LinearLayout) rootView, back, exam, month, name,
          otherExamName, otherType, progressBar, subject, type, upload, year);
    }
    // The resource name is in package:type/name form, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here; it propagates out of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
