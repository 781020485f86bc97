/*
 * Binds the views of the fragment_contact_us layout to typed fields; the layout's top view must be
 * a LinearLayout. inflate produces the layout's root and passes it to bind. bind looks up nine
 * required children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvalin.koushik.netpractice.R;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * The layout's top view; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView email;

  @NonNull
  public final ImageView fb;

  /**
   * Typed as RelativeLayout; bind finds it under R.id.linearLayout2 and checks it as that type.
   */
  @NonNull
  public final RelativeLayout linearLayout2;

  /**
   * Maps to the id lot_tick and holds a LottieAnimationView from the Lottie library.
   */
  @NonNull
  public final LottieAnimationView lotTick;

  @NonNull
  public final CardView sendSms;

  @NonNull
  public final ImageView sms;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private FragmentContactUsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull ImageView email, @NonNull ImageView fb,
      @NonNull RelativeLayout linearLayout2, @NonNull LottieAnimationView lotTick,
      @NonNull CardView sendSms, @NonNull ImageView sms, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.email = email;
    this.fb = fb;
    this.linearLayout2 = linearLayout2;
    this.lotTick = lotTick;
    this.sendSms = sendSms;
    this.sms = sms;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the return value as the inflated root,
    // not parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The nine lookups run in declaration order, and a break carries the failing id to the code
    // after the block.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.email;
      ImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fb;
      ImageView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lot_tick;
      LottieAnimationView lotTick = ViewBindings.findChildViewById(rootView, id);
      if (lotTick == null) {
        break missingId;
      }

      id = R.id.sendSms;
      CardView sendSms = ViewBindings.findChildViewById(rootView, id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.sms;
      ImageView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentContactUsBinding((LinearLayout) rootView, cardView3, cardView4, email, fb,
          linearLayout2, lotTick, sendSms, sms, whatsapp);
    }
    // Example: if email is absent, cardView3 and cardView4 have already passed and id holds
    // R.id.email. fb and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
