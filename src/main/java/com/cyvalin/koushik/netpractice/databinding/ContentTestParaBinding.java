/*
 * Holds typed references to the views of the content_test_para layout: a RelativeLayout root, a
 * Button under the id done and a TextView under the id para. Both inflate overloads inflate the
 * layout and end in bind. Callers with an already inflated root can call bind directly. In either
 * case the object is built only after both children have been found.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class ContentTestParaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView para;

  private ContentTestParaBinding(@NonNull RelativeLayout rootView, @NonNull Button done,
      @NonNull TextView para) {
    this.rootView = rootView;
    this.done = done;
    this.para = para;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestParaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but false keeps
    // the root detached. The add happens just below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.content_test_para, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestParaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.para;
      TextView para = ViewBindings.findChildViewById(rootView, id);
      if (para == null) {
        break missingId;
      }

      // Reached only when done and para were both found. The cast throws ClassCastException if the
      // root of the layout is not a RelativeLayout.
      return new ContentTestParaBinding((RelativeLayout) rootView, done, para);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
