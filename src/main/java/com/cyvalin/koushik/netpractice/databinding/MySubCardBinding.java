/*
 * Binds the my_sub_card layout: a MaterialCardView root with one image view and one text view.
 * inflate builds the tree and defers to bind. bind finds both children by id, checking imageview
 * first, and throws NullPointerException naming the first one it cannot find.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.card.MaterialCardView;

public final class MySubCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView subText;

  private MySubCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageview,
      @NonNull TextView subText) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.subText = subText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySubCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is returned detached, and the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only place the card joins
    // parent, and only for a true flag.
    View root = inflater.inflate(R.layout.my_sub_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySubCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // Example: if the image is found but subText is not, id has just been set to R.id.subText,
      // so that is the name the exception reports.
      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a MaterialCardView.
      return new MySubCardBinding((MaterialCardView) rootView, imageview, subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
