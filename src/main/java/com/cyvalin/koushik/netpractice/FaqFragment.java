/*
 * Loads the FAQ in three steps: it reads the storage URL under "faq" in the Firestore document
 * Misc/Data, downloads that file from Firebase Storage, and parses it as one JSON object for the
 * list adapter. The progress bar stays visible until either the list is shown or an error occurs.
 * A failure at any step (the document read, the download or the JSON parse) goes through
 * showError, which hides the bar and shows a toast. The column count from the arguments chooses a
 * linear or a grid layout.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class FaqFragment extends Fragment
{

    private ProgressBar progressBar;
    private FirebaseStorage storage;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when the fragment was created without arguments, which gives a single-column list.
     */
    private int mColumnCount = 1;

    /**
     * Stores the column count in the fragment's arguments, which Android keeps when it recreates
     * the fragment.
     */
    public static FaqFragment newInstance(int columnCount) {
        FaqFragment fragment = new FaqFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_faq, container, false);
        progressBar = view.findViewById(R.id.faq_pb);
        storage = FirebaseStorage.getInstance();
        FirebaseFirestore.getInstance().collection("Misc").document("Data").get().addOnCompleteListener(task -> {
            if(task.isSuccessful())
            {
                DocumentSnapshot document = task.getResult();
                String url = document.getString("faq");
                // Downloads at most 10 MB (1024*1024*10 = 10,485,760 bytes). A larger file fails
                // the task, and this success listener never runs; the failure listener does.
                storage.getReferenceFromUrl(url).getBytes(1024*1024*10).addOnSuccessListener(bytes -> {
                    // Decodes the bytes with the platform default charset, which is UTF-8 on
                    // Android.
                    String json = new String(bytes);
                    try {
                        JSONObject faqList = new JSONObject(json);
                        // Set the adapter
                        Context context = view.getContext();
                        RecyclerView recyclerView = view.findViewById(R.id.list);
                        // A count of 1 or less, including 0 or a negative value, gives a
                        // single-column linear list; anything larger gives a grid with that many
                        // columns.
                        if (mColumnCount <= 1) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        } else {
                            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
                        }
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setAdapter(new MyFaqRecyclerViewAdapter(faqList));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError(view);
                    }
                }).addOnFailureListener(e -> showError(view));
            }
            else showError(view);
        });
        // Returns right away; the list fills in later, when the asynchronous calls finish.
        return view;
    }

    /**
     * Shared end point for every failure path: it hides the spinner so it doesn't spin forever,
     * then tells the user.
     */
    private void showError(View view) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(view.getContext(), "Could not load the FAQ, please try again later", Toast.LENGTH_SHORT).show();
    }

}
