/*
 * bind finds the view with id checkout_layout, wraps it with ContentPaymentBinding.bind, and then
 * finds the toolbar; the first id not found is named in the thrown exception. The nested binding
 * is built before the toolbar check, so any exception it raises propagates out of bind first.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

/**
 * Binds activity_pick2: a LinearLayout root with the toolbar and checkout_layout, an include of
 * content_payment bound as ContentPaymentBinding.
 */
public final class ActivityPick2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through it.
   */
  @NonNull
  public final ContentPaymentBinding checkoutLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPick2Binding(@NonNull LinearLayout rootView,
      @NonNull ContentPaymentBinding checkoutLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkoutLayout = checkoutLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPick2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPick2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPick2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkout_layout;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View checkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayout == null) {
        break missingId;
      }
      // Runs before the toolbar lookup; if the toolbar is then not found, this nested binding is
      // discarded.
      ContentPaymentBinding binding_checkoutLayout = ContentPaymentBinding.bind(checkoutLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type raises ClassCastException.
      return new ActivityPick2Binding((LinearLayout) rootView, binding_checkoutLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
