/*
 * Shows past cutoff figures for a chosen subject and category as rows added to a table. While
 * `DatabaseInterface` loads the subject list, the spinners and button stay hidden behind a
 * progress bar, and they appear only once the list arrives. The spinner listeners store the chosen
 * subject and category text. The button compares the selected indices with the last fetched pair,
 * so the same query is not repeated. A new query removes the rows added before and fetches cutoff
 * records, then `loadData` adds a data row and a separator row per record and tracks both in
 * `addedRows` for later removal.
 */
package com.cyvalin.koushik.netpractice.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyvalin.koushik.netpractice.DatabaseInterface;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.tableview.model.User;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.skydoves.powerspinner.SpinnerAnimation;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

public class PrevCutoffFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private ProgressBar mProgressBar;
    private PowerSpinnerView subjectSpinner;
    private PowerSpinnerView categorySpinner;
    private String selectedSubject="";
    private String selectedCategory="";
    /**
     * Starts at -2 so it matches no selected index, not even -1 for "nothing selected", and the
     * first valid click always fetches.
     */
    private int currSubjectIndex=-2;
    private int currCategoryIndex=-2;
    private FButton cutoffBtn;
    private List<User> users;
    private TableLayout mTableLayout;
    /**
     * Holds every row `loadData` added to the table, data and separator alike, so `removeRows` can
     * take out exactly those; it is null until the first load.
     */
    List<TableRow> addedRows;
    ProgressDialog progressDialog;


    /**
     * An empty Bundle is passed, so `onCreate` finds no param1 or param2 and both fields stay
     * null.
     */
    public static PrevCutoffFragment newInstance() {
        PrevCutoffFragment fragment = new PrevCutoffFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_prev_cutoff, container, false);
        mProgressBar=view.findViewById(R.id.progressBar);
        mTableLayout=view.findViewById(R.id.tableCutoff);
        subjectSpinner =view.findViewById(R.id.subjectSpinner);
        categorySpinner =view.findViewById(R.id.categorySpinner);
        cutoffBtn=view.findViewById(R.id.getCutoff);
        // The spinners are configured before being hidden; `hideViews` also shows the progress bar
        // while subjects load.
        setSpinner();
        hideViews();
        DatabaseInterface databaseInterface=new DatabaseInterface();
        // A null list means the subject fetch failed; the progress bar is hidden explicitly
        // because `hideViews` had just made it visible. The cast assumes the list holds strings.
        databaseInterface.getCutoffSubjects(list -> {
            if(list!=null){
                showViews();
                subjectSpinner.setItems((List<String>)list);
            }
            else {
                hideViews();
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(),"Please try after some time",Toast.LENGTH_SHORT).show();
            }
        });
        // Only the item text is kept here; `setUser` queries with these strings, while the repeat
        // check below uses indices.
        subjectSpinner.setOnSpinnerItemSelectedListener((oldIndex, oldItem, newIndex, newItem) -> selectedSubject=newItem.toString());
        categorySpinner.setOnSpinnerItemSelectedListener((oldIndex, oldItem, newIndex, newItem) -> selectedCategory=newItem.toString());
        cutoffBtn.setOnClickListener(v -> {
            // An index of -1 means nothing is selected in that spinner. If both indices equal the
            // last fetched pair (for example subject 0 and category 2 clicked twice), only a toast
            // is shown.
            if(subjectSpinner.getSelectedIndex()!=-1 && categorySpinner.getSelectedIndex()!=-1) {
                if(currSubjectIndex==subjectSpinner.getSelectedIndex() && currCategoryIndex==categorySpinner.getSelectedIndex())Toast.makeText(getContext(),"Cutoff details already fetched",Toast.LENGTH_SHORT).show();
                else {
                    // The indices are recorded before the fetch returns, so after a null result
                    // the same pair still counts as already fetched.
                    removeRows();
                    currSubjectIndex=subjectSpinner.getSelectedIndex();
                    currCategoryIndex=categorySpinner.getSelectedIndex();
                    setUser();
                }
            }
            else Toast.makeText(getContext(),"Please select subject and category",Toast.LENGTH_SHORT).show();
        });
        return view;
    }

    /**
     * Removes only the tracked rows, so any rows defined in the layout stay. The list itself is
     * not cleared; `loadData` replaces it with a new one.
     */
    private void removeRows(){
        if(addedRows!=null && addedRows.size()>0){
            for(TableRow row:addedRows){
                mTableLayout.removeView(row);
            }
        }
    }
    private void hideViews(){
        subjectSpinner.setVisibility(View.GONE);
        categorySpinner.setVisibility(View.GONE);
        cutoffBtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the controls once the subjects have loaded and hides the progress bar with GONE,
     * freeing its space.
     */
    private void showViews(){
        subjectSpinner.setVisibility(View.VISIBLE);
        categorySpinner.setVisibility(View.VISIBLE);
        cutoffBtn.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Builds a horizontal progress dialog with a maximum of 100 but does not show it.
     */
    private void setupProgressDialog(){
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setMessage("Its loading....");
        progressDialog.setTitle("Fetching subjects");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    private void setSpinner(){
        subjectSpinner.setSpinnerPopupHeight(550);
        categorySpinner.setSpinnerPopupHeight(550);
        // Gives the spinner library the activity as lifecycle owner so it can tie the popup to
        // that lifecycle.
        subjectSpinner.setLifecycleOwner(getActivity());
        categorySpinner.setLifecycleOwner(getActivity());
        subjectSpinner.setSpinnerPopupAnimation(SpinnerAnimation.DROPDOWN);
        categorySpinner.setSpinnerPopupAnimation(SpinnerAnimation.DROPDOWN);
    }

    /**
     * Shows the progress bar and fetches records for the stored subject and category strings. A
     * null result gives a "Coming soon" toast and adds no rows.
     */
    private void setUser(){
        showProgressBar();
        users=new ArrayList<>();
        DatabaseInterface databaseInterface=new DatabaseInterface();
        databaseInterface.getCutoffDetails(selectedSubject,selectedCategory, list -> {
            if(list==null){
                hideProgressBar();
                Toast.makeText(getActivity(),"Coming soon",Toast.LENGTH_SHORT).show();
            }
            else {
                users=(List<User>)list;
                // Rows of an earlier click whose fetch came back first are removed.
                removeRows();
                loadData();
                hideProgressBar();
            }
        });
    }

    /**
     * Each record becomes five cells: the period, the JRF cutoff, the JRF total qualified, the
     * assistant professor cutoff and the assistant professor total qualified. Each cell has width
     * 0 and weight 2, so the five cells share the row width equally.
     */
    private void loadData(){
        // `getDimension` already returns pixels, so the text size is set in COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        int scaledValue=(int)getResources().getDimension(R.dimen.normal_size);
        int noOfElements= users.size();
        User user;
        addedRows=new ArrayList<>();
        TextView tx;
        TableRow.LayoutParams cellParam;
        for(int x=0;x<noOfElements; x++) {
            user=users.get(x);
            tx = new TextView(getActivity());
            cellParam=new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 2.0);
            tx.setLayoutParams(cellParam);
            tx.setGravity(Gravity.CENTER);
            tx.setPadding(5,15,0,15);
            tx.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.table_cutoff));
            // Year "2019" with month "december" gives "2019-DEC". The month must have at least
            // three characters, or `substring` throws.
            tx.setText(user.year+"-"+ user.month.substring(0,3).toUpperCase());
            tx.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaledValue);

            TextView tx2 = new TextView(getActivity());
            cellParam=new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 2.0);
            tx2.setLayoutParams(cellParam);
            tx2.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaledValue);
            tx2.setGravity(Gravity.CENTER);
            tx2.setPadding(5,15,0,15);
            tx2.setTextColor(Color.parseColor("#000000"));
            tx2.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.table_jrf));
            tx2.setText(getCutoff(user.jrf));

            TextView tx3 = new TextView(getActivity());
            cellParam=new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 2.0);
            tx3.setLayoutParams(cellParam);
            tx3.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaledValue);
            tx3.setGravity(Gravity.CENTER);
            tx3.setPadding(5,15,0,15);
            tx3.setTextColor(Color.parseColor("#000000"));
            tx3.setText(user.jTotalQualified);
            tx3.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.table_jrf));

            TextView tx4 = new TextView(getActivity());
            cellParam=new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 2.0);
            tx4.setLayoutParams(cellParam);
            tx4.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaledValue);
            tx4.setGravity(Gravity.CENTER);
            tx4.setPadding(5,15,0,15);
            tx4.setTextColor(Color.parseColor("#000000"));
            tx4.setText(getCutoff(user.asstProf));
            tx4.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.table_asst));

            TextView tx5 = new TextView(getActivity());
            cellParam=new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 2.0);
            tx5.setLayoutParams(cellParam);
            tx5.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaledValue);
            tx5.setGravity(Gravity.CENTER);
            tx5.setPadding(5,15,0,15);
            tx5.setTextColor(Color.parseColor("#000000"));
            tx5.setText(user.aTotalQualified);
            tx5.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.table_asst));

            TableRow row= new TableRow(getActivity());
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            lp.setMargins(0,0,0,0);

            // Data rows get ids 1 to n in record order.
            row.setId(x+1);
            row.setPadding(0,0,0,0);
            row.setLayoutParams(lp);
            row.addView(tx);
            row.addView(tx2);
            row.addView(tx3);
            row.addView(tx4);
            row.addView(tx5);
            addedRows.add(row);
            mTableLayout.addView(row,lp);

            // One-pixel separator line below each data row
            TableRow rw= new TableRow(getActivity());
            TableLayout.LayoutParams lp2 = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            lp2.setMargins(0,0,0,0);
            rw.setLayoutParams(lp2);
            TextView txt= new TextView(getActivity());
            cellParam=new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            // A span of 5 lets the separator cell cross all five data columns, and `setHeight(1)`
            // makes it one pixel tall.
            cellParam.span=5;
            txt.setLayoutParams(cellParam);
            txt.setBackgroundColor(Color.parseColor("#d9d9d9"));
            txt.setHeight(1);
            rw.addView(txt);
            addedRows.add(rw);
            mTableLayout.addView(rw,lp2);
    }

    }

    /**
     * Cuts a value to its first five characters, so "45.678" becomes "45.67" and "40" stays "40";
     * a null value throws on `length()`.
     */
    private String getCutoff(String data){
        return (data.length()>5)?data.substring(0,5):data;
    }
    public void showProgressBar(){
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar(){
        // INVISIBLE keeps the bar's layout space, unlike the GONE used in `showViews`.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
