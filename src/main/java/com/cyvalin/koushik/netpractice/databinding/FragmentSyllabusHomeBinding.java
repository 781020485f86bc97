/*
 * Binds the fragment_syllabus_home layout, whose root is a FrameLayout, to the one RecyclerView
 * inside it. inflate builds the view tree and passes it to bind, which finds the RecyclerView or
 * throws naming the missing ID. Callers reach the list through the public final field and reach
 * the container through getRoot.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

@SuppressWarnings("ALL")
public final class FragmentSyllabusHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView notesRecyclerView;

    private FragmentSyllabusHomeBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView notesRecyclerView) {
        this.rootView = rootView;
        this.notesRecyclerView = notesRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSyllabusHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSyllabusHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the FrameLayout, not the parent. Attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_syllabus_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSyllabusHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The resource is named notes_recycler_view while the field is notesRecyclerView. A
            // failure message shows the resource name.
            id = R.id.notes_recycler_view;
            RecyclerView notesRecyclerView = ViewBindings.findChildViewById(rootView,
                    R.id.notes_recycler_view);
            if (notesRecyclerView == null) {
                break missingId;
            }

            // Reached only when the RecyclerView was found. The root must be a FrameLayout, or the
            // cast throws ClassCastException.
            return new FragmentSyllabusHomeBinding((FrameLayout) rootView, notesRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
