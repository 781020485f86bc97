/*
 * Plain mutable pair of a subject name and its days left, read by detailAdapter, which strips a
 * leading "1."-style prefix from the name.
 */
package com.cyvalin.koushik.netpractice;

public class details_model {
    String subName;
    int daysLeft;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(int daysLeft) {
        this.daysLeft = daysLeft;
    }

    public details_model(String subName, int daysLeft)
    {
        this.subName = subName;
        this.daysLeft = daysLeft;
    }
}
