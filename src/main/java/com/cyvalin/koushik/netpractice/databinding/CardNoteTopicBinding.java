/*
 * Binds one card_note_topic card. inflate builds it, and bind resolves topicBookmark,
 * topicCompleted and topicName by id beneath the CardView root, returning a binding only when all
 * three are present. Callers reach the card itself through getRoot and its three children through
 * the public final fields.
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

/**
 * Typed access to card_note_topic: the topic name, its completed tick and its bookmark icon.
 */
public final class CardNoteTopicBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower CardView type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView topicBookmark;

  @NonNull
  public final ImageView topicCompleted;

  @NonNull
  public final TextView topicName;

  private CardNoteTopicBinding(@NonNull CardView rootView, @NonNull ImageView topicBookmark,
      @NonNull ImageView topicCompleted, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicBookmark = topicBookmark;
    this.topicCompleted = topicCompleted;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNoteTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNoteTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The root is added by hand instead, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.card_note_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNoteTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to that view's id. The code after
    // the block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.topicBookmark;
      ImageView topicBookmark = ViewBindings.findChildViewById(rootView, id);
      if (topicBookmark == null) {
        break missingId;
      }

      id = R.id.topicCompleted;
      ImageView topicCompleted = ViewBindings.findChildViewById(rootView, id);
      if (topicCompleted == null) {
        break missingId;
      }

      id = R.id.topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      return new CardNoteTopicBinding((CardView) rootView, topicBookmark, topicCompleted,
          topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
