/*
 * Both inflate overloads go through bind, which looks up homeAdView and then main_recycler_view
 * and throws, naming the first id it cannot find. A binding exists only when both views are
 * present.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.gms.ads.AdView;

/**
 * Binds R.layout.activity_notes_topic_rv: a LinearLayout root with a banner ad and the topic list.
 */
public final class ActivityNotesTopicRvBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout, so another root type raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView homeAdView;

  /**
   * Bound from the id main_recycler_view; the field name is its camel-case form.
   */
  @NonNull
  public final RecyclerView mainRecyclerView;

  private ActivityNotesTopicRvBinding(@NonNull LinearLayout rootView, @NonNull AdView homeAdView,
      @NonNull RecyclerView mainRecyclerView) {
    this.rootView = rootView;
    this.homeAdView = homeAdView;
    this.mainRecyclerView = mainRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesTopicRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesTopicRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_notes_topic_rv, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesTopicRvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block leaves id set to the lookup that failed.
    missingId: {
      id = R.id.homeAdView;
      AdView homeAdView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdView == null) {
        break missingId;
      }

      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded.
      return new ActivityNotesTopicRvBinding((LinearLayout) rootView, homeAdView, mainRecyclerView);
    }
    // For example, a layout without the ad view gives a message ending in the homeAdView resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
