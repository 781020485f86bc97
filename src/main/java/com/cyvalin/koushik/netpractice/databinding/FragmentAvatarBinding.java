/*
 * Binds the fragment_avatar layout, a RelativeLayout root holding nine ImageViews, item1 to item9,
 * and nine plain Views, square1 to square9. Both inflate overloads inflate the layout and pass its
 * root to bind. bind checks all eighteen ids in a fixed order, items first and squares second, and
 * only then calls the private constructor. Items and squares are paired by number only in their
 * names; nothing in this class links itemN to squareN, so any such pairing lives with the caller.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class FragmentAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView item1;

  @NonNull
  public final ImageView item2;

  @NonNull
  public final ImageView item3;

  @NonNull
  public final ImageView item4;

  @NonNull
  public final ImageView item5;

  @NonNull
  public final ImageView item6;

  @NonNull
  public final ImageView item7;

  @NonNull
  public final ImageView item8;

  @NonNull
  public final ImageView item9;

  /**
   * Typed as plain View, so callers get only View methods such as visibility or background on the
   * squares without a cast.
   */
  @NonNull
  public final View square1;

  @NonNull
  public final View square2;

  @NonNull
  public final View square3;

  @NonNull
  public final View square4;

  @NonNull
  public final View square5;

  @NonNull
  public final View square6;

  @NonNull
  public final View square7;

  @NonNull
  public final View square8;

  @NonNull
  public final View square9;

  /**
   * Takes all eighteen children in the same order bind finds them. Because the parameters share
   * types in long runs, swapping two arguments would still compile and bind the wrong views.
   */
  private FragmentAvatarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView item1,
      @NonNull ImageView item2, @NonNull ImageView item3, @NonNull ImageView item4,
      @NonNull ImageView item5, @NonNull ImageView item6, @NonNull ImageView item7,
      @NonNull ImageView item8, @NonNull ImageView item9, @NonNull View square1,
      @NonNull View square2, @NonNull View square3, @NonNull View square4, @NonNull View square5,
      @NonNull View square6, @NonNull View square7, @NonNull View square8, @NonNull View square9) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.square1 = square1;
    this.square2 = square2;
    this.square3 = square3;
    this.square4 = square4;
    this.square5 = square5;
    this.square6 = square6;
    this.square7 = square7;
    this.square8 = square8;
    this.square9 = square9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while false keeps it detached. Attaching
    // happens below only on a true flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names the view that failed.
      id = R.id.item1;
      ImageView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ImageView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ImageView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ImageView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ImageView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ImageView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      ImageView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      ImageView item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item9;
      ImageView item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      // Squares are looked up only after all nine items exist, so if an item and a square are both
      // missing, the error reports the item.
      id = R.id.square1;
      View square1 = ViewBindings.findChildViewById(rootView, id);
      if (square1 == null) {
        break missingId;
      }

      id = R.id.square2;
      View square2 = ViewBindings.findChildViewById(rootView, id);
      if (square2 == null) {
        break missingId;
      }

      id = R.id.square3;
      View square3 = ViewBindings.findChildViewById(rootView, id);
      if (square3 == null) {
        break missingId;
      }

      id = R.id.square4;
      View square4 = ViewBindings.findChildViewById(rootView, id);
      if (square4 == null) {
        break missingId;
      }

      id = R.id.square5;
      View square5 = ViewBindings.findChildViewById(rootView, id);
      if (square5 == null) {
        break missingId;
      }

      id = R.id.square6;
      View square6 = ViewBindings.findChildViewById(rootView, id);
      if (square6 == null) {
        break missingId;
      }

      id = R.id.square7;
      View square7 = ViewBindings.findChildViewById(rootView, id);
      if (square7 == null) {
        break missingId;
      }

      id = R.id.square8;
      View square8 = ViewBindings.findChildViewById(rootView, id);
      if (square8 == null) {
        break missingId;
      }

      id = R.id.square9;
      View square9 = ViewBindings.findChildViewById(rootView, id);
      if (square9 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentAvatarBinding((RelativeLayout) rootView, item1, item2, item3, item4, item5,
          item6, item7, item8, item9, square1, square2, square3, square4, square5, square6, square7,
          square8, square9);
    }
    // If item1 to item9 and square1 to square3 are found but square4 is missing, the lookups stop
    // at square4. id is then R.id.square4, and the message ends with a resource name of the form
    // package:id/square4. square5 to square9 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
