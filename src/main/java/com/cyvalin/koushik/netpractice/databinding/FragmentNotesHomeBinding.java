/*
 * Binds the fragment_notes_home layout: a FrameLayout root and the RecyclerView with id
 * notes_recycler_view, exposed as notesRecyclerView. inflate builds the tree and hands it to bind,
 * which returns the binding or throws NullPointerException naming the missing id.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class FragmentNotesHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView notesRecyclerView;

  private FragmentNotesHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView notesRecyclerView) {
    this.rootView = rootView;
    this.notesRecyclerView = notesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notes_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout id uses underscores while the field is camel case, so renaming either one does
      // not rename the other; this reference must change with the layout id.
      id = R.id.notes_recycler_view;
      RecyclerView notesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a FrameLayout; this
      // class gives the RecyclerView no adapter.
      return new FragmentNotesHomeBinding((FrameLayout) rootView, notesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
