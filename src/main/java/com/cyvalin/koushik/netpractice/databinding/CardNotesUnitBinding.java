/*
 * Wraps the card_notes_unit layout, whose CardView root also serves as notesCard, together with
 * the notesUnit text child. Both inflate overloads inflate without attaching, add the root to the
 * parent only on request, then hand it to bind.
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

public final class CardNotesUnitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView notesCard;

  @NonNull
  public final TextView notesUnit;

  private CardNotesUnitBinding(@NonNull CardView rootView, @NonNull CardView notesCard,
      @NonNull TextView notesUnit) {
    this.rootView = rootView;
    this.notesCard = notesCard;
    this.notesUnit = notesUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotesUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotesUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the parent's layout params. Because
    // addView is called by hand afterwards, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_notes_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotesUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView notesCard = (CardView) rootView;

    // The root is cast above before this lookup, so a root that is not a CardView fails with
    // ClassCastException even when notesUnit exists. notesCard is the root itself, so only
    // notesUnit is searched for.
    int id = R.id.notesUnit;
    TextView notesUnit = ViewBindings.findChildViewById(rootView, id);
    if (notesUnit == null) {
      // With a single required child, id already names the missing view, so the message ends in
      // id/notesUnit.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardNotesUnitBinding((CardView) rootView, notesCard, notesUnit);
  }
}
