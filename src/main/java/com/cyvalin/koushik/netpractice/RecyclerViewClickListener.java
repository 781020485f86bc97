/*
 * Callback for a tap on a list item, giving its view and position, with a flag that marks long
 * presses.
 */
package com.cyvalin.koushik.netpractice;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
