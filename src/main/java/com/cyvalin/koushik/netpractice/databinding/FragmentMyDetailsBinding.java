/*
 * Holds typed references to the views of the fragment_my_details layout, whose root is a
 * ScrollView, so callers reach twenty-one child views as final fields instead of looking each one
 * up. Both inflate overloads turn the layout resource into a view tree and pass its root to bind.
 * bind looks up every id in a fixed order, stops at the first one it cannot find, and otherwise
 * passes all the views to the private constructor. A finished instance therefore has every field
 * non-null, keeps no other state, and refers to the same view tree as whoever holds the root.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMyDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot, which returns it typed
   * as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is set once in the constructor and is non-null once bind returns; the
   * layout must declare each id with this field's class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView accCard;

  @NonNull
  public final TextView accTitle;

  @NonNull
  public final MaterialCardView accountDeleteButton;

  /**
   * detailsRecycler is only located here; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView detailsRecycler;

  @NonNull
  public final RelativeLayout detailsRelativeLayout;

  @NonNull
  public final LinearLayout emailForm;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout loggedInLayout;

  @NonNull
  public final ShimmerFrameLayout mainShimmer;

  @NonNull
  public final ImageView nameButton;

  @NonNull
  public final LinearLayout nameForm;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout numForm;

  @NonNull
  public final TextView numView;

  @NonNull
  public final ImageView passButton;

  @NonNull
  public final LinearLayout passForm;

  @NonNull
  public final TextView passView;

  @NonNull
  public final TextView prgrssTitle;

  @NonNull
  public final MaterialCardView qualified;

  @NonNull
  public final MaterialCardView signOutButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; bind must pass
   * the views in this parameter order, because two views of the same type swapped by mistake would
   * still compile.
   */
  private FragmentMyDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView accCard,
      @NonNull TextView accTitle, @NonNull MaterialCardView accountDeleteButton,
      @NonNull RecyclerView detailsRecycler, @NonNull RelativeLayout detailsRelativeLayout,
      @NonNull LinearLayout emailForm, @NonNull TextView emailView, @NonNull ImageView image,
      @NonNull RelativeLayout loggedInLayout, @NonNull ShimmerFrameLayout mainShimmer,
      @NonNull ImageView nameButton, @NonNull LinearLayout nameForm, @NonNull TextView nameView,
      @NonNull LinearLayout numForm, @NonNull TextView numView, @NonNull ImageView passButton,
      @NonNull LinearLayout passForm, @NonNull TextView passView, @NonNull TextView prgrssTitle,
      @NonNull MaterialCardView qualified, @NonNull MaterialCardView signOutButton) {
    this.rootView = rootView;
    this.accCard = accCard;
    this.accTitle = accTitle;
    this.accountDeleteButton = accountDeleteButton;
    this.detailsRecycler = detailsRecycler;
    this.detailsRelativeLayout = detailsRelativeLayout;
    this.emailForm = emailForm;
    this.emailView = emailView;
    this.image = image;
    this.loggedInLayout = loggedInLayout;
    this.mainShimmer = mainShimmer;
    this.nameButton = nameButton;
    this.nameForm = nameForm;
    this.nameView = nameView;
    this.numForm = numForm;
    this.numView = numView;
    this.passButton = passButton;
    this.passForm = passForm;
    this.passView = passView;
    this.prgrssTitle = prgrssTitle;
    this.qualified = qualified;
    this.signOutButton = signOutButton;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with no container, the root's layout_ attributes
   * from the XML give it no layout params at inflation.
   */
  @NonNull
  public static FragmentMyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static FragmentMyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_my_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a ScrollView with children carrying all
   * twenty-one ids; each lookup searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static FragmentMyDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming exactly the absent view; lookups
      // follow field order, so if both nameForm and passView are missing, the error names
      // nameForm.
      id = R.id.accCard;
      MaterialCardView accCard = ViewBindings.findChildViewById(rootView, id);
      if (accCard == null) {
        break missingId;
      }

      id = R.id.accTitle;
      TextView accTitle = ViewBindings.findChildViewById(rootView, id);
      if (accTitle == null) {
        break missingId;
      }

      id = R.id.accountDeleteButton;
      MaterialCardView accountDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteButton == null) {
        break missingId;
      }

      id = R.id.detailsRecycler;
      RecyclerView detailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecycler == null) {
        break missingId;
      }

      id = R.id.detailsRelativeLayout;
      RelativeLayout detailsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.emailForm;
      LinearLayout emailForm = ViewBindings.findChildViewById(rootView, id);
      if (emailForm == null) {
        break missingId;
      }

      id = R.id.emailView;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loggedInLayout;
      RelativeLayout loggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedInLayout == null) {
        break missingId;
      }

      id = R.id.mainShimmer;
      ShimmerFrameLayout mainShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmer == null) {
        break missingId;
      }

      id = R.id.nameButton;
      ImageView nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.nameForm;
      LinearLayout nameForm = ViewBindings.findChildViewById(rootView, id);
      if (nameForm == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.numForm;
      LinearLayout numForm = ViewBindings.findChildViewById(rootView, id);
      if (numForm == null) {
        break missingId;
      }

      id = R.id.numView;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.passButton;
      ImageView passButton = ViewBindings.findChildViewById(rootView, id);
      if (passButton == null) {
        break missingId;
      }

      id = R.id.passForm;
      LinearLayout passForm = ViewBindings.findChildViewById(rootView, id);
      if (passForm == null) {
        break missingId;
      }

      id = R.id.passView;
      TextView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.prgrssTitle;
      TextView prgrssTitle = ViewBindings.findChildViewById(rootView, id);
      if (prgrssTitle == null) {
        break missingId;
      }

      id = R.id.qualified;
      MaterialCardView qualified = ViewBindings.findChildViewById(rootView, id);
      if (qualified == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      MaterialCardView signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a ScrollView.
      return new FragmentMyDetailsBinding((ScrollView) rootView, accCard, accTitle,
          accountDeleteButton, detailsRecycler, detailsRelativeLayout, emailForm, emailView, image,
          loggedInLayout, mainShimmer, nameButton, nameForm, nameView, numForm, numView,
          passButton, passForm, passView, prgrssTitle, qualified, signOutButton);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view, for example ending in id/signOutButton.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
