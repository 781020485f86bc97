/*
 * Binds the fragment_previous_cutoff layout: a RelativeLayout root, ten child views found by id,
 * and parent, which is the root itself. The ten views are a HorizontalScrollView, three Chip
 * fields, two PowerSpinnerView fields, a ProgressBar, a TableLayout, a ChipGroup and a TextView.
 * bind performs the lookups in field order and either fills the private constructor or throws
 * NullPointerException with the resource name of the first absent id. inflate only builds the tree
 * and delegates to bind.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentPreviousCutoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every lookup in bind starts at the root, so views placed inside allFilters are found directly,
   * and their nesting does not change how bind finds them.
   */
  @NonNull
  public final HorizontalScrollView allFilters;

  @NonNull
  public final Chip chipAsstProf;

  @NonNull
  public final Chip chipJRF;

  @NonNull
  public final Chip chipPhdOnly;

  @NonNull
  public final PowerSpinnerView cutoffCategorySpinner;

  @NonNull
  public final ProgressBar cutoffProgressBar;

  @NonNull
  public final PowerSpinnerView cutoffSubjectSpinner;

  @NonNull
  public final TableLayout cutoffTableLayout;

  @NonNull
  public final ChipGroup filterChipGroup;

  /**
   * parent is the root cast to RelativeLayout, the same object getRoot returns, not a container of
   * the root; the parent parameter of inflate is a different object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView showText;

  /**
   * Private, so only bind builds instances, after every lookup has succeeded; rootView and parent
   * arrive as the same reference.
   */
  private FragmentPreviousCutoffBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView allFilters, @NonNull Chip chipAsstProf, @NonNull Chip chipJRF,
      @NonNull Chip chipPhdOnly, @NonNull PowerSpinnerView cutoffCategorySpinner,
      @NonNull ProgressBar cutoffProgressBar, @NonNull PowerSpinnerView cutoffSubjectSpinner,
      @NonNull TableLayout cutoffTableLayout, @NonNull ChipGroup filterChipGroup,
      @NonNull RelativeLayout parent, @NonNull TextView showText) {
    this.rootView = rootView;
    this.allFilters = allFilters;
    this.chipAsstProf = chipAsstProf;
    this.chipJRF = chipJRF;
    this.chipPhdOnly = chipPhdOnly;
    this.cutoffCategorySpinner = cutoffCategorySpinner;
    this.cutoffProgressBar = cutoffProgressBar;
    this.cutoffSubjectSpinner = cutoffSubjectSpinner;
    this.cutoffTableLayout = cutoffTableLayout;
    this.filterChipGroup = filterChipGroup;
    this.parent = parent;
    this.showText = showText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousCutoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_previous_cutoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousCutoffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the absent view; if both
      // allFilters and showText are missing, only allFilters is reported.
      id = R.id.allFilters;
      HorizontalScrollView allFilters = ViewBindings.findChildViewById(rootView, id);
      if (allFilters == null) {
        break missingId;
      }

      id = R.id.chipAsstProf;
      Chip chipAsstProf = ViewBindings.findChildViewById(rootView, id);
      if (chipAsstProf == null) {
        break missingId;
      }

      id = R.id.chipJRF;
      Chip chipJRF = ViewBindings.findChildViewById(rootView, id);
      if (chipJRF == null) {
        break missingId;
      }

      id = R.id.chipPhdOnly;
      Chip chipPhdOnly = ViewBindings.findChildViewById(rootView, id);
      if (chipPhdOnly == null) {
        break missingId;
      }

      id = R.id.cutoffCategorySpinner;
      PowerSpinnerView cutoffCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (cutoffCategorySpinner == null) {
        break missingId;
      }

      id = R.id.cutoffProgressBar;
      ProgressBar cutoffProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cutoffProgressBar == null) {
        break missingId;
      }

      id = R.id.cutoffSubjectSpinner;
      PowerSpinnerView cutoffSubjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cutoffSubjectSpinner == null) {
        break missingId;
      }

      id = R.id.cutoffTableLayout;
      TableLayout cutoffTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutoffTableLayout == null) {
        break missingId;
      }

      id = R.id.filterChipGroup;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      // No lookup here and id is unchanged; a root that is not a RelativeLayout throws
      // ClassCastException at this cast, after the nine lookups above have passed.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Checked after the root cast, so a missing showText is reported only once the root type is
      // right.
      id = R.id.showText;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new FragmentPreviousCutoffBinding((RelativeLayout) rootView, allFilters, chipAsstProf,
          chipJRF, chipPhdOnly, cutoffCategorySpinner, cutoffProgressBar, cutoffSubjectSpinner,
          cutoffTableLayout, filterChipGroup, parent, showText);
    }
    // Resolves the failing id to a name of the form package:id/entry, for example ending in
    // id/cutoffTableLayout, and the next line puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
