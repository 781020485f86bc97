/*
 * Binds the views of the content_payment layout to typed, final fields, so callers reach each
 * widget without calling findViewById themselves. Callers use one of the two inflate methods,
 * which inflate R.layout.content_payment and pass the root to bind, or they call bind directly on
 * a tree already inflated from that layout. bind looks up each view field except parent by its
 * R.id, in a fixed order. It either builds a fully populated binding through the private
 * constructor or throws at the first id it cannot find, so a constructed instance never holds a
 * null view. An instance keeps no other state; its fields only point into the view tree it was
 * built from.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.google.android.material.button.MaterialButton;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * An immutable holder whose fields are all final and set once in the constructor. It meets
 * ViewBinding's getRoot contract by returning the layout's ConstraintLayout root. Because the
 * constructor is private, instances come only from bind.
 */
public final class ContentPaymentBinding implements ViewBinding {
  /**
   * This is the top view of the layout, kept private and handed out through getRoot. bind requires
   * the view passed in to be a ConstraintLayout and casts it to this type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The view fields below follow one rule. Each is assigned from a lookup by its matching R.id in
   * bind, and bind throws before construction if any lookup returns null, so none can be null in a
   * built instance. Each declared type must match the class the layout uses for that id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView applyPromo;

  @NonNull
  public final ProgressBar checkoutLoader;

  @NonNull
  public final TextView disc;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView discountAmount1Year;

  @NonNull
  public final TextView discountAmount1m;

  @NonNull
  public final TextView discountAmount2Year;

  @NonNull
  public final TextView discountAmount3Year;

  @NonNull
  public final TextView discountAmount3m;

  @NonNull
  public final CardView discountBanner;

  @NonNull
  public final TextView diswc;

  @NonNull
  public final TextView finalPrice1m;

  @NonNull
  public final TextView finalPrice1y;

  @NonNull
  public final TextView finalPrice2y;

  @NonNull
  public final TextView finalPrice3m;

  @NonNull
  public final TextView finalPrice3y;

  @NonNull
  public final TextView finalPrice6m;

  /**
   * Unlike the other view fields, parent is not looked up by id. bind fills it with the same
   * object as rootView, so parent and getRoot() always refer to one view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parent;

  @NonNull
  public final TextView pay;

  @NonNull
  public final MaterialButton paymentErrWhatsappBtn;

  @NonNull
  public final TableLayout planDetails;

  @NonNull
  public final MaterialButton proceedToPayBtn;

  @NonNull
  public final TextView promoApplied;

  @NonNull
  public final LinearLayout promoBanner;

  @NonNull
  public final CardView promoBannerContainer;

  @NonNull
  public final RadioButton rb1m;

  @NonNull
  public final RadioButton rb3m;

  @NonNull
  public final RadioButton rbHalfYear;

  @NonNull
  public final RadioButton rbOneYear;

  @NonNull
  public final RadioButton rbThreeYear;

  @NonNull
  public final RadioButton rbTwoYear;

  @NonNull
  public final ImageButton removeSubject;

  @NonNull
  public final TextView sdfsfa;

  @NonNull
  public final TextView sub1Price;

  @NonNull
  public final TextView sub1PriceTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sub2DetailsGroup;

  @NonNull
  public final TextView sub2Price;

  @NonNull
  public final TextView sub2PriceTitle;

  @NonNull
  public final TextView subject1AddText;

  /**
   * PowerSpinnerView comes from the powerspinner library. bind casts whatever view the layout
   * places at R.id.subject_1_spinner to this class, so changing the widget type in the layout
   * without changing this field breaks bind at runtime.
   */
  @NonNull
  public final PowerSpinnerView subject1Spinner;

  @NonNull
  public final TextView subject2AddText;

  @NonNull
  public final PowerSpinnerView subject2Spinner;

  /**
   * Because this is typed as plain View, bind accepts any widget class at R.id.subject_divider and
   * checks only that a view is present.
   */
  @NonNull
  public final View subjectDivider;

