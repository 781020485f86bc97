/*
 * Binds activity_test in the same way as the other bindings: inflate builds the view tree and
 * hands the root to bind, which finds the ctest child and the toolbar by id. The ctest child is
 * not stored as a plain view but wrapped in a ContentTestBinding, so callers reach its inner views
 * through the ctest field.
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
 * Typed references for activity_test: the toolbar and the included content_test.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentTestBinding ctest;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentTestBinding ctest, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ctest = ctest;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only lends layout params; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctest;
      View ctest = ViewBindings.findChildViewById(rootView, id);
      if (ctest == null) {
        break missingId;
      }
      // The include is wrapped before the toolbar is looked up, so ContentTestBinding.bind runs
      // even when the toolbar later turns out to be absent.
      ContentTestBinding binding_ctest = ContentTestBinding.bind(ctest);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws.
      return new ActivityTestBinding((CoordinatorLayout) rootView, binding_ctest, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
