/*
 * Wraps the content_forgot_pass layout: a RelativeLayout root, also exposed as thisLayout, holding
 * an email EditText, two TextViews and a MaterialCardView named logInCard. The inflate overloads
 * inflate detached, attach only on request, then call bind. bind resolves the four children in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.card.MaterialCardView;

public final class ContentForgotPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final MaterialCardView logInCard;

  @NonNull
  public final RelativeLayout thisLayout;

  private ContentForgotPassBinding(@NonNull RelativeLayout rootView, @NonNull EditText email,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull MaterialCardView logInCard,
      @NonNull RelativeLayout thisLayout) {
    this.rootView = rootView;
    this.email = email;
    this.line1 = line1;
    this.line2 = line2;
    this.logInCard = logInCard;
    this.thisLayout = thisLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false yields proper layout params without adding the view.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_forgot_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentForgotPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the view not found. If line2 is
    // missing, the message ends in id/line2.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.logInCard;
      MaterialCardView logInCard = ViewBindings.findChildViewById(rootView, id);
      if (logInCard == null) {
        break missingId;
      }

      // thisLayout is the root itself, not a child, so it is cast rather than looked up. A root
      // that is not a RelativeLayout throws ClassCastException here, after the four children were
      // found.
      RelativeLayout thisLayout = (RelativeLayout) rootView;

      return new ContentForgotPassBinding((RelativeLayout) rootView, email, line1, line2, logInCard,
          thisLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
