package com.cyvalin.koushik.netpractice;

/**
 * Holds a subscribed subject's name for display in mySubjectsAdapter.
 */
public class mySubModel {
    String subName;

    public String getSubName() {
        return subName;
    }

    public mySubModel(String subName)
    {
        this.subName = subName;
    }
}
