/*
 * Binds the papers of one subject into rows showing the paper name, MCQ count, language and a
 * status icon. A row gets an underlined view-attempt link when a file keyed by subject plus paper
 * name is stored. While daysLeft is positive, each row shows a completed or take-test state, read
 * from shared preferences under a per-user key; otherwise it shows a lock icon. Taps on the row or
 * the link go to a MultipleViewClickListener with the row's language text and whether the link was
 * tapped. setMcqs and setLang line up with paperList by position.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.koushik.netpractice.Interfaces.MultipleViewClickListener;
import com.cyvalin.koushik.netpractice.util.Config;
import com.cyvalin.koushik.netpractice.util.Storage;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class subjectPapersAdapter extends RecyclerView.Adapter<subjectPapersAdapter.MyViewHolder> {

    private boolean isCompleted;
    private Context mContext;
    /**
     * A daysLeft above zero unlocks every row; count goes up by one each time a completed row is
     * bound.
     */
    private int daysLeft,count = 0;
    private String subName;
    private List<paperModel> paperList;
    private List<String> setMcqs;
    private List<String> setLang;
    private MultipleViewClickListener mListener;
    SharedPreferences pref  ;
    SharedPreferences.Editor edit ;
    private boolean isPracticeTest;

    public subjectPapersAdapter(Context mContext, List<paperModel> paperList,
                                MultipleViewClickListener mListener, int daysLeft,
                                String subName, List<String> setMcqs, List<String> setLang, boolean isPracticeTest) {

        this.mContext = mContext;
        this.paperList = paperList;
        this.mListener = mListener;
        this.daysLeft = daysLeft;
        this.subName = subName;
        this.setMcqs = setMcqs;
        this.setLang = setLang;
        this.isPracticeTest = isPracticeTest;
        // Completion flags are read from "MyPref" through Config.isSetCompleted.
        pref = mContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The editor is passed to Config.isSetCompleted together with pref.
        edit = pref.edit();
    }

    @Override
    public subjectPapersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.paper_layout, parent, false);

        return new subjectPapersAdapter.MyViewHolder(itemView,mListener);
    }

    @Override
    public void onBindViewHolder(final subjectPapersAdapter.MyViewHolder holder, int position) {
        paperModel paper = paperList.get(position);

        String name = paper.getPaperName();
        // Subject and paper names are joined with no separator, so "Physics" and "Set 1" give
        // "PhysicsSet 1".
        String paperKey = subName + paper.getPaperName();
        if(Storage.isFilePresent(mContext,paperKey))
        {
            // The underline flag is ORed into the existing paint flags so the others are kept; the
            // else branch hides the link so a reused row cannot show one for the wrong paper.
            holder.viewAttempt.setPaintFlags(holder.viewAttempt.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
            holder.viewAttempt.setVisibility(View.VISIBLE);
        }
        else
            holder.viewAttempt.setVisibility(View.GONE);
        holder.paperName.setText(name);
        // When a list is given it needs an entry at every position of paperList, or get throws; a
        // null list skips that text update.
        if(setMcqs!=null)
            holder.tMcqSet.setText(setMcqs.get(position) + " MCQs");
        if(setLang!=null)
            holder.lang.setText("Available in : "+setLang.get(position));
        // Rows stay locked when daysLeft is zero or less.
        if(daysLeft>0)
        {
            String key;
            // Both key builders take the signed-in user's email; getCurrentUser returns null when
            // no one is signed in, so this branch needs a signed-in user.
            if(isPracticeTest)
                key = Config.getPracticeTestKey(FirebaseAuth.getInstance().getCurrentUser().getEmail(),subName    , name);
            else
                key = Config.getTestMcqKey(FirebaseAuth.getInstance().getCurrentUser().getEmail(),subName    , name);
            // isCompleted is overwritten on every bind and describes only the row bound last.
            isCompleted = Config.isSetCompleted(pref,edit,key);
            if(isCompleted){
                count++;
                holder.lock.setImageResource(R.drawable.ic_completedset);
                ImageViewCompat.setImageTintList(holder.lock, ColorStateList.valueOf(mContext.getResources().getColor(R.color.completed)));
                holder.takeRetake.setText("Retake Test");
                holder.takeRetake.setTextColor(Color.parseColor("#2D9307"));
            }
            else{
                holder.takeRetake.setText("Take Test");
                holder.takeRetake.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.lock.setImageResource(R.drawable.ic_baseline_double_arrow_24);
                ImageViewCompat.setImageTintList(holder.lock, ColorStateList.valueOf(mContext.getResources().getColor(R.color.black)));
            }

        }else{
            // The locked branch sets only the icon and its tint.
            holder.lock.setImageResource(R.drawable.ic_lock_black_24dp);
            ImageViewCompat.setImageTintList(holder.lock, ColorStateList.valueOf(mContext.getResources().getColor(R.color.black)));
        }

    }

    @Override
    public int getItemCount() {
        return paperList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private MultipleViewClickListener mListener;
        public TextView paperName, tMcqSet, lang, takeRetake, viewAttempt;
        public RelativeLayout topLayout;
        public ImageView lock;

        public MyViewHolder(View view, MultipleViewClickListener mListener) {
            super(view);
            this.mListener = mListener;
            paperName = view.findViewById(R.id.paperTexr);
            tMcqSet = view.findViewById(R.id.tMcqSet);
            lang = view.findViewById(R.id.setLang);
            takeRetake = view.findViewById(R.id.takeRetake);
            lock = view.findViewById(R.id.lock);
            viewAttempt = view.findViewById(R.id.setAttempt);
            topLayout = view.findViewById(R.id.top);
            view.setOnClickListener(this);
            viewAttempt.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The whole lang text is used, trimmed and lowercased with its prefix, so "Available
            // in : Hindi" is passed on as "available in : hindi".
            String language = this.lang.getText().toString();
            language = language.trim().toLowerCase();
            // The link has its own listener and reports itself as the view, so the flag is true
            // only for link taps; a tap elsewhere passes the row view and false.
            mListener.onClickView(view, getAdapterPosition(), language,view.getId() == viewAttempt.getId());

        }
    }

}
