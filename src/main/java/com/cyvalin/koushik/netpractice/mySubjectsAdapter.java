/*
 * Lists the user's subjects as cards, each showing the subject name minus its numeric prefix and
 * an image that Picasso loads from a URL in subjectsMap. A tap on a card goes to a
 * RecyclerViewClickListener with that card's adapter position. The subject list, listener and map
 * come from the caller and are used as given.
 */
package com.cyvalin.koushik.netpractice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class mySubjectsAdapter extends RecyclerView.Adapter<mySubjectsAdapter.MyViewHolder> {

    private List<mySubModel> subList;
    private RecyclerViewClickListener mListener;
    /**
     * Raw map keyed by the full subject name, prefix included; its values are turned into URL
     * strings with toString.
     */
    private Map subjectsMap;


    public mySubjectsAdapter(List<mySubModel> subList, RecyclerViewClickListener mListener, Map subjectsMap) {

        this.subList = subList;
        this.subjectsMap = subjectsMap;
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_sub_card, parent, false);

        return new MyViewHolder(itemView,mListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        mySubModel sub = subList.get(position);

        //strip 0. or 1. from name
        String name = sub.getSubName();
        // Same stripping as detailAdapter: "0.Maths" shows as "Maths", and a name with no dot is
        // kept whole.
        name = name.substring(name.indexOf('.')+1);
        holder.subName.setText(name);
        //load the subject image
        Object subImageURL = subjectsMap.get(sub.getSubName());
        if(subImageURL!=null)
            Picasso.get().load(subImageURL.toString()).into(holder.imageView);
        else {
            // A recycled row drops the image of the subject it showed before.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.shell_placeholder_bar);
        }

    }

    @Override
    public int getItemCount() {
        return subList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private RecyclerViewClickListener mListener;
        public TextView subName;
        ImageView imageView;

        public MyViewHolder(View view, RecyclerViewClickListener listener) {
            super(view);
            mListener = listener;
            subName = view.findViewById(R.id.subText);
            imageView = view.findViewById(R.id.imageview);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The third argument is always false from this adapter; getAdapterPosition is
            // NO_POSITION (-1) if the item was removed before the tap was handled.
            mListener.onClick(view, getAdapterPosition(), false);
        }
    }

}
