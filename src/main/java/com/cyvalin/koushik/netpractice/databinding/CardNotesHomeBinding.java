/*
 * Wraps the card_notes_home layout in typed, final references to its bookmark and image views, its
 * subject text and its card root. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class CardNotesHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView notesBookmark;

  @NonNull
  public final CardView notesCard;

  @NonNull
  public final ImageView notesImage;

  @NonNull
  public final TextView notesSubject;

  private CardNotesHomeBinding(@NonNull CardView rootView, @NonNull ImageView notesBookmark,
      @NonNull CardView notesCard, @NonNull ImageView notesImage,
      @NonNull TextView notesSubject) {
    this.rootView = rootView;
    this.notesBookmark = notesBookmark;
    this.notesCard = notesCard;
    this.notesImage = notesImage;
    this.notesSubject = notesSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is done separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_notes_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotesHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing view's id for
    // the message below.
    missingId: {
      id = R.id.notesBookmark;
      ImageView notesBookmark = ViewBindings.findChildViewById(rootView, id);
      if (notesBookmark == null) {
        break missingId;
      }

      // notesCard is the root itself rather than a child, so it is cast instead of searched for. A
      // root that is not a CardView throws ClassCastException here.
      CardView notesCard = (CardView) rootView;

      id = R.id.notesImage;
      ImageView notesImage = ViewBindings.findChildViewById(rootView, id);
      if (notesImage == null) {
        break missingId;
      }

      id = R.id.notesSubject;
      TextView notesSubject = ViewBindings.findChildViewById(rootView, id);
      if (notesSubject == null) {
        break missingId;
      }

      return new CardNotesHomeBinding((CardView) rootView, notesBookmark, notesCard, notesImage,
          notesSubject);
    }
    // getResourceName returns the full package:type/entry name, so a missing notesImage gives a
    // message ending in id/notesImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
