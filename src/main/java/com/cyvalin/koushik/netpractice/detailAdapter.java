/*
 * Fills a RecyclerView with one row per details_model, showing the subject name without its
 * numeric prefix and the days left followed by " days". Rows are inflated from subject_details,
 * and each ViewHolder looks its two TextViews up once.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class detailAdapter extends RecyclerView.Adapter<detailAdapter.MyViewHolder> {
    private Context mContext ;
    private List<details_model> detailList;

    public detailAdapter(Context mContext, List<details_model> detailList) {
        this.mContext = mContext;
        this.detailList = detailList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subject_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        details_model details = detailList.get(position);

        //strip 0. or 1. from name
        String name = details.getSubName();
        // Drops everything up to and including the first "." so "1.Physics" becomes "Physics"; a
        // name with no dot is kept whole because indexOf returns -1 and substring starts at 0.
        name = name.substring(name.indexOf(".")+1);
        holder.subName.setText(name);
        holder.daysLeft.setText(details.getDaysLeft()+" days");

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so later changes to it appear only after the
        // adapter is notified.
        return detailList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView subName;
        public TextView daysLeft;

        public MyViewHolder(View view) {
            super(view);
            subName = view.findViewById(R.id.subName);
            daysLeft = view.findViewById(R.id.daysLeftNum);
        }
    }

}
