/*
 * Before each test, loads the seed, signs the user in, writes an empty subscription document for
 * 2.Commerce, and opens CheckoutActivity for that subject. The tests read prices from the screen
 * as validity and a second subject change. They check that paying registers an order and opens
 * Razorpay's checkout, and that only a payment reported done writes subscribedUntil. The last test
 * checks that SubscribeToSubject2 follows the Paper 1 language and closes without a price. click()
 * idles after each tap, so posted price updates land before the text is read.
 */
package com.cyvalin.koushik.netpractice.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import com.cyvalin.koushik.netpractice.Adapters.ViewPager.PackagePicker;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.SubscribeToSubject2;
import com.google.firebase.Timestamp;
import com.google.firebase.stub.StubSeed;
import com.razorpay.Checkout;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Buying a subscription through CheckoutActivity, against the seeded Firestore and Functions stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    static final String EMAIL = "student@example.com";
    /**
     * The document is empty: 2.Commerce belongs to the user but carries no subscribedUntil until a
     * payment sets it.
     */
    static final String SUBSCRIPTION = "PremiumUsers/" + EMAIL + "/subscribedSubjects/2.Commerce";
    CheckoutActivity activity;

    @Before
    public void openCheckout() {
        // The seed's student already holds 1.Economics; 2.Commerce was added to the user, unpaid.
        StubSeed.loadDefault();
        StubSeed.signIn(EMAIL);
        StubSeed.put(SUBSCRIPTION, new HashMap<String, Object>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("subjectName", "2.Commerce");
        activity = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsThePriceOfTheChosenValidityAndOnlySubjectsNotHeld() {
        // Opens on the yearly price of one subject, ₹799; the one-month choice is ₹99.
        assertEquals("PROCEED TO PAY Rs. ₹799", text(R.id.proceedToPayBtn));
        click(R.id.rb_1m);
        assertEquals("PROCEED TO PAY Rs. ₹99", text(R.id.proceedToPayBtn));
        assertEquals("Rs. 99", text(R.id.sub_1_price));
        // 1.Economics is held and left out; 2.Commerce is listed since its document has no
        // subscribedUntil.
        assertEquals(Arrays.asList("0.Paper 1", "2.Commerce"), activity.getSubjectIDs());
        assertTrue(text(R.id.totalTestAndMcq).contains("2 tests, 6 MCQs"));
    }

    @Test
    public void secondSubjectDoublesThePriceAndThePromoTakesOffItsDiscountOnce() {
        ((PowerSpinnerView) activity.findViewById(R.id.subject_2_spinner)).selectItemByIndex(1);
        // Index 1 on the second spinner adds a subject, so the yearly total doubles: 2 × 799 =
        // 1598.
        idle();
        assertEquals("₹1598", text(R.id.final_price_1y));
        click(R.id.tapHere);
        // Two taps give one discount: 1598 − 100 = 1498, and the dialog names the 100.
        click(R.id.tapHere);
        assertEquals("₹1498", text(R.id.final_price_1y));
        assertEquals("₹2598", text(R.id.final_price_2y));
        TextView congo = ShadowDialog.getLatestDialog().findViewById(R.id.congo);
        assertTrue(congo.getText().toString().contains("100"));
        // Removing the second subject returns to ₹799, the one-subject yearly price with no
        // discount.
        click(R.id.removeSubject);
        assertEquals("₹799", text(R.id.final_price_1y));
    }

    @Test
    public void payRegistersAnOrderAndOpensRazorpayButNoPaymentGrantsNothing() throws Exception {
        click(R.id.proceedToPayBtn);
        List<String> orders = StubSeed.ids("Orders");
        assertEquals(1, orders.size());
        // 79900 is ₹799 in paise, the smallest currency unit Razorpay takes amounts in.
        assertEquals(79900L, ((Number) StubSeed.get("Orders/" + orders.get(0)).get("amount")).longValue());

        // The checkout opens from the application context, so the intent is read from the
        // application's shadow, with the options as JSON under "OPTIONS".
        Intent razorpay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", razorpay.getComponent().getClassName());
        JSONObject options = new JSONObject(razorpay.getStringExtra("OPTIONS"));
        assertEquals(orders.get(0), options.getString("order_id"));
        assertEquals(79900, options.getInt("amount"));
        assertEquals("rzp_test_stub_key", options.getString("key"));

        // Calls the payment callback directly, as on a cancel: nothing is granted and checkout
        // stays open.
        activity.onPaymentError(Checkout.PAYMENT_CANCELED, "cancelled", null);
        idle();
        assertNull(StubSeed.get(SUBSCRIPTION).get("subscribedUntil"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaymentReportedDoneSetsSubscribedUntilTheValidityDaysAhead() throws Exception {
        ((PowerSpinnerView) activity.findViewById(R.id.subject_2_spinner)).selectItemByIndex(1);
        idle();
        click(R.id.rb_half_year);
        click(R.id.proceedToPayBtn);
        // Succeeds after adding a second subject and choosing half-year validity. The grant is
        // written asynchronously, so the loop below polls up to 200 times at 10 ms.
        activity.onPaymentSuccess("pay_test", null);
        Map<String, Object> subscription = StubSeed.get(SUBSCRIPTION);
        for (int i = 0; i < 200 && subscription.get("subscribedUntil") == null; i++) {
            Thread.sleep(10);
            idle();
            subscription = StubSeed.get(SUBSCRIPTION);
        }
        Timestamp until = (Timestamp) subscription.get("subscribedUntil");
        assertNotNull(until);
        double days = (until.toDate().getTime() - System.currentTimeMillis()) / 86400000.0;
        // Converts milliseconds to days at 86,400,000 per day. Half a year is 182 days, allowed to
        // be off by 0.01 of a day, about 14 minutes.
        assertEquals(182, days, 0.01);
        // The second subject was not held before, and is granted too.
        List<String> held = StubSeed.ids("PremiumUsers/" + EMAIL + "/subscribedSubjects");
        held.removeAll(Arrays.asList("1.Economics", "2.Commerce"));
        // Removing both known ids leaves exactly the second subject picked, which the next loop
        // waits on in the same way.
        assertEquals(1, held.size());
        for (int i = 0; i < 200 && StubSeed.get("PremiumUsers/" + EMAIL + "/subscribedSubjects/" + held.get(0)).get("subscribedUntil") == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(StubSeed.get("PremiumUsers/" + EMAIL + "/subscribedSubjects/" + held.get(0)).get("subscribedUntil"));
        // Once both grants are written, checkout finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void packagesFollowThePaper1LanguageAndAMissingPriceClosesThem() {
        // Adds a Hindi Paper 1 subject for the language spinner to pick.
        StubSeed.put("Subjects/0.Paper 01-Hindi Version", new HashMap<String, Object>());
        // This static field is read when the activity is created, so it is set first.
        SubscribeToSubject2.defaultSubject = "2.Commerce";
        SubscribeToSubject2 packages = Robolectric.buildActivity(SubscribeToSubject2.class).setup().get();
        idle();
        ((Spinner) packages.findViewById(R.id.lang_spinner)).setSelection(1);
        // Position 1 selects Hindi, and both the static paper1ID and the first page's text follow
        // it.
        idle();
        assertEquals("0.Paper 01-Hindi Version", PackagePicker.paper1ID);
        ViewPager pager = packages.findViewById(R.id.viewPager);
        assertEquals("Unlock all questions in Paper 01-Hindi Version",
                ((TextView) pager.getChildAt(0).findViewById(R.id.paper_1_list)).getText().toString());

        // The Hindi paper itself, with Hindi already chosen.
        Spinner subjects = packages.findViewById(R.id.subject_spinner);
        // Selects the Hindi paper by its shown name, since its position in the spinner is not
        // fixed.
        for (int i = 0; i < subjects.getCount(); i++) if ("Paper 01-Hindi Version".equals(subjects.getItemAtPosition(i))) subjects.setSelection(i);
        idle();
        assertEquals("0.Paper 01-Hindi Version", PackagePicker.paper1ID);

        Map<String, Object> prices = StubSeed.get("Misc/Data");
        // Without mockPrice in Misc/Data, a freshly opened packages screen finishes itself.
        prices.remove("mockPrice");
        StubSeed.put("Misc/Data", prices);
        SubscribeToSubject2 broken = Robolectric.buildActivity(SubscribeToSubject2.class).setup().get();
        idle();
        assertTrue(broken.isFinishing());
    }
}
