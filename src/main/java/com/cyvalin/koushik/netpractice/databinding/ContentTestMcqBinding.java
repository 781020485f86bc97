/*
 * Binds the content_test_mcq layout: a ScrollView root plus twenty-six public view fields, one of
 * which is that root itself. The other views include text, images, progress bars, a RecyclerView,
 * shimmer and card containers. inflate inflates the layout without attaching it, optionally adds
 * it to a parent, and then calls bind. bind can also be called on a view that is already inflated.
 * bind looks up each required ID in the fixed order of the fields, stops at the first one absent
 * and throws with its resource name, so a binding it returns holds every view. All fields are
 * final and set once by the private constructor.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.cyvalin.koushik.netpractice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ContentTestMcqBinding implements ViewBinding {
  /**
   * Same object as the public scrollView field. bind casts the given root to ScrollView for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView lb;

  @NonNull
  public final TextView lbm;

  @NonNull
  public final TextView lbt;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ShimmerFrameLayout mainShimmer;

  @NonNull
  public final TextView paperTexr;

  @NonNull
  public final TextView pph;

  @NonNull
  public final TextRoundCornerProgressBar practiceProgress;

  @NonNull
  public final ProgressBar progressLoadPaper;

  @NonNull
  public final ImageView rb;

  @NonNull
  public final RecyclerView recyclerViewPaper;

  /**
   * Not found by ID: bind fills it with the root view itself, so scrollView and getRoot() return
   * the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialCardView set1;

  @NonNull
  public final TextView set1Attempt;

  @NonNull
  public final ImageView set1Image;

  @NonNull
  public final TextView set1LangTest;

  @NonNull
  public final TextView set1Text;

  @NonNull
  public final TextView tMcqSet1;

  @NonNull
  public final MaterialCardView tab;

  @NonNull
  public final TextView takeRetake1;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topOne;

  @NonNull
  public final MaterialCardView unlockAll;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Takes twenty-seven arguments in the same order as the fields. Only bind calls it, after every
   * lookup has returned non-null.
   */
  private ContentTestMcqBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull ImageView lb, @NonNull TextView lbm, @NonNull TextView lbt, @NonNull ImageView lock,
      @NonNull ShimmerFrameLayout mainShimmer, @NonNull TextView paperTexr, @NonNull TextView pph,
      @NonNull TextRoundCornerProgressBar practiceProgress, @NonNull ProgressBar progressLoadPaper,
      @NonNull ImageView rb, @NonNull RecyclerView recyclerViewPaper,
      @NonNull ScrollView scrollView, @NonNull MaterialCardView set1, @NonNull TextView set1Attempt,
      @NonNull ImageView set1Image, @NonNull TextView set1LangTest, @NonNull TextView set1Text,
      @NonNull TextView tMcqSet1, @NonNull MaterialCardView tab, @NonNull TextView takeRetake1,
      @NonNull TextView title, @NonNull RelativeLayout topOne,
      @NonNull MaterialCardView unlockAll, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.divider = divider;
    this.lb = lb;
    this.lbm = lbm;
    this.lbt = lbt;
    this.lock = lock;
    this.mainShimmer = mainShimmer;
    this.paperTexr = paperTexr;
    this.pph = pph;
    this.practiceProgress = practiceProgress;
    this.progressLoadPaper = progressLoadPaper;
    this.rb = rb;
    this.recyclerViewPaper = recyclerViewPaper;
    this.scrollView = scrollView;
    this.set1 = set1;
    this.set1Attempt = set1Attempt;
    this.set1Image = set1Image;
    this.set1LangTest = set1LangTest;
    this.set1Text = set1Text;
    this.tMcqSet1 = tMcqSet1;
    this.tab = tab;
    this.takeRetake1 = takeRetake1;
    this.title = title;
    this.topOne = topOne;
    this.unlockAll = unlockAll;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Returns the ScrollView passed to bind. The same reference is also held in scrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestMcqBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestMcqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the ScrollView root that bind expects. parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.content_test_mcq, parent, false);
    // parent must be non-null when this is true. The view is added before bind runs, so if an ID
    // is missing, the view is already in parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestMcqBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the exception names the ID that failed.
    int id;
    // Leaving this block by break skips the constructor and reaches the throw. The first missing
    // view in this order wins: with lock and title both absent, the message names lock.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lb;
      ImageView lb = ViewBindings.findChildViewById(rootView, id);
      if (lb == null) {
        break missingId;
      }

      id = R.id.lbm;
      TextView lbm = ViewBindings.findChildViewById(rootView, id);
      if (lbm == null) {
        break missingId;
      }

      id = R.id.lbt;
      TextView lbt = ViewBindings.findChildViewById(rootView, id);
      if (lbt == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.mainShimmer;
      ShimmerFrameLayout mainShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmer == null) {
        break missingId;
      }

      id = R.id.paperTexr;
      TextView paperTexr = ViewBindings.findChildViewById(rootView, id);
      if (paperTexr == null) {
        break missingId;
      }

      id = R.id.pph;
      TextView pph = ViewBindings.findChildViewById(rootView, id);
      if (pph == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from the declared variable, so a view with
      // this ID of another class fails with ClassCastException rather than returning null.
      id = R.id.practiceProgress;
      TextRoundCornerProgressBar practiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (practiceProgress == null) {
        break missingId;
      }

      id = R.id.progressLoadPaper;
      ProgressBar progressLoadPaper = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadPaper == null) {
        break missingId;
      }

      id = R.id.rb;
      ImageView rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaper;
      RecyclerView recyclerViewPaper = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaper == null) {
        break missingId;
      }

      // The root is the scroll container itself, so it is cast rather than looked up. A root of
      // another type throws ClassCastException here, but only after the twelve lookups above
      // succeed.
      ScrollView scrollView = (ScrollView) rootView;

      // The remaining lookups follow the same rule: set id, look up, break on null.
      id = R.id.set1;
      MaterialCardView set1 = ViewBindings.findChildViewById(rootView, id);
      if (set1 == null) {
        break missingId;
      }

      id = R.id.set1Attempt;
      TextView set1Attempt = ViewBindings.findChildViewById(rootView, id);
      if (set1Attempt == null) {
        break missingId;
      }

      id = R.id.set1Image;
      ImageView set1Image = ViewBindings.findChildViewById(rootView, id);
      if (set1Image == null) {
        break missingId;
      }

      id = R.id.set1LangTest;
      TextView set1LangTest = ViewBindings.findChildViewById(rootView, id);
      if (set1LangTest == null) {
        break missingId;
      }

      id = R.id.set1Text;
      TextView set1Text = ViewBindings.findChildViewById(rootView, id);
      if (set1Text == null) {
        break missingId;
      }

      id = R.id.tMcqSet1;
      TextView tMcqSet1 = ViewBindings.findChildViewById(rootView, id);
      if (tMcqSet1 == null) {
        break missingId;
      }

      id = R.id.tab;
      MaterialCardView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.takeRetake1;
      TextView takeRetake1 = ViewBindings.findChildViewById(rootView, id);
      if (takeRetake1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topOne;
      RelativeLayout topOne = ViewBindings.findChildViewById(rootView, id);
      if (topOne == null) {
        break missingId;
      }

      id = R.id.unlockAll;
      MaterialCardView unlockAll = ViewBindings.findChildViewById(rootView, id);
      if (unlockAll == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in scrollView, so the binding's
      // root and its scrollView field always match.
      return new ContentTestMcqBinding((ScrollView) rootView, divider, lb, lbm, lbt, lock,
          mainShimmer, paperTexr, pph, practiceProgress, progressLoadPaper, rb, recyclerViewPaper,
          scrollView, set1, set1Attempt, set1Image, set1LangTest, set1Text, tMcqSet1, tab,
          takeRetake1, title, topOne, unlockAll, v1, v2);
    }
    // Runs only after a break. getResourceName converts the numeric ID to its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
