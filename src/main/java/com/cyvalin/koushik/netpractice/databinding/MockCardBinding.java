/*
 * Holds the views of the mock_card layout, whose root is a CardView containing four text views.
 * bind looks up the text views by id in a fixed order and throws on the first one that is missing.
 * It exposes the root card twice: through getRoot and as the public availableMockCard field. The
 * inflate overloads only create the tree and pass it to bind.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class MockCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attemptTv;

  @NonNull
  public final TextView attemptedTv;

  /**
   * The same object as rootView, reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final CardView availableMockCard;

  @NonNull
  public final TextView mockId;

  @NonNull
  public final TextView rankTv;

  private MockCardBinding(@NonNull CardView rootView, @NonNull TextView attemptTv,
      @NonNull TextView attemptedTv, @NonNull CardView availableMockCard, @NonNull TextView mockId,
      @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.attemptTv = attemptTv;
    this.attemptedTv = attemptedTv;
    this.availableMockCard = availableMockCard;
    this.mockId = mockId;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the tree is added only when attachToParent is true,
    // and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.mock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      id = R.id.attempt_tv;
      TextView attemptTv = ViewBindings.findChildViewById(rootView, id);
      if (attemptTv == null) {
        break missingId;
      }

      id = R.id.attempted_tv;
      TextView attemptedTv = ViewBindings.findChildViewById(rootView, id);
      if (attemptedTv == null) {
        break missingId;
      }

      // The card is the root itself, so no lookup is done and this step cannot fail. It leaves id
      // at R.id.attempted_tv. The cast throws ClassCastException if the root is not a CardView.
      CardView availableMockCard = (CardView) rootView;

      id = R.id.mock_id;
      TextView mockId = ViewBindings.findChildViewById(rootView, id);
      if (mockId == null) {
        break missingId;
      }

      // Example: if mock_id and rank_tv are both absent, the search stops at mock_id, so only that
      // id is named in the exception.
      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      return new MockCardBinding((CardView) rootView, attemptTv, attemptedTv, availableMockCard,
          mockId, rankTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
