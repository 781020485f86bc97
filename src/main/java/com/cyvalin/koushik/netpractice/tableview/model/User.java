/*
 * Plain data holder of six public String fields, with no behavior.
 */
package com.cyvalin.koushik.netpractice.tableview.model;

public class User {
    public String month;
    public String year;
    public String jrf;
    public String asstProf;
    public String jTotalQualified;
    public String aTotalQualified;
}
