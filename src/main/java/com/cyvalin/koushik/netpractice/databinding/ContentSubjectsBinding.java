/*
 * Binds the content_subjects layout: a LinearLayout root holding an EditText and a ListView, found
 * by ID in bind and kept in final fields. inflate produces the view and delegates to bind, which
 * throws an exception naming whichever of the two IDs it finds missing first.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class ContentSubjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ListView subjectListView;

  private ContentSubjectsBinding(@NonNull LinearLayout rootView, @NonNull EditText searchBar,
      @NonNull ListView subjectListView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.subjectListView = subjectListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.content_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubjectsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // searchBar is checked before subjectListView, so if both are missing the message names
      // searchBar.
      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.subjectListView;
      ListView subjectListView = ViewBindings.findChildViewById(rootView, id);
      if (subjectListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException, after both
      // lookups have succeeded.
      return new ContentSubjectsBinding((LinearLayout) rootView, searchBar, subjectListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
