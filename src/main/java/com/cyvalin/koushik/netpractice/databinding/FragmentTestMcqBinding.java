/*
 * Binds fragment_test_mcq. bind looks up bookImage, paperSpinner (a PowerSpinnerView), pickText
 * and proceed beneath the root by id, and stops at the first absent one with a
 * NullPointerException that names it. Only after all four are found does it build the binding from
 * those views and the root.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Typed references for fragment_test_mcq. The root is a RelativeLayout that is also exposed as the
 * testMcqParent field.
 */
public final class FragmentTestMcqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final PowerSpinnerView paperSpinner;

  @NonNull
  public final TextView pickText;

  @NonNull
  public final Button proceed;

  @NonNull
  public final RelativeLayout testMcqParent;

  /**
   * The root is passed twice, as rootView and as testMcqParent, so both fields hold the same
   * object.
   */
  private FragmentTestMcqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImage,
      @NonNull PowerSpinnerView paperSpinner, @NonNull TextView pickText, @NonNull Button proceed,
      @NonNull RelativeLayout testMcqParent) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.paperSpinner = paperSpinner;
    this.pickText = pickText;
    this.proceed = proceed;
    this.testMcqParent = testMcqParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestMcqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestMcqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attachToParent only triggers the explicit addView
    // below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_mcq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestMcqBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if proceed were the only absent view, the message would end
    // with proceed's resource name as returned by getResourceName.
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.paperSpinner;
      PowerSpinnerView paperSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paperSpinner == null) {
        break missingId;
      }

      id = R.id.pickText;
      TextView pickText = ViewBindings.findChildViewById(rootView, id);
      if (pickText == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // testMcqParent is the root itself, so it is cast rather than looked up and is never
      // reported as missing; a root of another type throws ClassCastException here.
      RelativeLayout testMcqParent = (RelativeLayout) rootView;

      return new FragmentTestMcqBinding((RelativeLayout) rootView, bookImage, paperSpinner,
          pickText, proceed, testMcqParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
