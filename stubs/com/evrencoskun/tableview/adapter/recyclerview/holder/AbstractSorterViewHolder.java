// Stand-in for the evrencoskun TableView library's AbstractSorterViewHolder (not served): a header
// holder that remembers the sort state last reported for its column.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrencoskun.tableview.sort.SortState;

public abstract class AbstractSorterViewHolder extends AbstractViewHolder {

    private SortState sortState = SortState.UNSORTED;

    public AbstractSorterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onSortingStatusChanged(@NonNull SortState sortState) {
        this.sortState = sortState;
    }

    @NonNull
    public SortState getSortState() {
        return sortState;
    }
}
