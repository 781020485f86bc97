/*
 * Stand-in for com.aurelhubert.ahbottomnavigation.AHBottomNavigation, whose library is served only
 * on the old support-library classes. A row of tabs (icon over title); a tap asks the tab-selected
 * listener and, when it agrees, makes that tab current. Only the members the app calls.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW }

    public interface OnTabSelectedListener {
        /** Returns true when the tapped tab should become the current one. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    /** Told when the bar moves; this bar never hides or moves, so it is only kept. */
    public interface OnNavigationPositionListener {
        void onPositionChange(int y);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private int current = 0;
    private int defaultBackgroundColor = Color.WHITE;
    private boolean colored;
    private boolean forceTint;
    private TitleState titleState = TitleState.ALWAYS_SHOW;
    private OnTabSelectedListener tabSelectedListener;
    private OnNavigationPositionListener navigationPositionListener;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        final int position = items.size() - 1;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setClickable(true);
        tab.setOnClickListener(v -> select(position));
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.drawableRes);
        TextView title = new TextView(getContext());
        title.setText(item.titleRes);
        title.setGravity(Gravity.CENTER);
        tab.addView(icon);
        tab.addView(title);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        refresh();
    }

    public void setDefaultBackgroundColor(int color) {
        defaultBackgroundColor = color;
        refresh();
    }

    public void setColored(boolean colored) {
        this.colored = colored;
        refresh();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        refresh();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    public void setCurrentItem(int position) {
        select(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setOnNavigationPositionListener(OnNavigationPositionListener listener) {
        navigationPositionListener = listener;
    }

    private void select(int position) {
        if (tabSelectedListener == null || tabSelectedListener.onTabSelected(position, position == current)) {
            current = position;
        }
        refresh();
    }

    /** Colored: the bar takes the current tab's colour and shows light content; else the default colour. */
    private void refresh() {
        setBackgroundColor(colored && current < items.size()
                ? ContextCompat.getColor(getContext(), items.get(current).colorRes) : defaultBackgroundColor);
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean active = i == current;
            int color = active ? (colored ? Color.WHITE : Color.BLACK) : (colored ? 0xB3FFFFFF : Color.GRAY);
            ImageView icon = (ImageView) tab.getChildAt(0);
            if (forceTint) icon.setColorFilter(color);
            else icon.clearColorFilter();
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(color);
            title.setVisibility(active || titleState == TitleState.ALWAYS_SHOW ? VISIBLE : GONE);
            tab.setSelected(active);
        }
    }
}
