/*
 * Binds the content_quiz layout, giving typed access to a ShimmerFrameLayout, a report TextView, a
 * TabLayout and a ViewPager2 under a RelativeLayout root. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and then passes the root to bind. bind resolves
 * the four IDs in a fixed order and throws on the first one that is absent, so a binding it
 * returns holds all four views.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvalin.koushik.netpractice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ContentQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout mainShimmer;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ContentQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout mainShimmer, @NonNull TextView reportText,
      @NonNull TabLayout slidingTabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mainShimmer = mainShimmer;
    this.reportText = reportText;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQuizBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the exception below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.mainShimmer;
      ShimmerFrameLayout mainShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmer == null) {
        break missingId;
      }

      // The layout IDs report_text and sliding_tabs map to the camel-case fields reportText and
      // slidingTabs.
      id = R.id.report_text;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, so all four children are found before a root that is not a
      // RelativeLayout fails with ClassCastException.
      return new ContentQuizBinding((RelativeLayout) rootView, mainShimmer, reportText, slidingTabs,
          viewPager);
    }
    // Runs only after a break. It converts the ID left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
