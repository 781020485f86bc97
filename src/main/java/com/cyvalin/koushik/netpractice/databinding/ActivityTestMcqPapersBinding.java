/*
 * Binds activity_test_mcq_papers: inflate produces the tree, and bind finds
 * floating_action_button, the subjectSetsMcq include and the toolbar by id, in that order. The
 * include's view is wrapped in a ContentTestMcqBinding and exposed as subjectSetsMcq, while the
 * other two views are stored as found. If any lookup returns null, bind throws and no binding is
 * made.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed references for activity_test_mcq_papers: the toolbar, the included content_test_mcq and the
 * scroll-to-top button.
 */
public final class ActivityTestMcqPapersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ContentTestMcqBinding subjectSetsMcq;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTestMcqPapersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull ContentTestMcqBinding subjectSetsMcq, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.subjectSetsMcq = subjectSetsMcq;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMcqPapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMcqPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so parent only shapes the layout params. The root is attached
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_mcq_papers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMcqPapersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: with both the button and the toolbar absent, the message
      // names floating_action_button, because id holds that value at the first break.
      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // The view with id subjectSetsMcq is an include, and its content is bound as a
      // ContentTestMcqBinding rather than kept as a plain View.
      id = R.id.subjectSetsMcq;
      View subjectSetsMcq = ViewBindings.findChildViewById(rootView, id);
      if (subjectSetsMcq == null) {
        break missingId;
      }
      ContentTestMcqBinding binding_subjectSetsMcq = ContentTestMcqBinding.bind(subjectSetsMcq);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTestMcqPapersBinding((CoordinatorLayout) rootView, floatingActionButton,
          binding_subjectSetsMcq, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
