package com.cyvalin.koushik.netpractice;

/**
 * Holds a paper's display name and its path. The constructor's subName parameter becomes
 * paperName.
 */
public class paperModel {
    private String paperName;
    String path;


    public paperModel(String subName, String path) {
        this.paperName = subName;
        this.path = path;
    }
    public String getPaperName() {
        return paperName;
    }
    public String getPath()
    {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public void setPaperName(String subName) {
        this.paperName = subName;
    }
}
