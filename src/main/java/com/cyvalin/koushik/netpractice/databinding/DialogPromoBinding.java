/*
 * Binds the dialog_promo layout, a ConstraintLayout root with a MaterialButton named closeDialog,
 * a TextView named congo and a LottieAnimationView named lotTick. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the three children in that order and builds
 * the binding only when all are present. Callers handle showing the dialog, playing the animation
 * and reacting to the close button through the public fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeDialog;

  @NonNull
  public final TextView congo;

  @NonNull
  public final LottieAnimationView lotTick;

  private DialogPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeDialog, @NonNull TextView congo,
      @NonNull LottieAnimationView lotTick) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.congo = congo;
    this.lotTick = lotTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeDialog;
      MaterialButton closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.congo;
      TextView congo = ViewBindings.findChildViewById(rootView, id);
      if (congo == null) {
        break missingId;
      }

      // The resource id is lot_tick while the field is lotTick.
      id = R.id.lot_tick;
      LottieAnimationView lotTick = ViewBindings.findChildViewById(rootView, id);
      if (lotTick == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogPromoBinding((ConstraintLayout) rootView, closeDialog, congo, lotTick);
    }
    // If congo and lot_tick are both missing, the lookups stop at congo, so lot_tick is never
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
