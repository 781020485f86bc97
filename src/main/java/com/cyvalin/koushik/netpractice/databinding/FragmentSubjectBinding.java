/*
 * Binds the fragment_subject layout, whose root is a LinearLayout, exposing a search EditText, a
 * ListView and the root itself. inflate builds the tree and passes it to bind, which checks both
 * looked-up children before calling the private constructor.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

@SuppressWarnings("ALL")
public final class FragmentSubjectBinding implements ViewBinding {
    /**
     * Holds the same object as subLayout, because bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchBar;

    @NonNull
    public final LinearLayout subLayout;

    @NonNull
    public final ListView subjectListView;

    private FragmentSubjectBinding(@NonNull LinearLayout rootView, @NonNull EditText searchBar,
            @NonNull LinearLayout subLayout, @NonNull ListView subjectListView) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.subLayout = subLayout;
        this.subjectListView = subjectListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the LinearLayout itself. Attaching is done by hand, and
        // it requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubjectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.searchBar;
            EditText searchBar = ViewBindings.findChildViewById(rootView, R.id.searchBar);
            if (searchBar == null) {
                break missingId;
            }

            // subLayout is the root itself, not a descendant, so it needs no lookup and cannot
            // take the missing-ID path. This cast also means a root that is not a LinearLayout
            // throws ClassCastException before subjectListView is ever checked.
            LinearLayout subLayout = (LinearLayout) rootView;

            id = R.id.subjectListView;
            ListView subjectListView = ViewBindings.findChildViewById(rootView, R.id.subjectListView);
            if (subjectListView == null) {
                break missingId;
            }

            return new FragmentSubjectBinding((LinearLayout) rootView, searchBar, subLayout,
                    subjectListView);
        }
        // Only searchBar or subjectListView can bring control here, because subLayout never breaks
        // out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
