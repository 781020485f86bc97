/*
 * Mutable value object for one paper; subjectPapersAdapter shows its name and appends it to the
 * subject name to form the key of a saved attempt.
 */
package com.cyvalin.koushik.netpractice;

/**
 * Holds a paper's display name and its path.
 */
public class paperModel {
    private String paperName;
    /**
     * Unlike paperName, path is package-private, so code in this package can read it without the
     * getter.
     */
    String path;


    public paperModel(String paperName, String path) {
        this.paperName = paperName;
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
    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }
}
