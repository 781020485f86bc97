/*
 * Binds the paper_1_dialog layout, a ConstraintLayout with two text views held as paper1Eng and
 * paper1Hin. Either inflate overload creates the tree and passes it to bind. bind finds
 * paper_1_eng and then paper_1_hin by id before it builds the holder.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class Paper1DialogBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot for whatever container or dialog shows it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paper1Eng;

  @NonNull
  public final TextView paper1Hin;

  private Paper1DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView paper1Eng,
      @NonNull TextView paper1Hin) {
    this.rootView = rootView;
    this.paper1Eng = paper1Eng;
    this.paper1Hin = paper1Hin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Paper1DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Paper1DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in addView below, for a true flag, and then parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.paper_1_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Paper1DialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // paper_1_eng is checked first, so when both ids are missing it is the one named in the
      // exception.
      id = R.id.paper_1_eng;
      TextView paper1Eng = ViewBindings.findChildViewById(rootView, id);
      if (paper1Eng == null) {
        break missingId;
      }

      id = R.id.paper_1_hin;
      TextView paper1Hin = ViewBindings.findChildViewById(rootView, id);
      if (paper1Hin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new Paper1DialogBinding((ConstraintLayout) rootView, paper1Eng, paper1Hin);
    }
    // The message names the first missing id in full, e.g.
    // "com.cyvalin.koushik.netpractice:id/paper_1_hin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
