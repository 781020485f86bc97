/*
 * Wraps the fragment_test layout, whose root is a FrameLayout, with no child views bound. inflate
 * builds the tree and bind checks only that the root exists and is a FrameLayout.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvalin.koushik.netpractice.R;

@SuppressWarnings("ALL")
public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentTestBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result as the layout's FrameLayout. Attaching then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        // With no children to look up, this is the only check, and it fails with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new FragmentTestBinding((FrameLayout) rootView);
    }
}
