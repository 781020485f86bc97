/*
 * Turns a list of `User` records into the three lists a table view needs: six column headers, one
 * row of six cells per record, and row headers numbered from 1. `generateListForTableView` must
 * run before the three getters, which return null until then. Two lookups map a column index to a
 * cell view type and to a text gravity.
 */
package com.cyvalin.koushik.netpractice.tableview;

import android.view.Gravity;

import com.cyvalin.koushik.netpractice.tableview.model.CellModel;
import com.cyvalin.koushik.netpractice.tableview.model.ColumnHeaderModel;
import com.cyvalin.koushik.netpractice.tableview.model.RowHeaderModel;
import com.cyvalin.koushik.netpractice.tableview.model.User;

import java.util.ArrayList;
import java.util.List;

public class MyTableViewModel {

    public static final int GENDER_TYPE = 1;
    public static final int MONEY_TYPE = 2;

    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<RowHeaderModel> mRowHeaderModelList;
    /**
     * The outer index is the row, one per record, and the inner index is the column, in header
     * order.
     */
    private List<List<CellModel>> mCellModelList;

    /**
     * This method creates the column header list.
     */
    private List<ColumnHeaderModel> createColumnHeaderModelList() {
        List<ColumnHeaderModel> list = new ArrayList<>();

        // Create Column Headers
        list.add(new ColumnHeaderModel("Year"));
        list.add(new ColumnHeaderModel("Month"));
        list.add(new ColumnHeaderModel("JRF"));
        list.add(new ColumnHeaderModel("Total Qualified"));
        list.add(new ColumnHeaderModel("Asst. Prof."));
        list.add(new ColumnHeaderModel("Total Qualified"));

        return list;
    }

    /**
     * This method creates cell model list according to created row and column header items.
     */
    private List<List<CellModel>> createCellModelList(List<User> myList) {

        List<List<CellModel>> list = new ArrayList<>();

        // Creating cell model list
        for (int i = 0; i <myList.size(); i++) {

            User user= myList.get(i);
            List<CellModel> cellList = new ArrayList<>();
            // Cell ids read "column-row", with columns counted from 1 and rows from 0, so the
            // third record's JRF cell is "3-2".
            cellList.add(new CellModel("1-" + i, user.year));
            cellList.add(new CellModel("2-" + i, user.month));
            cellList.add(new CellModel("3-" + i, user.jrf));
            cellList.add(new CellModel("4-" + i, user.jTotalQualified));
            cellList.add(new CellModel("5-" + i, user.asstProf));
            cellList.add(new CellModel("6-" + i, user.aTotalQualified));

            list.add(cellList);
        }

        return list;
    }

    /**
     * This method creates row headers numbered from 1.
     */
    private List<RowHeaderModel> createRowHeaderList(int size) {
        List<RowHeaderModel> list = new ArrayList<>();
        // Create row header models according to cell model list size
        for (int i = 0,j=0; i <size; i++) {
            // The pre-increment gives labels "1" to size; a size of 3 yields "1", "2", "3", and a
            // size of 0 yields an empty list.
            list.add(new RowHeaderModel(String.valueOf(++j)));
        }

        return list;
    }

    public List<ColumnHeaderModel> getColumHeaderModeList()
    {
        return mColumnHeaderModelList;
    }

    public List<RowHeaderModel> getRowHeaderModelList()
    {
        return mRowHeaderModelList;
    }

    public List<List<CellModel>> getCellModelList()
    {
        return mCellModelList;
    }

    /**
     * This method generates a list for the TableView. Columns, rows and cell items.
     */
    public void generateListForTableView(List<User> myList) {
        mColumnHeaderModelList = createColumnHeaderModelList();
        mCellModelList = createCellModelList(myList);
        // The row headers are sized from the same list as the cells, so their counts always match;
        // `myList` must not be null.
        mRowHeaderModelList = createRowHeaderList(myList.size());
    }

    /**
     * This method returns the cell item view type for a column.
     */
    public int getCellItemViewType(int column) {

        // Only columns 5 and 8 map to non-zero types. Of the six columns built here (0 to 5),
        // column 5, the last "Total Qualified", gets `GENDER_TYPE`.
        switch (column) {

            case 5:
                return GENDER_TYPE;
            case 8:
                return MONEY_TYPE;
            default:
                return 0;

        }

    }

    /**
     * Columns 1 to 3, 7 and 11 align left and 12 to 14 align right. Among the six built columns,
     * 0, 4 and 5 fall to the centered default.
     */
    public int getColumnTextAlign(int column) {

        switch (column) {
            case 1:
            case 2:
            case 3:
            case 7:
            case 11:
                return Gravity.LEFT;

            case 12:
            case 13:
            case 14:
                return Gravity.RIGHT;

            default:
                return Gravity.CENTER;
        }
    }

}
