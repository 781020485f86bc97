/*
 * Binds the content_view_attempt layout, rooted at a RelativeLayout, to five children: a
 * LinearLayout named buttons, two Buttons named left and next, a TabLayout and a ViewPager2 named
 * testPager. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * children by id in the order buttons, left, next, tabLayout, testPager and builds the binding
 * only if none is missing. Nothing in this class links the tabs to the pager or sets up the
 * buttons; callers do that through the public fields after binding.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.tabs.TabLayout;

public final class ContentViewAttemptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button left;

  @NonNull
  public final Button next;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 testPager;

  private ContentViewAttemptBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull Button left, @NonNull Button next,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 testPager) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.left = left;
    this.next = next;
    this.tabLayout = tabLayout;
    this.testPager = testPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while false keeps the root detached. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_view_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewAttemptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.left;
      Button left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.testPager;
      ViewPager2 testPager = ViewBindings.findChildViewById(rootView, id);
      if (testPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ContentViewAttemptBinding((RelativeLayout) rootView, buttons, left, next, tabLayout,
          testPager);
    }
    // id holds the id whose lookup returned null. For example, if buttons and left are found but
    // next is missing, the message names next and tabLayout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
