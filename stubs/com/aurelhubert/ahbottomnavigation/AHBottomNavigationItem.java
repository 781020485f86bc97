/*
 * Stand-in for com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem, whose library is served
 * only on the old support-library classes. One bottom-bar tab: title, icon and colour resources.
 */
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    final int titleRes;
    final int drawableRes;
    final int colorRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }
}
