/*
 * Binds the content_test layout, exposing a LinearLayout named buttons, three Buttons (left, next,
 * skip), a TabLayout and a ViewPager2 under a RelativeLayout root. Callers get an instance either
 * from inflate, which inflates the layout and then calls bind, or from bind on a view already
 * inflated. bind checks six IDs in a fixed order. It either returns a binding holding all of them
 * or throws a NullPointerException naming the first missing ID.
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

public final class ContentTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button left;

  @NonNull
  public final Button next;

  @NonNull
  public final Button skip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 testPager;

  /**
   * Private, so every instance comes through bind with all six views already confirmed non-null.
   */
  private ContentTestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttons,
      @NonNull Button left, @NonNull Button next, @NonNull Button skip,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 testPager) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.left = left;
    this.next = next;
    this.skip = skip;
    this.tabLayout = tabLayout;
    this.testPager = testPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent, while
    // the attachToParent flag below decides whether it is actually added.
    View root = inflater.inflate(R.layout.content_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. After a break, it is the ID the exception reports.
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

      // Lookups run in the order the fields are declared. If left and skip are both absent, left
      // is the one reported.
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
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

      // Reached only when none of the six lookups returned null. The RelativeLayout cast can still
      // throw if the layout root has another type.
      return new ContentTestBinding((RelativeLayout) rootView, buttons, left, next, skip, tabLayout,
          testPager);
    }
    // getResourceName gives the ID's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
