/*
 * Wraps the card_syllabus layout: a CardView root, also exposed as syllabusCard, holding the
 * complete, fileDownload and syllabusBookmark images, a progress bar and a name text. The inflate
 * overloads create the view tree without attaching it, add it to the parent only on request, then
 * pass it to bind. bind resolves the five children in a fixed order and throws a
 * NullPointerException naming the first missing id. The order of checks therefore decides which id
 * is reported when several are absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class CardSyllabusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final ImageView fileDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView syllabusBookmark;

  @NonNull
  public final CardView syllabusCard;

  @NonNull
  public final TextView syllabusName;

  private CardSyllabusBinding(@NonNull CardView rootView, @NonNull ImageView complete,
      @NonNull ImageView fileDownload, @NonNull ProgressBar progressBar,
      @NonNull ImageView syllabusBookmark, @NonNull CardView syllabusCard,
      @NonNull TextView syllabusName) {
    this.rootView = rootView;
    this.complete = complete;
    this.fileDownload = fileDownload;
    this.progressBar = progressBar;
    this.syllabusBookmark = syllabusBookmark;
    this.syllabusCard = syllabusCard;
    this.syllabusName = syllabusName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done by hand next, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSyllabusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.fileDownload;
      ImageView fileDownload = ViewBindings.findChildViewById(rootView, id);
      if (fileDownload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The declared type must match the view in the layout. A view with this id of another class
      // fails with ClassCastException at this assignment, before the null check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.syllabusBookmark;
      ImageView syllabusBookmark = ViewBindings.findChildViewById(rootView, id);
      if (syllabusBookmark == null) {
        break missingId;
      }

      // syllabusCard is the root, not a child, so it is cast instead of searched for.
      CardView syllabusCard = (CardView) rootView;

      id = R.id.syllabusName;
      TextView syllabusName = ViewBindings.findChildViewById(rootView, id);
      if (syllabusName == null) {
        break missingId;
      }

      return new CardSyllabusBinding((CardView) rootView, complete, fileDownload, progressBar,
          syllabusBookmark, syllabusCard, syllabusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
