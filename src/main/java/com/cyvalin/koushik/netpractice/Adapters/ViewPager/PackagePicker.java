/*
 * Builds the pages of a package-choice pager, one card per purchase option, from static subject,
 * paper, mock and price fields that callers set before use. getCount decides how many cards exist.
 * instantiateItem inflates a card, maps its position to an option, tints it, fills its rows and
 * price, and writes totalPrice and mPurpose. Tapping a card's buy button shows a progress dialog,
 * disables the button and runs a Checklist of two DatabaseInterface calls that add the subject and
 * the first paper to the user, re-enabling the button when both report back.
 */
package com.cyvalin.koushik.netpractice.Adapters.ViewPager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.cyvalin.koushik.netpractice.DatabaseInterface;
import com.cyvalin.koushik.netpractice.Interfaces.BooleanResult;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.Tools.Checklist.Action;
import com.cyvalin.koushik.netpractice.Tools.Checklist.ActionBundle;
import com.cyvalin.koushik.netpractice.Tools.Checklist.Checklist;
import com.cyvalin.koushik.netpractice.Tools.Checklist.ChecklistCompletedListener;

public class PackagePicker extends PagerAdapter {


    /**
     * getCount and instantiateItem read these statics directly, so they must hold values before
     * the pager asks for pages; subject decides both the page count and the layout branch.
     */
    public static String paper1ID, subject, mockID;
    public static boolean hasMock;
    public static ProgressDialog progressDialog;
    public static int priceForOne, priceForTwo, priceForMock;
    /**
     * Indexed by the shifted pos from instantiateItem, so index 0 is used only when a mock exists.
     */
    int[] colors = new int[]{Color.parseColor("#4caf50"),//0 - all you need
            Color.parseColor("#3f51b5"),//1 - study pack
            Color.parseColor("#ffc107"),//2 - only paper
            Color.parseColor("#ff5722")};//3 - only this subject
    /**
     * totalPrice and mPurpose are overwritten by each instantiateItem call, so they describe the
     * most recently built page rather than the page being viewed.
     */
    int totalPrice;
    String mPurpose;
    Activity mActivity;

    public PackagePicker(Activity activity) {
        mActivity = activity;

    }

    @Override
    public int getCount() {
        // Paper 1 subjects, in either version, get a single card; other subjects get 4 cards with
        // a mock and 3 without, the missing one being "All you need".
        if (subject.equals("0.Paper 1") || subject.equals("0.Paper 01-Hindi Version"))
            return 1;
        else
            return hasMock ? 4 : 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its inflated root view, so an identity check ties a view to its
        // page.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root view that instantiateItem added and returned.
        container.removeView((View) object);

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        System.out.println("Position " + position);
        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.pack_item, container, false);
        View topView = viewGroup.findViewById(R.id.top_view);
        // Keeps the text after the first '.', e.g. "0.Paper 1" gives "Paper 1"; with no '.'
        // indexOf returns -1 and the whole string is kept.
        String subName = subject.substring(subject.indexOf('.') + 1);

        TextView card_label, price_text, paper_1_list, paper_2_list, mock_list, mock_id, buyNow;

        card_label = viewGroup.findViewById(R.id.card_label);
        price_text = viewGroup.findViewById(R.id.price_text);

        paper_1_list = viewGroup.findViewById(R.id.paper_1_list);
        paper_2_list = viewGroup.findViewById(R.id.paper_2_list);
        mock_list = viewGroup.findViewById(R.id.mock_list);

        mock_id = viewGroup.findViewById(R.id.mock_id);
        buyNow = viewGroup.findViewById(R.id.buy_now);

        View mostPopular = viewGroup.findViewById(R.id.most_pop);
        int pos;
        // Without a mock the "All you need" card is absent, so positions shift by one: position 0
        // becomes pos 1 (Study Pack), 1 becomes 2 (Paper 1) and 2 becomes 3 (this subject only),
        // keeping colours and card content aligned.
        if (hasMock) {
            pos = position;
        } else {
            pos = position + 1;
        }

