/*
 * Binds a list of current-affairs items to cards that show the item's text and its date. It keeps
 * the list it is given, not a copy, so items its owner appends appear once the owner calls a
 * notify method. The text is parsed as HTML before display, and the date is shown as the already
 * formatted string.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CurrentAffairsRecyclerViewAdapter extends RecyclerView.Adapter<CurrentAffairsRecyclerViewAdapter.CurrentAffairsRecyclerViewViewholder> {
    Context context;
    /**
     * Shared with the owning activity, which appends to it directly.
     */
    List<CurrentAffairModel> dataList;

    public CurrentAffairsRecyclerViewAdapter(List<CurrentAffairModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public CurrentAffairsRecyclerViewViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.current_affairs_card,viewGroup,false);
        return new CurrentAffairsRecyclerViewViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentAffairsRecyclerViewViewholder currentAffairsRecyclerViewViewholder, int position) {
        // Parses the text as HTML, so tags in the stored text render as formatting instead of
        // appearing literally.
        currentAffairsRecyclerViewViewholder.textTextview.setText(Html.fromHtml(dataList.get(position).getText()));
        currentAffairsRecyclerViewViewholder.dateTextview.setText(dataList.get(position).getDate());

    }

    @Override
    public int getItemCount() {
        // Follows the list's current size, so appended items count as soon as they are added.
        return dataList.size();
    }

    class CurrentAffairsRecyclerViewViewholder extends RecyclerView.ViewHolder{
        TextView textTextview,dateTextview;

        public  CurrentAffairsRecyclerViewViewholder(@NonNull View itemView) {
            super(itemView);
            textTextview = itemView.findViewById(R.id.text);
            // Lets the user select and copy the item text.
            textTextview.setTextIsSelectable(true);
            dateTextview = itemView.findViewById(R.id.date);
        }
    }
    /**
     * Holds the date as a ready-to-show string, so formatting happens before the item reaches the
     * adapter.
     */
    public static class CurrentAffairModel{
        private String text;
        private String date;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
        public CurrentAffairModel(String text, String date) {
            this.text = text;
            this.date = date;
        }
        public CurrentAffairModel(){}
    }
}
