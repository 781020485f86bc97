/*
 * Gives typed handles to the leaderboard_itm layout: a ConstraintLayout root with one circular
 * image and three text views for marks, name and rank. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child by id and builds the holder. bind can also be
 * called on a tree inflated elsewhere. All fields are final and set once, so a binding keeps
 * pointing at the same views for its whole life.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LeaderboardItmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final TextView marks;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  private LeaderboardItmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView image, @NonNull TextView marks, @NonNull TextView name,
      @NonNull TextView rank) {
    this.rootView = rootView;
    this.image = image;
    this.marks = marks;
    this.name = name;
    this.rank = rank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardItmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, and
    // the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardItmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always false here and is done by addView below when asked. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.leaderboard_itm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardItmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.marks;
      TextView marks = ViewBindings.findChildViewById(rootView, id);
      if (marks == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new LeaderboardItmBinding((ConstraintLayout) rootView, image, marks, name, rank);
    }
    // Example: if image and marks are found but name is not, id still holds R.id.name here, so the
    // message names that view and nothing later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
