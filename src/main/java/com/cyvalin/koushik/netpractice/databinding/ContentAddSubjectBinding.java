/*
 * Wraps the content_add_subject layout: a RelativeLayout root with thirteen required children.
 * They are an FButton, a ShimmerFrameLayout, four MaterialCardViews, an ImageView, a LinearLayout
 * and five TextViews. Both inflate overloads inflate without attaching, optionally add the root to
 * a parent, and return bind's result. bind checks the children in alphabetical field order, each
 * by its layout id, and throws a NullPointerException naming the first id it cannot resolve.
 * Unlike the card layouts, no field refers to the root itself.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import info.hoang8f.widget.FButton;

public final class ContentAddSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton addButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final ShimmerFrameLayout mainShimmer;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final MaterialCardView noPapers;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final MaterialCardView s;

  @NonNull
  public final TextView setCount;

  @NonNull
  public final MaterialCardView subButton;

  @NonNull
  public final TextView subjectCode;

  @NonNull
  public final TextView subjectName;

  private ContentAddSubjectBinding(@NonNull RelativeLayout rootView, @NonNull FButton addButton,
      @NonNull ImageView image, @NonNull MaterialCardView infoCard,
      @NonNull ShimmerFrameLayout mainShimmer, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull MaterialCardView noPapers,
      @NonNull TextView questionCount, @NonNull MaterialCardView s, @NonNull TextView setCount,
      @NonNull MaterialCardView subButton, @NonNull TextView subjectCode,
      @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.image = image;
    this.infoCard = infoCard;
    this.mainShimmer = mainShimmer;
    this.name = name;
    this.nameLayout = nameLayout;
    this.noPapers = noPapers;
    this.questionCount = questionCount;
    this.s = s;
    this.setCount = setCount;
    this.subButton = subButton;
    this.subjectCode = subjectCode;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in the next step.
    // attachToParent true therefore needs a non-null parent, while the one-argument overload
    // passes null and false.
    View root = inflater.inflate(R.layout.content_add_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so a break leaves id on the failing view. For example, if
    // only mainShimmer is absent, id ends as R.id.mainShimmer and the message ends in
    // id/mainShimmer.
    missingId: {
      id = R.id.addButton;
      // Each result is cast to the declared field type at assignment. A view with this id of a
      // different class throws ClassCastException, not the NullPointerException below.
      FButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoCard;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.mainShimmer;
      ShimmerFrameLayout mainShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout id is name_layout, in snake case, while the field is nameLayout. If this view
      // is missing, the message shows name_layout.
      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.noPapers;
      MaterialCardView noPapers = ViewBindings.findChildViewById(rootView, id);
      if (noPapers == null) {
        break missingId;
      }

      id = R.id.questionCount;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.s;
      MaterialCardView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.setCount;
      TextView setCount = ViewBindings.findChildViewById(rootView, id);
      if (setCount == null) {
        break missingId;
      }

      id = R.id.subButton;
      MaterialCardView subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.subjectCode;
      TextView subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subjectName;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups pass, so a root of
      // another type surfaces as ClassCastException only once every child is found.
      return new ContentAddSubjectBinding((RelativeLayout) rootView, addButton, image, infoCard,
          mainShimmer, name, nameLayout, noPapers, questionCount, s, setCount, subButton,
          subjectCode, subjectName);
    }
    // This point is reached only through a break, so id is always set here. getResourceName yields
    // the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
