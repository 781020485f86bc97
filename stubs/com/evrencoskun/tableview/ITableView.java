// Stand-in for the evrencoskun TableView library's ITableView (not served): only the member the app calls.
package com.evrencoskun.tableview;

import androidx.annotation.NonNull;

import com.evrencoskun.tableview.sort.SortState;

public interface ITableView {
    void sortColumn(int columnPosition, @NonNull SortState sortState);
}
