/*
 * Holds typed references to the views of the content_papers layout, whose root is a
 * NestedScrollView. Callers get an instance from inflate, which inflates the layout and passes the
 * root to bind, or by calling bind directly on a view tree that is already inflated. bind looks up
 * each child view by id and throws as soon as one is absent, so every public field is non-null
 * once an instance exists. getRoot returns the scroll view that should be placed into the screen
 * or container.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.cyvalin.koushik.netpractice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ContentPapersBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot() as the single view to attach to a window or
   * parent.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView langSet1;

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
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCardView set1;

  @NonNull
  public final ImageView set1Image;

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
  public final MaterialCardView unlockAll;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ContentPapersBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
      @NonNull TextView langSet1, @NonNull ImageView lb, @NonNull TextView lbm,
      @NonNull TextView lbt, @NonNull ImageView lock, @NonNull ShimmerFrameLayout mainShimmer,
      @NonNull TextView paperTexr, @NonNull TextView pph,
      @NonNull TextRoundCornerProgressBar practiceProgress, @NonNull ProgressBar progressLoadPaper,
      @NonNull ImageView rb, @NonNull RecyclerView recyclerViewPaper,
      @NonNull NestedScrollView scrollView, @NonNull MaterialCardView set1,
      @NonNull ImageView set1Image, @NonNull TextView set1Text, @NonNull TextView tMcqSet1,
      @NonNull MaterialCardView tab, @NonNull TextView takeRetake1, @NonNull TextView title,
      @NonNull MaterialCardView unlockAll, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.divider = divider;
    this.langSet1 = langSet1;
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
    this.set1Image = set1Image;
    this.set1Text = set1Text;
    this.tMcqSet1 = tMcqSet1;
    this.tab = tab;
    this.takeRetake1 = takeRetake1;
    this.title = title;
    this.unlockAll = unlockAll;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPapersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot be turned into layout params at
    // inflate time; they apply only once the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater returns the
    // parent rather than the layout root when it attaches, and bind needs the root; parent is
    // still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.content_papers, parent, false);
    // Attaching is done by hand here; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPapersBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a failed lookup leaves the block
    // it names the view that was missing.
    int id;
    // Labeled block: any null lookup breaks out to the error path below and skips the remaining
    // lookups; only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no descendant carries the id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.langSet1;
      TextView langSet1 = ViewBindings.findChildViewById(rootView, id);
      if (langSet1 == null) {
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

      // The root is the scroll view itself, so it is cast instead of searched for; a root of any
      // other type throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.set1;
      MaterialCardView set1 = ViewBindings.findChildViewById(rootView, id);
      if (set1 == null) {
        break missingId;
      }

      id = R.id.set1Image;
      ImageView set1Image = ViewBindings.findChildViewById(rootView, id);
      if (set1Image == null) {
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

      // Reached only after all twenty-three child lookups succeeded; the root is passed twice,
      // once as rootView and once as scrollView.
      return new ContentPapersBinding((NestedScrollView) rootView, divider, langSet1, lb, lbm, lbt,
          lock, mainShimmer, paperTexr, pph, practiceProgress, progressLoadPaper, rb,
          recyclerViewPaper, scrollView, set1, set1Image, set1Text, tMcqSet1, tab, takeRetake1,
          title, unlockAll, v1, v2);
    }
    // Example: if the lookup for R.id.lock returns null, id still equals R.id.lock, the lookups
    // after it never run, and getResourceName turns that id into a package:id/lock style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name makes a layout that lacks a required view fail at bind
    // time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
