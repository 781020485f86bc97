/*
 * Shows current-affairs items, newest first, loaded from the Firestore "CurrentAffairs" collection
 * in pages of itemLimit documents. onCreate fetches the first page and builds the list only if
 * that page has at least one document. After that, a scroll listener calls fetchMore when the list
 * can scroll no further down. lastDoc holds the last document loaded and serves as the startAfter
 * cursor, and loadMore stops a second fetch from starting while one is running. Each document
 * becomes a model with a formatted date string and its text, appended to dataList, which the
 * adapter shares.
 */
package com.cyvalin.koushik.netpractice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CurrentAffairs extends AppCompatActivity {

    RecyclerView recyclerView;
    CurrentAffairsRecyclerViewAdapter adapter;
    List<CurrentAffairsRecyclerViewAdapter.CurrentAffairModel> dataList = new ArrayList<>();
    FirebaseFirestore db;
    /**
     * Page size. With 5 documents, the fetches return 2, 2, 1 and then 0.
     */
    int itemLimit = 2;
    /**
     * Set false when a fetch starts and true again only when a page comes back non-empty. After an
     * empty page or a failed fetch, no further fetch is triggered.
     */
    boolean loadMore =true;
    /**
     * Last document of the newest page received; fetchMore resumes after it.
     */
    DocumentSnapshot lastDoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);
        db  = FirebaseFirestore.getInstance();
        db.collection("CurrentAffairs").orderBy("date", Query.Direction.DESCENDING).limit(itemLimit).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if(task.isSuccessful())
                {
                    QuerySnapshot queryDocumentSnapshots = task.getResult();
                    for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                        CurrentAffairsRecyclerViewAdapter.CurrentAffairModel currentAffair = new CurrentAffairsRecyclerViewAdapter.CurrentAffairModel();
                        Date docDate = doc.getDate("date");
                        // Formats the date as weekday abbreviation, two-digit day, short month
                        // name and four-digit year, using the device's default locale.
                        DateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy");
                        String text = doc.getString("text");
                        System.out.println(dateFormat.format(docDate));
                        currentAffair.setDate(dateFormat.format(docDate));
                        currentAffair.setText(text);
                        dataList.add(currentAffair);
                    }
                    // If the first page is empty, setUpRecycler never runs, so adapter stays null
                    // and no scroll listener is attached.
                    if(queryDocumentSnapshots.size()>0)
                    {
                        lastDoc = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() -1);
                        setUpRecycler();
                    }
                }
            }
        });
    }

    void fetchMore()
    {
        // Uses the same ordering as the first query, so startAfter(lastDoc) continues exactly
        // where the previous page ended.
        db.collection("CurrentAffairs").orderBy("date", Query.Direction.DESCENDING).startAfter(lastDoc).limit(itemLimit).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if(task.isSuccessful())
                {
                    QuerySnapshot queryDocumentSnapshots = task.getResult();
                    for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                        CurrentAffairsRecyclerViewAdapter.CurrentAffairModel currentAffair = new CurrentAffairsRecyclerViewAdapter.CurrentAffairModel();
                        Date docDate = doc.getDate("date");
                        DateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy");
                        String text = doc.getString("text");
                        System.out.println(dateFormat.format(docDate));
                        currentAffair.setDate(dateFormat.format(docDate));
                        currentAffair.setText(text);
                        dataList.add(currentAffair);
                    }
                    adapter.dataList = dataList;
                    if(queryDocumentSnapshots.size()>0)
                    {
                        lastDoc = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() -1);
                        // Redraws the whole list, which now includes the newly appended items.
                        adapter.notifyDataSetChanged();
                        loadMore =true;
                    }
                }
            }
        });
    }

    private void setUpRecycler() {
        recyclerView = findViewById(R.id.current_affairs_recycler);
        adapter =  new CurrentAffairsRecyclerViewAdapter(dataList,this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list is at its bottom; combined with
                // loadMore, this starts one fetch per arrival there.
                if (!recyclerView.canScrollVertically(1) && loadMore){
                    loadMore = false;
                    fetchMore();
                }
            }
        });
    }

    void startLoading()
    {

    }

    void stopLoading()
    {

    }
}
