/*
 * Binds the fragment_prev_cutoff layout, a RelativeLayout root with ten child views held as
 * fields: two PowerSpinnerView fields, three Chip fields, a ChipGroup, an FButton, a ProgressBar,
 * a TextView and a TableLayout. inflate builds the view tree and passes its root to bind. bind
 * looks each id up in field order and either fills the private constructor or throws
 * NullPointerException with the resource name of the first absent id. The binding keeps no state
 * beyond these references.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import info.hoang8f.widget.FButton;

public final class FragmentPrevCutoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Widgets from outside libraries are looked up the same way as platform ones; the layout must
   * declare each id with this exact class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PowerSpinnerView categorySpinner;

  @NonNull
  public final Chip chipAsstProf;

  @NonNull
  public final Chip chipJRF;

  @NonNull
  public final Chip chipPhdOnly;

  @NonNull
  public final ChipGroup filterChipGroup;

  /**
   * getCutoff names a button field, not a method; it is a plain reference and does nothing by
   * itself.
   */
  @NonNull
  public final FButton getCutoff;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView showText;

  @NonNull
  public final PowerSpinnerView subjectSpinner;

  /**
   * tableCutoff is handed over as inflated; this class adds no rows to it.
   */
  @NonNull
  public final TableLayout tableCutoff;

  /**
   * Private, so instances come only from bind, which passes the ten views in this order after all
   * lookups succeed.
   */
  private FragmentPrevCutoffBinding(@NonNull RelativeLayout rootView,
      @NonNull PowerSpinnerView categorySpinner, @NonNull Chip chipAsstProf, @NonNull Chip chipJRF,
      @NonNull Chip chipPhdOnly, @NonNull ChipGroup filterChipGroup, @NonNull FButton getCutoff,
      @NonNull ProgressBar progressBar, @NonNull TextView showText,
      @NonNull PowerSpinnerView subjectSpinner, @NonNull TableLayout tableCutoff) {
    this.rootView = rootView;
    this.categorySpinner = categorySpinner;
    this.chipAsstProf = chipAsstProf;
    this.chipJRF = chipJRF;
    this.chipPhdOnly = chipPhdOnly;
    this.filterChipGroup = filterChipGroup;
    this.getCutoff = getCutoff;
    this.progressBar = progressBar;
    this.showText = showText;
    this.subjectSpinner = subjectSpinner;
    this.tableCutoff = tableCutoff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrevCutoffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to build params
    // for, so it gets no layout params from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrevCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prev_cutoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrevCutoffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so when several views are
      // missing, for example categorySpinner and tableCutoff, only categorySpinner appears in the
      // error.
      id = R.id.categorySpinner;
      PowerSpinnerView categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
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

      id = R.id.filterChipGroup;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.getCutoff;
      FButton getCutoff = ViewBindings.findChildViewById(rootView, id);
      if (getCutoff == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showText;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.subjectSpinner;
      PowerSpinnerView subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.tableCutoff;
      TableLayout tableCutoff = ViewBindings.findChildViewById(rootView, id);
      if (tableCutoff == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException
      // unless the root is a RelativeLayout.
      return new FragmentPrevCutoffBinding((RelativeLayout) rootView, categorySpinner, chipAsstProf,
          chipJRF, chipPhdOnly, filterChipGroup, getCutoff, progressBar, showText, subjectSpinner,
          tableCutoff);
    }
    // Turns the id into a name of the form package:id/entry, for example ending in id/showText, so
    // the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
