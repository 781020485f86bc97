/*
 * Binds the content_pre_test layout to typed view references, so callers reach its thirteen child
 * views through final fields instead of repeated lookups. A caller gets a binding in one of two
 * ways: from inflate, which inflates the layout and passes the root to bind, or from bind directly
 * on a view that is already inflated. bind looks up each required ID under the root. It then
 * either builds the instance with every view or throws an exception naming the first ID it did not
 * find. The private constructor sets all fields once, so a binding stays tied to the view tree it
 * was built from.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class ContentPreTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to RelativeLayout only after every child
   * lookup succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView asfsd;

  @NonNull
  public final TextView best;

  @NonNull
  public final TextView botText;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView minMarks;

  @NonNull
  public final RelativeLayout preLoadingLayout;

  @NonNull
  public final ProgressBar preProgress;

  @NonNull
  public final TextView setNumber;

  @NonNull
  public final Button startTestButton;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView totalMarks;

  @NonNull
  public final TextView totalQuestions;

  /**
   * Only bind calls this, and only with views it has already checked to be non-null, in the same
   * order as the fields.
   */
  private ContentPreTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView asfsd,
      @NonNull TextView best, @NonNull TextView botText, @NonNull RelativeLayout content,
      @NonNull TextView duration, @NonNull TextView minMarks,
      @NonNull RelativeLayout preLoadingLayout, @NonNull ProgressBar preProgress,
      @NonNull TextView setNumber, @NonNull Button startTestButton, @NonNull TextView topText,
      @NonNull TextView totalMarks, @NonNull TextView totalQuestions) {
    this.rootView = rootView;
    this.asfsd = asfsd;
    this.best = best;
    this.botText = botText;
    this.content = content;
    this.duration = duration;
    this.minMarks = minMarks;
    this.preLoadingLayout = preLoadingLayout;
    this.preProgress = preProgress;
    this.setNumber = setNumber;
    this.startTestButton = startTestButton;
    this.topText = topText;
    this.totalMarks = totalMarks;
    this.totalQuestions = totalQuestions;
  }

  /**
   * Returns the same view bind received, which the caller then places on screen or attaches
   * itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPreTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attaches nothing, so the root gets no parent layout params and the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPreTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.content_pre_test, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly. The
    // view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPreTestBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup, so when a break leaves the labelled block, id
    // still holds the ID that was not found.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw. Only the
    // first missing view in this order is reported: if both best and duration are absent, the
    // message names best.
    missingId: {
      id = R.id.asfsd;
      TextView asfsd = ViewBindings.findChildViewById(rootView, id);
      if (asfsd == null) {
        break missingId;
      }

      id = R.id.best;
      TextView best = ViewBindings.findChildViewById(rootView, id);
      if (best == null) {
        break missingId;
      }

      id = R.id.botText;
      TextView botText = ViewBindings.findChildViewById(rootView, id);
      if (botText == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.minMarks;
      TextView minMarks = ViewBindings.findChildViewById(rootView, id);
      if (minMarks == null) {
        break missingId;
      }

      id = R.id.preLoadingLayout;
      RelativeLayout preLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (preLoadingLayout == null) {
        break missingId;
      }

      id = R.id.preProgress;
      ProgressBar preProgress = ViewBindings.findChildViewById(rootView, id);
      if (preProgress == null) {
        break missingId;
      }

      id = R.id.setNumber;
      TextView setNumber = ViewBindings.findChildViewById(rootView, id);
      if (setNumber == null) {
        break missingId;
      }

      id = R.id.startTestButton;
      Button startTestButton = ViewBindings.findChildViewById(rootView, id);
      if (startTestButton == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.totalMarks;
      TextView totalMarks = ViewBindings.findChildViewById(rootView, id);
      if (totalMarks == null) {
        break missingId;
      }

      id = R.id.totalQuestions;
      TextView totalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestions == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ContentPreTestBinding((RelativeLayout) rootView, asfsd, best, botText, content,
          duration, minMarks, preLoadingLayout, preProgress, setNumber, startTestButton, topText,
          totalMarks, totalQuestions);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
