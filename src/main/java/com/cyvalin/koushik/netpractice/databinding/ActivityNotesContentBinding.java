/*
 * Both inflate overloads end in bind, which looks up each required child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. Only when
 * every lookup succeeds is the binding built. The fields are final and set once, so a binding's
 * view references never change after bind returns.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.util.TouchyWebView;
import com.google.android.gms.ads.AdView;

/**
 * Typed access to activity_notes_content. rootContent and the root are the same RelativeLayout.
 */
public final class ActivityNotesContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottom;

  /**
   * If the view with this id is of another class, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TouchyWebView contentWebView;

  @NonNull
  public final TextView finishRead;

  @NonNull
  public final Button finishedNo;

  @NonNull
  public final Button finishedYes;

  @NonNull
  public final ImageView fontDecrease;

  @NonNull
  public final ImageView fontIncrease;

  /**
   * Not looked up by id: bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView selectedTopic;

  @NonNull
  public final Button switchLanguage;

  @NonNull
  public final SwitchCompat switchMode;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ImageView topicBookmark;

  /**
   * AdView from the Google Mobile Ads library; bind requires it like any other view here.
   */
  @NonNull
  public final AdView topicContentAdView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityNotesContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout bottom,
      @NonNull TouchyWebView contentWebView, @NonNull TextView finishRead,
      @NonNull Button finishedNo, @NonNull Button finishedYes, @NonNull ImageView fontDecrease,
      @NonNull ImageView fontIncrease, @NonNull RelativeLayout rootContent,
      @NonNull ScrollView scrollContent, @NonNull TextView selectedTopic,
      @NonNull Button switchLanguage, @NonNull SwitchCompat switchMode, @NonNull LinearLayout top,
      @NonNull ImageView topicBookmark, @NonNull AdView topicContentAdView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottom = bottom;
    this.contentWebView = contentWebView;
    this.finishRead = finishRead;
    this.finishedNo = finishedNo;
    this.finishedYes = finishedYes;
    this.fontDecrease = fontDecrease;
    this.fontIncrease = fontIncrease;
    this.rootContent = rootContent;
    this.scrollContent = scrollContent;
    this.selectedTopic = selectedTopic;
    this.switchLanguage = switchLanguage;
    this.switchMode = switchMode;
    this.top = top;
    this.topicBookmark = topicBookmark;
    this.topicContentAdView = topicContentAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and nothing is added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; attaching is done separately below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_notes_content, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out with id holding the id that was not found and
    // reaches the throw below; otherwise the return inside is the only way out.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.backButton;
      // Returns null when no view under rootView has this id, which triggers the break.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.contentWebView;
      TouchyWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.finishRead;
      TextView finishRead = ViewBindings.findChildViewById(rootView, id);
      if (finishRead == null) {
        break missingId;
      }

      id = R.id.finishedNo;
      Button finishedNo = ViewBindings.findChildViewById(rootView, id);
      if (finishedNo == null) {
        break missingId;
      }

      id = R.id.finishedYes;
      Button finishedYes = ViewBindings.findChildViewById(rootView, id);
      if (finishedYes == null) {
        break missingId;
      }

      id = R.id.fontDecrease;
      ImageView fontDecrease = ViewBindings.findChildViewById(rootView, id);
      if (fontDecrease == null) {
        break missingId;
      }

      id = R.id.fontIncrease;
      ImageView fontIncrease = ViewBindings.findChildViewById(rootView, id);
      if (fontIncrease == null) {
        break missingId;
      }

      // The root doubles as rootContent, so no lookup or null check is needed for it; the cast
      // fails if the root is not a RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.selectedTopic;
      TextView selectedTopic = ViewBindings.findChildViewById(rootView, id);
      if (selectedTopic == null) {
        break missingId;
      }

      id = R.id.switchLanguage;
      Button switchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguage == null) {
        break missingId;
      }

      id = R.id.switchMode;
      SwitchCompat switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topicBookmark;
      ImageView topicBookmark = ViewBindings.findChildViewById(rootView, id);
      if (topicBookmark == null) {
        break missingId;
      }

      id = R.id.topicContentAdView;
      AdView topicContentAdView = ViewBindings.findChildViewById(rootView, id);
      if (topicContentAdView == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root is cast again for the rootView
      // field.
      return new ActivityNotesContentBinding((RelativeLayout) rootView, backButton, bottom,
          contentWebView, finishRead, finishedNo, finishedYes, fontDecrease, fontIncrease,
          rootContent, scrollContent, selectedTopic, switchLanguage, switchMode, top, topicBookmark,
          topicContentAdView);
    }
    // getResourceName turns the id into its package:type/name string; for example, a failure at
    // topicBookmark names that entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here; the exception leaves bind and either inflate overload unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