  @NonNull
  public final TextView tapHere;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmount1m;

  @NonNull
  public final TextView totalAmount1y;

  @NonNull
  public final TextView totalAmount2y;

  @NonNull
  public final TextView totalAmount3m;

  @NonNull
  public final TextView totalAmount3y;

  @NonNull
  public final TextView totalMcqSub1;

  @NonNull
  public final TextView totalMcqSub1Title;

  @NonNull
  public final TextView totalMcqSub2;

  @NonNull
  public final TextView totalMcqSub2Title;

  @NonNull
  public final TextView totalTestAndMcq;

  @NonNull
  public final TextView totalTestSub1;

  @NonNull
  public final TextView totalTestSub1Title;

  @NonNull
  public final TextView totalTestSub2;

  @NonNull
  public final TextView totalTestSub2Title;

  @NonNull
  public final TextView validityHeader;

  @NonNull
  public final TextView vsvs;

  /**
   * The constructor only stores its arguments and checks nothing itself. It relies on bind to pass
   * non-null views, with rootView and parent being the same ConstraintLayout. The argument order
   * must match the field list exactly: many neighbouring parameters share the TextView type, so a
   * swapped pair would still compile while wiring the wrong widgets.
   */
  private ContentPaymentBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView applyPromo, @NonNull ProgressBar checkoutLoader, @NonNull TextView disc,
      @NonNull TextView discountAmount, @NonNull TextView discountAmount1Year,
      @NonNull TextView discountAmount1m, @NonNull TextView discountAmount2Year,
      @NonNull TextView discountAmount3Year, @NonNull TextView discountAmount3m,
      @NonNull CardView discountBanner, @NonNull TextView diswc, @NonNull TextView finalPrice1m,
      @NonNull TextView finalPrice1y, @NonNull TextView finalPrice2y, @NonNull TextView finalPrice3m,
      @NonNull TextView finalPrice3y, @NonNull TextView finalPrice6m,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout parent, @NonNull TextView pay,
      @NonNull MaterialButton paymentErrWhatsappBtn, @NonNull TableLayout planDetails,
      @NonNull MaterialButton proceedToPayBtn, @NonNull TextView promoApplied,
      @NonNull LinearLayout promoBanner, @NonNull CardView promoBannerContainer,
      @NonNull RadioButton rb1m, @NonNull RadioButton rb3m, @NonNull RadioButton rbHalfYear,
      @NonNull RadioButton rbOneYear, @NonNull RadioButton rbThreeYear,
      @NonNull RadioButton rbTwoYear, @NonNull ImageButton removeSubject, @NonNull TextView sdfsfa,
      @NonNull TextView sub1Price, @NonNull TextView sub1PriceTitle,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout sub2DetailsGroup,
      @NonNull TextView sub2Price, @NonNull TextView sub2PriceTitle,
      @NonNull TextView subject1AddText, @NonNull PowerSpinnerView subject1Spinner,
      @NonNull TextView subject2AddText, @NonNull PowerSpinnerView subject2Spinner,
      @NonNull View subjectDivider, @NonNull TextView tapHere, @NonNull TextView total,
      @NonNull TextView totalAmount, @NonNull TextView totalAmount1m, @NonNull TextView totalAmount1y,
      @NonNull TextView totalAmount2y, @NonNull TextView totalAmount3m,
      @NonNull TextView totalAmount3y, @NonNull TextView totalMcqSub1,
      @NonNull TextView totalMcqSub1Title, @NonNull TextView totalMcqSub2,
      @NonNull TextView totalMcqSub2Title, @NonNull TextView totalTestAndMcq,
      @NonNull TextView totalTestSub1, @NonNull TextView totalTestSub1Title,
      @NonNull TextView totalTestSub2, @NonNull TextView totalTestSub2Title,
      @NonNull TextView validityHeader, @NonNull TextView vsvs) {
    this.rootView = rootView;
    this.applyPromo = applyPromo;
    this.checkoutLoader = checkoutLoader;
    this.disc = disc;
    this.discountAmount = discountAmount;
    this.discountAmount1Year = discountAmount1Year;
    this.discountAmount1m = discountAmount1m;
    this.discountAmount2Year = discountAmount2Year;
    this.discountAmount3Year = discountAmount3Year;
    this.discountAmount3m = discountAmount3m;
    this.discountBanner = discountBanner;
    this.diswc = diswc;
    this.finalPrice1m = finalPrice1m;
    this.finalPrice1y = finalPrice1y;
    this.finalPrice2y = finalPrice2y;
    this.finalPrice3m = finalPrice3m;
    this.finalPrice3y = finalPrice3y;
    this.finalPrice6m = finalPrice6m;
    this.parent = parent;
    this.pay = pay;
    this.paymentErrWhatsappBtn = paymentErrWhatsappBtn;
    this.planDetails = planDetails;
    this.proceedToPayBtn = proceedToPayBtn;
    this.promoApplied = promoApplied;
    this.promoBanner = promoBanner;
    this.promoBannerContainer = promoBannerContainer;
    this.rb1m = rb1m;
    this.rb3m = rb3m;
    this.rbHalfYear = rbHalfYear;
    this.rbOneYear = rbOneYear;
    this.rbThreeYear = rbThreeYear;
    this.rbTwoYear = rbTwoYear;
    this.removeSubject = removeSubject;
    this.sdfsfa = sdfsfa;
    this.sub1Price = sub1Price;
    this.sub1PriceTitle = sub1PriceTitle;
    this.sub2DetailsGroup = sub2DetailsGroup;
    this.sub2Price = sub2Price;
    this.sub2PriceTitle = sub2PriceTitle;
    this.subject1AddText = subject1AddText;
    this.subject1Spinner = subject1Spinner;
    this.subject2AddText = subject2AddText;
    this.subject2Spinner = subject2Spinner;
    this.subjectDivider = subjectDivider;
    this.tapHere = tapHere;
    this.total = total;
    this.totalAmount = totalAmount;
    this.totalAmount1m = totalAmount1m;
    this.totalAmount1y = totalAmount1y;
    this.totalAmount2y = totalAmount2y;
    this.totalAmount3m = totalAmount3m;
    this.totalAmount3y = totalAmount3y;
    this.totalMcqSub1 = totalMcqSub1;
    this.totalMcqSub1Title = totalMcqSub1Title;
    this.totalMcqSub2 = totalMcqSub2;
    this.totalMcqSub2Title = totalMcqSub2Title;
    this.totalTestAndMcq = totalTestAndMcq;
    this.totalTestSub1 = totalTestSub1;
    this.totalTestSub1Title = totalTestSub1Title;
    this.totalTestSub2 = totalTestSub2;
    this.totalTestSub2Title = totalTestSub2Title;
    this.validityHeader = validityHeader;
    this.vsvs = vsvs;
  }

  /**
   * Returns the object stored by bind. For an instance built by inflate, this is the freshly
   * inflated layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflate(inflater, null, false). The layout is inflated with no container, so
   * its root gets no layout params from a parent and is not attached anywhere. The caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding, optionally adding the root to parent. If
   * attachToParent is true, parent must be non-null, since addView is called on it. If it is
   * false, parent may be null or may serve only to supply layout params.
   */
  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes LayoutInflater build layout params for the root
    // from parent. It still returns the inflated root itself rather than parent, which is the view
    // bind needs in order to find the children.
    View root = inflater.inflate(R.layout.content_payment, parent, false);
    // Attaching by hand after inflation keeps root as the value given to bind. With attachToRoot
    // true, LayoutInflater would return parent instead, and bind would search and cast the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, this throws after the root may already have been added to
    // parent. The caller then sees the exception with the new view tree attached.
    return bind(root);
  }

  /**
   * Builds a binding from a tree already inflated from content_payment, checking the ids one by
   * one in the order shown and stopping at the first that is missing. rootView must be a
   * ConstraintLayout, or the casts fail. No lookup result is cached, so each call repeats the full
   * search.
   */
  @NonNull
  public static ContentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives all failures a single exit. Any break jumps past the return to the
    // error code below, and the id variable still holds the last id written to it. Only when every
    // lookup succeeds does control reach the constructor.
    missingId: {
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to the declared local type here, so a type mismatch throws ClassCastException instead
      // of taking the missing-id path.
      id = R.id.applyPromo;
      TextView applyPromo = ViewBindings.findChildViewById(rootView, id);
      if (applyPromo == null) {
        break missingId;
      }

      id = R.id.checkoutLoader;
      ProgressBar checkoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLoader == null) {
        break missingId;
      }

      id = R.id.disc;
      TextView disc = ViewBindings.findChildViewById(rootView, id);
      if (disc == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discount_amount1Year;
      TextView discountAmount1Year = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount1Year == null) {
        break missingId;
      }

      id = R.id.discount_amount_1m;
      TextView discountAmount1m = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount1m == null) {
        break missingId;
      }

      id = R.id.discount_amount2Year;
      TextView discountAmount2Year = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount2Year == null) {
        break missingId;
      }

      id = R.id.discount_amount3Year;
      TextView discountAmount3Year = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount3Year == null) {
        break missingId;
      }

      id = R.id.discount_amount_3m;
      TextView discountAmount3m = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount3m == null) {
        break missingId;
      }

      id = R.id.discount_banner;
      CardView discountBanner = ViewBindings.findChildViewById(rootView, id);
      if (discountBanner == null) {
        break missingId;
      }

      id = R.id.diswc;
      TextView diswc = ViewBindings.findChildViewById(rootView, id);
      if (diswc == null) {
        break missingId;
      }

      id = R.id.final_price_1m;
      TextView finalPrice1m = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice1m == null) {
        break missingId;
      }

      id = R.id.final_price_1y;
      TextView finalPrice1y = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice1y == null) {
        break missingId;
      }

      id = R.id.final_price_2y;
      TextView finalPrice2y = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice2y == null) {
        break missingId;
      }

      id = R.id.final_price_3m;
      TextView finalPrice3m = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice3m == null) {
        break missingId;
      }

      id = R.id.final_price_3y;
      TextView finalPrice3y = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice3y == null) {
        break missingId;
      }

      id = R.id.final_price_6m;
      TextView finalPrice6m = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice6m == null) {
        break missingId;
      }

      // This step is not a lookup: the root itself is cast and reused as parent. If rootView is
      // not a ConstraintLayout, this fails with ClassCastException before pay and the later ids
      // are checked. If an earlier id is missing, the missing-id exception comes first instead.
      androidx.constraintlayout.widget.ConstraintLayout parent = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // Example: if the layout lacks R.id.pay, every lookup from applyPromo to finalPrice6m
      // succeeds, id is set to R.id.pay, and the null result breaks out of missingId. The
      // exception message then ends with the resource name for pay, and later ids such as
      // proceedToPayBtn are never checked.
      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.paymentErrWhatsappBtn;
      MaterialButton paymentErrWhatsappBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrWhatsappBtn == null) {
        break missingId;
      }

      id = R.id.plan_details;
      TableLayout planDetails = ViewBindings.findChildViewById(rootView, id);
      if (planDetails == null) {
        break missingId;
      }

      id = R.id.proceedToPayBtn;
      MaterialButton proceedToPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPayBtn == null) {
        break missingId;
      }

      id = R.id.promoApplied;
      TextView promoApplied = ViewBindings.findChildViewById(rootView, id);
      if (promoApplied == null) {
        break missingId;
      }

      id = R.id.promo_banner;
      LinearLayout promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }

      id = R.id.promo_banner_container;
      CardView promoBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoBannerContainer == null) {
        break missingId;
      }

      id = R.id.rb_1m;
      RadioButton rb1m = ViewBindings.findChildViewById(rootView, id);
      if (rb1m == null) {
        break missingId;
      }

      id = R.id.rb_3m;
      RadioButton rb3m = ViewBindings.findChildViewById(rootView, id);
      if (rb3m == null) {
        break missingId;
      }

      id = R.id.rb_half_year;
      RadioButton rbHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (rbHalfYear == null) {
        break missingId;
      }

      id = R.id.rb_one_year;
      RadioButton rbOneYear = ViewBindings.findChildViewById(rootView, id);
      if (rbOneYear == null) {
        break missingId;
      }

      id = R.id.rb_three_year;
      RadioButton rbThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeYear == null) {
        break missingId;
      }

      id = R.id.rb_two_year;
      RadioButton rbTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoYear == null) {
        break missingId;
      }

      id = R.id.removeSubject;
      ImageButton removeSubject = ViewBindings.findChildViewById(rootView, id);
      if (removeSubject == null) {
        break missingId;
      }

      id = R.id.sdfsfa;
      TextView sdfsfa = ViewBindings.findChildViewById(rootView, id);
      if (sdfsfa == null) {
        break missingId;
      }

      id = R.id.sub_1_price;
      TextView sub1Price = ViewBindings.findChildViewById(rootView, id);
      if (sub1Price == null) {
        break missingId;
      }

      id = R.id.sub_1_price_title;
      TextView sub1PriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sub1PriceTitle == null) {
        break missingId;
      }

      // This nested ConstraintLayout is fetched by id like any other child. It is separate from
      // the root cast that supplies parent.
      id = R.id.sub_2_details_group;
      androidx.constraintlayout.widget.ConstraintLayout sub2DetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (sub2DetailsGroup == null) {
        break missingId;
      }

      id = R.id.sub_2_price;
      TextView sub2Price = ViewBindings.findChildViewById(rootView, id);
      if (sub2Price == null) {
        break missingId;
      }

      id = R.id.sub_2_price_title;
      TextView sub2PriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sub2PriceTitle == null) {
        break missingId;
      }

      id = R.id.subject_1_add_text;
      TextView subject1AddText = ViewBindings.findChildViewById(rootView, id);
      if (subject1AddText == null) {
        break missingId;
      }

      id = R.id.subject_1_spinner;
      PowerSpinnerView subject1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (subject1Spinner == null) {
        break missingId;
      }

      id = R.id.subject_2_add_text;
      TextView subject2AddText = ViewBindings.findChildViewById(rootView, id);
      if (subject2AddText == null) {
        break missingId;
      }

      id = R.id.subject_2_spinner;
      PowerSpinnerView subject2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (subject2Spinner == null) {
        break missingId;
      }

      // Because the local is typed View, this lookup can fail only by returning null, never by
      // finding the wrong class.
      id = R.id.subject_divider;
      View subjectDivider = ViewBindings.findChildViewById(rootView, id);
      if (subjectDivider == null) {
        break missingId;
      }

      id = R.id.tapHere;
      TextView tapHere = ViewBindings.findChildViewById(rootView, id);
      if (tapHere == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_1m;
      TextView totalAmount1m = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount1m == null) {
        break missingId;
      }

      id = R.id.total_amount_1y;
      TextView totalAmount1y = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount1y == null) {
        break missingId;
      }

      id = R.id.total_amount_2y;
      TextView totalAmount2y = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount2y == null) {
        break missingId;
      }

      id = R.id.total_amount_3m;
      TextView totalAmount3m = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount3m == null) {
        break missingId;
      }

      id = R.id.total_amount_3y;
      TextView totalAmount3y = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount3y == null) {
        break missingId;
      }

      id = R.id.total_mcq_sub_1;
      TextView totalMcqSub1 = ViewBindings.findChildViewById(rootView, id);
      if (totalMcqSub1 == null) {
        break missingId;
      }

      id = R.id.total_mcq_sub_1_title;
      TextView totalMcqSub1Title = ViewBindings.findChildViewById(rootView, id);
      if (totalMcqSub1Title == null) {
        break missingId;
      }

      id = R.id.total_mcq_sub_2;
      TextView totalMcqSub2 = ViewBindings.findChildViewById(rootView, id);
      if (totalMcqSub2 == null) {
        break missingId;
      }

      id = R.id.total_mcq_sub_2_title;
      TextView totalMcqSub2Title = ViewBindings.findChildViewById(rootView, id);
      if (totalMcqSub2Title == null) {
        break missingId;
      }

      id = R.id.totalTestAndMcq;
      TextView totalTestAndMcq = ViewBindings.findChildViewById(rootView, id);
      if (totalTestAndMcq == null) {
        break missingId;
      }

      id = R.id.total_test_sub_1;
      TextView totalTestSub1 = ViewBindings.findChildViewById(rootView, id);
      if (totalTestSub1 == null) {
        break missingId;
      }

      id = R.id.total_test_sub_1_title;
      TextView totalTestSub1Title = ViewBindings.findChildViewById(rootView, id);
      if (totalTestSub1Title == null) {
        break missingId;
      }

      id = R.id.total_test_sub_2;
      TextView totalTestSub2 = ViewBindings.findChildViewById(rootView, id);
      if (totalTestSub2 == null) {
        break missingId;
      }

      id = R.id.total_test_sub_2_title;
      TextView totalTestSub2Title = ViewBindings.findChildViewById(rootView, id);
      if (totalTestSub2Title == null) {
        break missingId;
      }

      id = R.id.validity_header;
      TextView validityHeader = ViewBindings.findChildViewById(rootView, id);
      if (validityHeader == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every id is known to be present and the block
      // ends in the return below, so a successful call never reaches the error code.
      id = R.id.vsvs;
      TextView vsvs = ViewBindings.findChildViewById(rootView, id);
      if (vsvs == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it is the same object already stored in
      // parent. The arguments are listed in field order and must stay aligned with the
      // constructor's parameters.
      return new ContentPaymentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          applyPromo, checkoutLoader, disc, discountAmount, discountAmount1Year, discountAmount1m,
          discountAmount2Year, discountAmount3Year, discountAmount3m, discountBanner, diswc,
          finalPrice1m, finalPrice1y, finalPrice2y, finalPrice3m, finalPrice3y, finalPrice6m, parent,
          pay, paymentErrWhatsappBtn, planDetails, proceedToPayBtn, promoApplied, promoBanner,
          promoBannerContainer, rb1m, rb3m, rbHalfYear, rbOneYear, rbThreeYear, rbTwoYear,
          removeSubject, sdfsfa, sub1Price, sub1PriceTitle, sub2DetailsGroup, sub2Price,
          sub2PriceTitle, subject1AddText, subject1Spinner, subject2AddText, subject2Spinner,
          subjectDivider, tapHere, total, totalAmount, totalAmount1m, totalAmount1y, totalAmount2y,
          totalAmount3m, totalAmount3y, totalMcqSub1, totalMcqSub1Title, totalMcqSub2,
          totalMcqSub2Title, totalTestAndMcq, totalTestSub1, totalTestSub1Title, totalTestSub2,
          totalTestSub2Title, validityHeader, vsvs);
    }
    // This is reached only through a break, with id holding the first missing view's id.
    // getResourceName turns that integer into a name of the form package:type/entry, so the
    // message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws a NullPointerException here rather than returning null, so callers never receive
    // a partial binding. bind itself has attached or changed nothing in the view tree before this
    // point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
