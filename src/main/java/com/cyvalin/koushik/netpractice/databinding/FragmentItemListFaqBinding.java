/*
 * Binds fragment_item_list_faq: a RelativeLayout root holding a ProgressBar and a RecyclerView.
 * inflate hands the root to bind. bind requires both children by id and throws naming the first
 * one missing.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class FragmentItemListFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Maps to the id faq_pb.
   */
  @NonNull
  public final ProgressBar faqPb;

  /**
   * RecyclerView found under the id list.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentItemListFaqBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar faqPb,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.faqPb = faqPb;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the RelativeLayout root as the return value; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_list_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // faq_pb is checked before list, so if both are missing only faq_pb is reported.
    missingId: {
      id = R.id.faq_pb;
      ProgressBar faqPb = ViewBindings.findChildViewById(rootView, id);
      if (faqPb == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentItemListFaqBinding((RelativeLayout) rootView, faqPb, list);
    }
    // Example: if the ProgressBar is found but the list is not, id is R.id.list and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