        // DrawableCompat wrapping lets the header strip and buy button take the card colour on
        // older API levels as well.
        Drawable wrappedDrawable = DrawableCompat.wrap(topView.getBackground());
        DrawableCompat.setTint(wrappedDrawable, colors[pos]);
        Drawable button = DrawableCompat.wrap(buyNow.getBackground());
        DrawableCompat.setTint(button, colors[pos]);
        viewGroup.findViewById(R.id.buy_now).setOnClickListener(new View.OnClickListener() {
            // These start from the values at listener creation and are refreshed from the adapter
            // fields on each click; this pos is the unshifted position and hides the outer pos.
            String mmPurpose = mPurpose;
            int mmTotalPrice = totalPrice;
            int pos = position;

            @Override
            public void onClick(View v) {
                mmPurpose = mPurpose;
                mmTotalPrice = totalPrice;
                // Maps the tapped card to its IDs and price using the unshifted position. Without
                // a mock, case 0 is Study Pack at priceForTwo, case 1 is Paper 1 only and default
                // is this subject only; with a mock, cases 0 to 3 follow the card order directly.
                switch (subject) {
                    case "0.Paper 1":
                    case "0.Paper 01-Hindi Version": {
                        String subjectId = PackagePicker.subject;
                        int payPrice = priceForOne;
                        break;
                    }
                    default:
                        if (!hasMock) {
                            switch (pos) {
                                case 0: {
                                    String paperId = PackagePicker.paper1ID;
                                    String subjectId = PackagePicker.subject;
                                    int payPrice = priceForTwo;
                                    break;
                                }
                                case 1: {
                                    String paperId = PackagePicker.paper1ID;
                                    int payPrice = priceForOne;
                                    break;
                                }
                                default: {
                                    String subjectId = PackagePicker.subject;
                                    int payPrice = priceForOne;
                                }
                            }
                        } else {
                            switch (pos) {
                                case 0: {
                                    String paperId = PackagePicker.paper1ID;
                                    String subjectId = PackagePicker.subject;
                                    String mockId = PackagePicker.mockID;
                                    int payPrice = priceForTwo;
                                    int mockPrice = priceForMock;
                                    break;
                                }
                                case 1: {
                                    String paperId = PackagePicker.paper1ID;
                                    String subjectId = PackagePicker.subject;
                                    int payPrice = priceForTwo;
                                    break;
                                }
                                case 2: {
                                    String paperId = PackagePicker.paper1ID;
                                    int payPrice = priceForOne;
                                    break;
                                }
                                default: {
                                    String subjectId = PackagePicker.subject;
                                    int payPrice = priceForOne;
                                }
                            }
                        }
                        break;
                }
                // The dialog is kept in the static field, and the button is disabled so further
                // taps cannot start another run while the checklist is pending.
                progressDialog = ProgressDialog.show(mActivity, "", "Please wait...");
                viewGroup.findViewById(R.id.buy_now).setEnabled(false);
                // Each action calls completed() once its database callback returns, whatever the
                // boolean result, so the completed listener fires only after both unlock requests
                // have reported.
                final Checklist checklist = new Checklist();
                checklist.addAction(new Action(checklist) {
                    @Override
                    public void addAction() {
                        new DatabaseInterface().addSubjectToUser(subject, new BooleanResult() {
                            @Override
                            public void booleanResult(boolean result) {
                                completed();
                            }
                        });
                    }
                });
                checklist.addAction(new Action(checklist) {
                    @Override
                    public void addAction() {
                        new DatabaseInterface().addSubjectToUser(paper1ID, new BooleanResult() {
                            @Override
                            public void booleanResult(boolean result) {
                                completed();
                            }
                        });
                    }
                });
                checklist.addChecklistCompletedListener(new ChecklistCompletedListener() {
                    @Override
                    public void OnChecklistCompleter(ActionBundle actionBundle) {
                        viewGroup.findViewById(R.id.buy_now).setEnabled(true);

                    }
                });
                // Runs only after both actions and the listener are registered.
                checklist.start();
            }
        });
        // Paper 1 subjects show one card for that subject alone at priceForOne, with only the
        // paper-1 row visible and the badge, second-paper row, mock rows and pass layout hidden.
        if (subject.equals("0.Paper 1") || subject.equals("0.Paper 01-Hindi Version")) {
            mostPopular.setVisibility(View.GONE);
            //only this subject
            card_label.setText(subject.substring(subject.indexOf('.') + 1));
            totalPrice = priceForOne;
            price_text.setText(mActivity.getResources().getString(R.string.Rs) + totalPrice);
            paper_1_list.setVisibility(View.VISIBLE);
            paper_2_list.setVisibility(View.GONE);
            mock_list.setVisibility(View.GONE);
            mock_id.setVisibility(View.GONE);
            viewGroup.findViewById(R.id.pass_layout).setVisibility(View.GONE);
        } else {
            // Purpose strings join IDs with '+', e.g. paper1ID "1.P", subject "2.S" and mockID "M"
            // give "1.P+2.S+M" for the full bundle.
            String allYouNeed = paper1ID + "+" + subject + "+" + mockID;
            String studyPack = paper1ID + "+" + subject;
            String paper1Only = paper1ID + "";
            // These defaults show both papers and the mock; each card case below then marks what
            // it leaves out.
            paper_1_list.setVisibility(View.VISIBLE);
            paper_1_list.setText("Unlock all questions in " + paper1ID.substring(paper1ID.indexOf('.') + 1));
            paper_2_list.setVisibility(View.VISIBLE);
            paper_2_list.setText("Unlock all questions in " + subName);
            mock_list.setVisibility(View.VISIBLE);
            mock_id.setVisibility(View.VISIBLE);
            mock_id.setText(mockID);
            switch (pos) {
                case 0:
                    //all you need
                    mostPopular.setVisibility(View.VISIBLE);
                    card_label.setText("All you need");
                    // The bundle price adds the two-paper price and the mock price, e.g. 200 + 50
                    // shows 250 after the R.string.Rs prefix.
                    totalPrice = priceForTwo + priceForMock;
                    price_text.setText(mActivity.getResources().getString(R.string.Rs) + totalPrice);
                    paper_1_list.setVisibility(View.VISIBLE);
                    paper_1_list.setText("Unlock all questions in " + paper1ID.substring(paper1ID.indexOf('.') + 1));
                    paper_2_list.setVisibility(View.VISIBLE);
                    paper_2_list.setText("Unlock all questions in " + subName);
                    mock_list.setVisibility(View.VISIBLE);
                    mock_id.setVisibility(View.VISIBLE);
                    mock_id.setText(mockID);
                    mPurpose = allYouNeed;
                    break;
                case 1:
                    //study pack
                    mostPopular.setVisibility(View.GONE);
                    card_label.setText("Study Pack");
                    totalPrice = priceForTwo;
                    price_text.setText(mActivity.getResources().getString(R.string.Rs) + totalPrice);
                    paper_1_list.setVisibility(View.VISIBLE);
                    paper_1_list.setText("Unlock all questions in " + paper1ID.substring(paper1ID.indexOf('.') + 1));
                    paper_2_list.setVisibility(View.VISIBLE);
                    paper_2_list.setText("Unlock all questions in " + subName);
                    mock_list.setVisibility(View.VISIBLE);
                    // A close icon drawn left of a row marks an item the card does not include;
                    // here that is the mock.
                    mock_list.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_action_close), null, null, null);
                    mock_id.setVisibility(View.VISIBLE);

