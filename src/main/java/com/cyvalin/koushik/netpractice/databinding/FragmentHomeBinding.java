/*
 * Binds fragment_home views to typed fields under a ScrollView root. Besides standard widgets and
 * a RecyclerView, they include a CountdownView, a Facebook Shimmer layout and a Google Mobile Ads
 * AdView. inflate feeds the inflated root to bind. bind looks up twelve children by id, stops at
 * the first missing one and throws with its name; otherwise it builds the binding. One field,
 * relativeLayout, is not a child but the root itself.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.cyvalin.koushik.netpractice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView addButton;

  /**
   * bind finds this field under the id addButton_1.
   */
  @NonNull
  public final MaterialCardView addButton1;

  @NonNull
  public final MaterialCardView cImage;

  /**
   * Maps to the id count_down_view and holds the cn.iwgang CountdownView widget.
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final TextView countdownTitle;

  @NonNull
  public final Button freeNotes;

  /**
   * An AdView from Google Mobile Ads, found under homeAdView like any other required child.
   */
  @NonNull
  public final AdView homeAdView;

  @NonNull
  public final ShimmerFrameLayout homeShimmer;

  @NonNull
  public final RecyclerView myPapers;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * getRoot() and this field refer to one ScrollView.
   */
  @NonNull
  public final ScrollView relativeLayout;

  @NonNull
  public final TextView subText;

  /**
   * Found under the id test_button.
   */
  @NonNull
  public final MaterialCardView testButton;

  @NonNull
  public final FrameLayout timerLayout;

  /**
   * Private; bind passes the root twice, once as rootView and once as relativeLayout.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView addButton,
      @NonNull MaterialCardView addButton1, @NonNull MaterialCardView cImage,
      @NonNull CountdownView countDownView, @NonNull TextView countdownTitle,
      @NonNull Button freeNotes, @NonNull AdView homeAdView, @NonNull ShimmerFrameLayout homeShimmer,
      @NonNull RecyclerView myPapers, @NonNull ScrollView relativeLayout, @NonNull TextView subText,
      @NonNull MaterialCardView testButton, @NonNull FrameLayout timerLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButton1 = addButton1;
    this.cImage = cImage;
    this.countDownView = countDownView;
    this.countdownTitle = countdownTitle;
    this.freeNotes = freeNotes;
    this.homeAdView = homeAdView;
    this.homeShimmer = homeShimmer;
    this.myPapers = myPapers;
    this.relativeLayout = relativeLayout;
    this.subText = subText;
    this.testButton = testButton;
    this.timerLayout = timerLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ScrollView root as the return value even when it is then added to parent,
    // which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven of the twelve fields after the root are searched here in declaration order, and a
    // break leaves id at the first one not found.
    missingId: {
      id = R.id.addButton;
      MaterialCardView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addButton_1;
      MaterialCardView addButton1 = ViewBindings.findChildViewById(rootView, id);
      if (addButton1 == null) {
        break missingId;
      }

      id = R.id.cImage;
      MaterialCardView cImage = ViewBindings.findChildViewById(rootView, id);
      if (cImage == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.countdownTitle;
      TextView countdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitle == null) {
        break missingId;
      }

      id = R.id.freeNotes;
      Button freeNotes = ViewBindings.findChildViewById(rootView, id);
      if (freeNotes == null) {
        break missingId;
      }

      id = R.id.homeAdView;
      AdView homeAdView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdView == null) {
        break missingId;
      }

      id = R.id.homeShimmer;
      ShimmerFrameLayout homeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (homeShimmer == null) {
        break missingId;
      }

      id = R.id.myPapers;
      RecyclerView myPapers = ViewBindings.findChildViewById(rootView, id);
      if (myPapers == null) {
        break missingId;
      }

      // Not a lookup: this step leaves id unchanged and cannot break out, so it is never the
      // reported view. The cast throws ClassCastException if the root is not a ScrollView.
      ScrollView relativeLayout = (ScrollView) rootView;

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.test_button;
      MaterialCardView testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      FrameLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as relativeLayout.
      return new FragmentHomeBinding((ScrollView) rootView, addButton, addButton1, cImage,
          countDownView, countdownTitle, freeNotes, homeAdView, homeShimmer, myPapers,
          relativeLayout, subText, testButton, timerLayout);
    }
    // Example: if homeAdView is absent, id holds R.id.homeAdView and the message names it;
    // homeShimmer and the later views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
