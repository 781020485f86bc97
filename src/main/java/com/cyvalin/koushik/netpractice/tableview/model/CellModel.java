package com.cyvalin.koushik.netpractice.tableview.model;

/**
 * One table cell: its "column-row" id and the text it shows.
 */
public class CellModel {
    private final String mId;
    private final Object mData;

    public CellModel(String pId, Object pData) {
        mId = pId;
        mData = pData;
    }

    public Object getData() {
        return mData;
    }
}
