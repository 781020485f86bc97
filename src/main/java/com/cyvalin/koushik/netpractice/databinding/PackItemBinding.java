/*
 * Gives typed handles to thirteen views of the pack_item layout under a ConstraintLayout root: two
 * LinearLayouts, a CardView, an ImageView, a plain View and eight text views. bind looks them up
 * by id in the order of its steps, from bottom_view to validity_text, and throws
 * NullPointerException naming the first id it cannot find. It calls the private constructor only
 * when all thirteen are found. The inflate overloads only create the tree and pass it to bind.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class PackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final TextView cardLabel;

  /**
   * A child card inside this layout, not the root. In mock_card, by contrast, the card is the
   * root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView mockId;

  @NonNull
  public final TextView mockList;

  @NonNull
  public final ImageView mostPop;

  @NonNull
  public final TextView paper1List;

  @NonNull
  public final TextView paper2List;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as plain View, so a view of any class with the top_view id satisfies bind. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView validityText;

  /**
   * Parameters are assigned by position, so adding or removing a view means changing the field
   * list, this parameter list and the constructor call in bind together.
   */
  private PackItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView buyNow, @NonNull TextView cardLabel, @NonNull CardView cardView,
      @NonNull TextView mockId, @NonNull TextView mockList, @NonNull ImageView mostPop,
      @NonNull TextView paper1List, @NonNull TextView paper2List,
      @NonNull LinearLayout passLayout, @NonNull TextView priceText, @NonNull View topView,
      @NonNull TextView validityText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.buyNow = buyNow;
    this.cardLabel = cardLabel;
    this.cardView = cardView;
    this.mockId = mockId;
    this.mockList = mockList;
    this.mostPop = mostPop;
    this.paper1List = paper1List;
    this.paper2List = paper2List;
    this.passLayout = passLayout;
    this.priceText = priceText;
    this.topView = topView;
    this.validityText = validityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the item when
    // attachToParent is true, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.card_view;
      // The CardView type is expected here; a child view of another class at this id fails the
      // typed assignment instead of returning null.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mock_id;
      TextView mockId = ViewBindings.findChildViewById(rootView, id);
      if (mockId == null) {
        break missingId;
      }

      id = R.id.mock_list;
      TextView mockList = ViewBindings.findChildViewById(rootView, id);
      if (mockList == null) {
        break missingId;
      }

      id = R.id.most_pop;
      ImageView mostPop = ViewBindings.findChildViewById(rootView, id);
      if (mostPop == null) {
        break missingId;
      }

      id = R.id.paper_1_list;
      TextView paper1List = ViewBindings.findChildViewById(rootView, id);
      if (paper1List == null) {
        break missingId;
      }

      id = R.id.paper_2_list;
      TextView paper2List = ViewBindings.findChildViewById(rootView, id);
      if (paper2List == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Example: if top_view and validity_text are both missing, the search stops at top_view, and
      // validity_text is never looked up.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new PackItemBinding((ConstraintLayout) rootView, bottomView, buyNow, cardLabel,
          cardView, mockId, mockList, mostPop, paper1List, paper2List, passLayout, priceText,
          topView, validityText);
    }
    // getResourceName turns the numeric id back into its package-qualified name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
