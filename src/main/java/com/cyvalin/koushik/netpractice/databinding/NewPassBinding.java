/*
 * Binds the new_pass layout, a LinearLayout with two EditText fields held as confNewPass and
 * newPass. bind finds confNewPass first and newPass second, and throws on the first one that is
 * missing. inflate only creates the tree and passes it to bind.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

public final class NewPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores references to the input views only and keeps none of their text; values are
   * read from these views when needed.
   */
  @NonNull
  public final EditText confNewPass;

  @NonNull
  public final EditText newPass;

  private NewPassBinding(@NonNull LinearLayout rootView, @NonNull EditText confNewPass,
      @NonNull EditText newPass) {
    this.rootView = rootView;
    this.confNewPass = confNewPass;
    this.newPass = newPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // addView below is the only attach step, and it runs only for a true flag, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPassBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      id = R.id.confNewPass;
      EditText confNewPass = ViewBindings.findChildViewById(rootView, id);
      if (confNewPass == null) {
        break missingId;
      }

      // Example: if both fields are missing, the check stops at confNewPass, so newPass is never
      // looked up or named.
      id = R.id.newPass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new NewPassBinding((LinearLayout) rootView, confNewPass, newPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
