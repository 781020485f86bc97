/*
 * Binds the content_test_result layout, whose root must be a ScrollView, to thirteen typed child
 * references: an ImageView, a PieChart, a CardView and ten TextViews. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks the children up in a fixed order and
 * builds the binding only when all thirteen are present. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the view tree it was built from.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ContentTestResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PieChart pieAnswer;

  @NonNull
  public final CardView scoreCard;

  @NonNull
  public final TextView tc;

  @NonNull
  public final TextView tct;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tq;

  @NonNull
  public final TextView tqt;

  @NonNull
  public final TextView ts;

  @NonNull
  public final TextView tst;

  @NonNull
  public final TextView tw;

  @NonNull
  public final TextView twt;

  private ContentTestResultBinding(@NonNull ScrollView rootView, @NonNull ImageView image,
      @NonNull PieChart pieAnswer, @NonNull CardView scoreCard, @NonNull TextView tc,
      @NonNull TextView tct, @NonNull TextView text2, @NonNull TextView time, @NonNull TextView tq,
      @NonNull TextView tqt, @NonNull TextView ts, @NonNull TextView tst, @NonNull TextView tw,
      @NonNull TextView twt) {
    this.rootView = rootView;
    this.image = image;
    this.pieAnswer = pieAnswer;
    this.scoreCard = scoreCard;
    this.tc = tc;
    this.tct = tct;
    this.text2 = text2;
    this.time = time;
    this.tq = tq;
    this.tqt = tqt;
    this.ts = ts;
    this.tst = tst;
    this.tw = tw;
    this.twt = twt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root from the
    // parent without adding the root to it. The add happens on the next lines only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pieAnswer;
      PieChart pieAnswer = ViewBindings.findChildViewById(rootView, id);
      if (pieAnswer == null) {
        break missingId;
      }

      id = R.id.scoreCard;
      CardView scoreCard = ViewBindings.findChildViewById(rootView, id);
      if (scoreCard == null) {
        break missingId;
      }

      id = R.id.tc;
      TextView tc = ViewBindings.findChildViewById(rootView, id);
      if (tc == null) {
        break missingId;
      }

      id = R.id.tct;
      TextView tct = ViewBindings.findChildViewById(rootView, id);
      if (tct == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tq;
      TextView tq = ViewBindings.findChildViewById(rootView, id);
      if (tq == null) {
        break missingId;
      }

      id = R.id.tqt;
      TextView tqt = ViewBindings.findChildViewById(rootView, id);
      if (tqt == null) {
        break missingId;
      }

      id = R.id.ts;
      TextView ts = ViewBindings.findChildViewById(rootView, id);
      if (ts == null) {
        break missingId;
      }

      id = R.id.tst;
      TextView tst = ViewBindings.findChildViewById(rootView, id);
      if (tst == null) {
        break missingId;
      }

      id = R.id.tw;
      TextView tw = ViewBindings.findChildViewById(rootView, id);
      if (tw == null) {
        break missingId;
      }

      id = R.id.twt;
      TextView twt = ViewBindings.findChildViewById(rootView, id);
      if (twt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root view is not a ScrollView.
      return new ContentTestResultBinding((ScrollView) rootView, image, pieAnswer, scoreCard, tc,
          tct, text2, time, tq, tqt, ts, tst, tw, twt);
    }
    // Here id still holds the first id that was not found, because each step sets id just before
    // its lookup. For example, if tc and tw are both missing, the lookups stop at tc. The message
    // then names tc's resource in the form package:id/tc and never mentions tw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
