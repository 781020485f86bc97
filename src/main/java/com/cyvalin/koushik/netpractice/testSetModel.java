/*
 * Holds a test set's display name, changeable through its setter, together with its URL as a
 * public field.
 */
package com.cyvalin.koushik.netpractice;

public class testSetModel {
    public String url;
    private String paperName;

    public testSetModel(String paperName, String url) {
        this.paperName = paperName;
        this.url = url;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperName() {
        return paperName;
    }
}
