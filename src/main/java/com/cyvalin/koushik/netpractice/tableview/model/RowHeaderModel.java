/*
 * Holds one row header's text, set once and read through getData.
 */
package com.cyvalin.koushik.netpractice.tableview.model;

public class RowHeaderModel {
    private final String mData;

    public RowHeaderModel(String pData) {
        mData = pData;
    }

    public String getData() {
        return mData;
    }
}
