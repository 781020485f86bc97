// Stand-in for the evrencoskun TableView library's AbstractViewHolder (not served): a RecyclerView
// holder that keeps its selection state and marks its item view selected.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public enum SelectionState {SELECTED, UNSELECTED, SHADOWED}

    private SelectionState selectionState = SelectionState.UNSELECTED;

    public AbstractViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setSelected(@NonNull SelectionState selectionState) {
        this.selectionState = selectionState;
        itemView.setSelected(selectionState == SelectionState.SELECTED);
    }
}
