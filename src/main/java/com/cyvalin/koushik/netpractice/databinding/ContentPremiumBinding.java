/*
 * Binds the content_premium layout, which exposes no child views, so the binding only holds and
 * returns its RelativeLayout root.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvalin.koushik.netpractice.R;

public final class ContentPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentPremiumBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attachment, when requested,
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPremiumBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what rejects a null root. A cast of
    // null would otherwise succeed and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPremiumBinding((RelativeLayout) rootView);
  }
}
