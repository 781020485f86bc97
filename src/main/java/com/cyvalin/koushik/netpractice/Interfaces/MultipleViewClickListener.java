package com.cyvalin.koushik.netpractice.Interfaces;

import android.view.View;

/**
 * Item click callback with the chosen language and whether the attempt view was asked for.
 */
public interface MultipleViewClickListener {
    void onClickView(View view, int position, String language, boolean isAttempt);
}
