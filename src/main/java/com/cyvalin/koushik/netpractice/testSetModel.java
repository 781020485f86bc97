package com.cyvalin.koushik.netpractice;

public class testSetModel {
    public String url;
    private String paperName;

    public testSetModel(String subjectName, String URL) {
        paperName = subjectName;
        url = URL;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperName() {
        return paperName;
    }
}
