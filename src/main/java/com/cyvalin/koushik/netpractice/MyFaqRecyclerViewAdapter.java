/*
 * Shows FAQ entries in a RecyclerView from one JSON object: "Total" gives the row count, and the
 * keys "1", "2" and so on hold objects with HTML strings "Q" and "A". Row position p reads key p+1
 * and renders both strings as HTML into a holder built from the item binding. A missing or
 * malformed entry only prints its stack trace.
 */
package com.cyvalin.koushik.netpractice;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.koushik.netpractice.databinding.FragmentItemFaqBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFaqRecyclerViewAdapter extends RecyclerView.Adapter<MyFaqRecyclerViewAdapter.ViewHolder> {

    private final JSONObject faqList;

    public MyFaqRecyclerViewAdapter(JSONObject faqList) {
        this.faqList = faqList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(FragmentItemFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        try {
            // Keys are one-based, so position 0 reads "1"; a missing key throws and leaves the
            // holder's earlier text in place.
            JSONObject faq=faqList.getJSONObject(String.valueOf(position+1));
            // The two-argument fromHtml with compact mode exists from API 24; older releases use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                holder.mQuestionView.setText(Html.fromHtml(faq.getString("Q"), Html.FROM_HTML_MODE_COMPACT));
                holder.mAnswerView.setText(Html.fromHtml(faq.getString("A"), Html.FROM_HTML_MODE_COMPACT));

            } else {
                holder.mQuestionView.setText(Html.fromHtml(faq.getString("Q")));
                holder.mAnswerView.setText(Html.fromHtml(faq.getString("A")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        try {
            // A missing or non-numeric "Total" gives an empty list.
            return  faqList.getInt("Total");
        } catch (JSONException e) {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mQuestionView;
        public final TextView mAnswerView;

        public ViewHolder(FragmentItemFaqBinding binding) {
            super(binding.getRoot());
            mQuestionView = binding.question;
            mAnswerView = binding.answer;
        }

        @NonNull
        @Override
        public String toString() {
            // Appends the answer text to the default description.
            return super.toString() + " '" + mAnswerView.getText() + "'";
        }
    }
}
