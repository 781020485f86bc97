/*
 * Holds one column header's text, fixed at construction and read through getData.
 */
package com.cyvalin.koushik.netpractice.tableview.model;

public class ColumnHeaderModel {
    private final String mData;

    public ColumnHeaderModel(String pData) {
        mData = pData;
    }

    public String getData() {
        return mData;
    }
}
