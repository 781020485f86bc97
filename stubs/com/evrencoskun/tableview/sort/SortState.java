// Stand-in for the evrencoskun TableView library's SortState (not served): the sort directions of a column.
package com.evrencoskun.tableview.sort;

public enum SortState {
    ASCENDING,
    DESCENDING,
    UNSORTED
}
