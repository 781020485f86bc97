/*
 * Wraps the choose_language_dialog layout: a CardView root holding the done, eng1, eng2, hin1 and
 * hin2 texts and the paper2layout container. Both inflate overloads inflate detached, attach to
 * the parent only when asked, and pass the root to bind. bind looks up all six children by id in
 * declaration order and throws a NullPointerException naming the first one absent. The root is
 * cast to CardView only at the end.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class ChooseLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView eng1;

  @NonNull
  public final TextView eng2;

  @NonNull
  public final TextView hin1;

  @NonNull
  public final TextView hin2;

  @NonNull
  public final LinearLayout paper2layout;

  private ChooseLanguageDialogBinding(@NonNull CardView rootView, @NonNull TextView done,
      @NonNull TextView eng1, @NonNull TextView eng2, @NonNull TextView hin1, @NonNull TextView hin2,
      @NonNull LinearLayout paper2layout) {
    this.rootView = rootView;
    this.done = done;
    this.eng1 = eng1;
    this.eng2 = eng2;
    this.hin1 = hin1;
    this.hin2 = hin2;
    this.paper2layout = paper2layout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root correct layout params without adding it.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.choose_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLanguageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so breaking out leaves the missing view's id in place. With
    // done and eng1 both absent, only done is reported.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.eng1;
      TextView eng1 = ViewBindings.findChildViewById(rootView, id);
      if (eng1 == null) {
        break missingId;
      }

      id = R.id.eng2;
      TextView eng2 = ViewBindings.findChildViewById(rootView, id);
      if (eng2 == null) {
        break missingId;
      }

      id = R.id.hin1;
      TextView hin1 = ViewBindings.findChildViewById(rootView, id);
      if (hin1 == null) {
        break missingId;
      }

      id = R.id.hin2;
      TextView hin2 = ViewBindings.findChildViewById(rootView, id);
      if (hin2 == null) {
        break missingId;
      }

      id = R.id.paper2layout;
      LinearLayout paper2layout = ViewBindings.findChildViewById(rootView, id);
      if (paper2layout == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      return new ChooseLanguageDialogBinding((CardView) rootView, done, eng1, eng2, hin1, hin2,
          paper2layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
