/*
 * Binds one column header cell of the table: the constructor finds the text view and its container
 * and makes the text white, setColumnHeaderModel fills in text, alignment and size for a column
 * position, and setSelected recolors both views from color resources by selection state.
 * onSortingStatusChanged resets the container width to wrap content and asks the text, container
 * and item view to lay out again. A click listener field cycles the column's sort order through
 * the table view, using the holder's adapter position as the column index.
 */
package com.cyvalin.koushik.netpractice.tableview.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.tableview.model.ColumnHeaderModel;
import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.sort.SortState;

public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {
    final LinearLayout column_header_container;
    final TextView column_header_textview;

    final ITableView tableView;
    /**
     * Indexed by column position in setColumnHeaderModel, so it has 15 entries for positions 0 to
     * 14, and a position of 15 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] COLUMN_TEXT_ALIGNS = {Gravity.CENTER, Gravity.CENTER, Gravity.CENTER,
            Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER,
            Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER};


    public ColumnHeaderViewHolder(View pItemView, ITableView pTableView) {
        super(pItemView);

        tableView = pTableView;
        column_header_textview = itemView.findViewById(R.id.column_header_textView);
        // The white set here lasts only until setSelected applies a color resource.
        column_header_textview.setTextColor(Color.parseColor("#ffffff"));
        column_header_container = itemView.findViewById(R.id.column_header_container);
    }


    public void setColumnHeaderModel(ColumnHeaderModel pColumnHeaderModel, int pColumnPosition) {
        // The horizontal value from the table is OR-ed with CENTER_VERTICAL, so the text is also
        // centered vertically.
        column_header_textview.setGravity(COLUMN_TEXT_ALIGNS[pColumnPosition] | Gravity.CENTER_VERTICAL);
        column_header_textview.setText(pColumnHeaderModel.getData());
        // TextView.setTextSize(float) reads the value in sp.
        column_header_textview.setTextSize(20);
        // The layout params object is changed in place without setLayoutParams, so the new width
        // only takes effect on the next layout pass, which requestLayout below triggers.
        ViewGroup.LayoutParams params = column_header_container.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        column_header_textview.requestLayout();
    }

    @Override
    public void setSelected(AbstractViewHolder.SelectionState selectionState) {
        super.setSelected(selectionState);

        int backgroundColorId;
        int foregroundColorId;

        // SELECTED alone gets the selected text color; UNSELECTED and every other state, treated
        // as shadowed, share the unselected text color and differ only in background.
        if (selectionState == AbstractViewHolder.SelectionState.SELECTED) {
            backgroundColorId = R.color.selected_background_color;
            foregroundColorId = R.color.selected_text_color;
        } else {
            if (selectionState == AbstractViewHolder.SelectionState.UNSELECTED) {
                backgroundColorId = R.color.unselected_header_background_color;
            } else { // SelectionState.SHADOWED

                backgroundColorId = R.color.shadow_background_color;

            }
            foregroundColorId = R.color.unselected_text_color;
        }

        // Change background color
        column_header_container.setBackgroundColor(ContextCompat.getColor(column_header_container.getContext(), backgroundColorId));
        // Change foreground color
        column_header_textview.setTextColor(ContextCompat.getColor(column_header_container.getContext(), foregroundColorId));
    }

    @Override
    public void onSortingStatusChanged(SortState pSortState) {
        super.onSortingStatusChanged(pSortState);

        // Sorting can change the header text, so the width goes back to wrap content and all three
        // views request layout so the header is measured again.
        ViewGroup.LayoutParams params = column_header_container.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        controlSortState(pSortState);
        column_header_textview.requestLayout();
        column_header_container.requestLayout();
        itemView.requestLayout();

    }

    // The header shows no sort indicator, so nothing changes here
    private void controlSortState(SortState pSortState) {
    }

    private View.OnClickListener mSortButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View pView) {
            // ASCENDING goes to DESCENDING and DESCENDING goes to ASCENDING; any other state, such
            // as an unsorted column, starts at DESCENDING.
            if (getSortState() == SortState.ASCENDING) {
                tableView.sortColumn(getAdapterPosition(), SortState.DESCENDING);
            } else if (getSortState() == SortState.DESCENDING) {
                tableView.sortColumn(getAdapterPosition(), SortState.ASCENDING);
            } else {
                tableView.sortColumn(getAdapterPosition(), SortState.DESCENDING);
            }

        }
    };
}
