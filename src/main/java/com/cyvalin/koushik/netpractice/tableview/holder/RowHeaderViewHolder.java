/*
 * Binds one row header cell: the constructor finds the text view and sets size 20 sp and white
 * text, and setSelected picks background and text color resources by selection state. Unlike the
 * column header, the background goes on the whole item view rather than on an inner container.
 */
package com.cyvalin.koushik.netpractice.tableview.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvalin.koushik.netpractice.R;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class RowHeaderViewHolder extends AbstractViewHolder {
    public final TextView row_header_textview;

    public RowHeaderViewHolder(View pItemView) {
        super(pItemView);
        row_header_textview = itemView.findViewById(R.id.row_header_textview);
        row_header_textview.setTextSize(20);
        row_header_textview.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void setSelected(AbstractViewHolder.SelectionState pSelectionState) {
        super.setSelected(pSelectionState);

        int backgroundColorId;
        int foregroundColorId;

        // SELECTED gets the selected colors; UNSELECTED gets the unselected header background, and
        // any other state gets the shadow background, both with the unselected text color.
        if (pSelectionState == AbstractViewHolder.SelectionState.SELECTED) {
            backgroundColorId = R.color.selected_background_color;
            foregroundColorId = R.color.selected_text_color;
        } else {
            if (pSelectionState == AbstractViewHolder.SelectionState.UNSELECTED) {
                backgroundColorId = R.color.unselected_header_background_color;
            } else { // SelectionState.SHADOWED
                backgroundColorId = R.color.shadow_background_color;
            }

            foregroundColorId = R.color.unselected_text_color;
        }

        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), backgroundColorId));
        row_header_textview.setTextColor(ContextCompat.getColor(row_header_textview.getContext(), foregroundColorId));
    }
}