                    // Without a mock the pass section is hidden on cards 1 to 3, while card 0 only
                    // exists when a mock does.
                    if (!hasMock)
                        viewGroup.findViewById(R.id.pass_layout).setVisibility(View.GONE);
                    mPurpose = studyPack;
                    break;
                case 2:
                    //only paper
                    mostPopular.setVisibility(View.GONE);
                    card_label.setText("Paper 1");
                    totalPrice = priceForOne;
                    price_text.setText(mActivity.getResources().getString(R.string.Rs) + totalPrice);
                    paper_1_list.setVisibility(View.VISIBLE);
                    paper_1_list.setText("Unlock all questions in " + paper1ID.substring(paper1ID.indexOf('.') + 1));
                    paper_2_list.setVisibility(View.VISIBLE);
                    // The Paper 1 card crosses out both the second paper and the mock.
                    paper_2_list.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_action_close), null, null, null);
                    mock_list.setVisibility(View.VISIBLE);
                    mock_list.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_action_close), null, null, null);
                    mock_id.setVisibility(View.VISIBLE);
                    if (!hasMock)
                        viewGroup.findViewById(R.id.pass_layout).setVisibility(View.GONE);
                    mPurpose = paper1Only;
                    break;
                case 3:
                    //only this subject
                    mostPopular.setVisibility(View.GONE);
                    card_label.setText(subject.substring(subject.indexOf('.') + 1));
                    totalPrice = priceForOne;
                    price_text.setText(mActivity.getResources().getString(R.string.Rs) + totalPrice);
                    paper_1_list.setVisibility(View.VISIBLE);
                    // The single-subject card crosses out the first paper and the mock, leaving
                    // only the subject row unmarked.
                    paper_1_list.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_action_close), null, null, null);
                    paper_2_list.setVisibility(View.VISIBLE);
                    paper_2_list.setText("Unlock all questions in " + subName);
                    mock_list.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.ic_action_close), null, null, null);
                    mock_id.setVisibility(View.VISIBLE);
                    if (!hasMock)
                        viewGroup.findViewById(R.id.pass_layout).setVisibility(View.GONE);
                    mPurpose = subject;
                    break;
            }
        }


        // The root view goes into the container and is returned as the page's key object, which
        // isViewFromObject and destroyItem rely on.
        container.addView(viewGroup);
        return viewGroup;
    }
}
