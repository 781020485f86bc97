/*
 * bind finds the include with id tMcqIns, builds its ContentPreTestBinding, and then finds the
 * toolbar. It returns the binding only when both exist; otherwise it throws with the resource name
 * of the id it stopped at. Both inflate overloads end in bind.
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

/**
 * Typed references for activity_pre_test: the toolbar and the included content_pre_test.
 */
public final class ActivityPreTestBinding implements ViewBinding {
  /**
   * A CoordinatorLayout; bind casts the root to this type when building the binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included layout, reached through this field rather than as a View.
   */
  @NonNull
  public final ContentPreTestBinding tMcqIns;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPreTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentPreTestBinding tMcqIns, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tMcqIns = tMcqIns;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching, when asked for, is done by addView
    // next.
    View root = inflater.inflate(R.layout.activity_pre_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tMcqIns;
      View tMcqIns = ViewBindings.findChildViewById(rootView, id);
      if (tMcqIns == null) {
        break missingId;
      }
      // Built before the toolbar is checked, so its own failures surface first.
      ContentPreTestBinding binding_tMcqIns = ContentPreTestBinding.bind(tMcqIns);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPreTestBinding((CoordinatorLayout) rootView, binding_tMcqIns, toolbar);
    }
    // id still holds whichever of tMcqIns or toolbar was being looked up when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
