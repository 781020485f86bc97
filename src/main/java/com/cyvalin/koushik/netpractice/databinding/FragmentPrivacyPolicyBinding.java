/*
 * Gives typed access to the view tree of the fragment_privacy_policy layout, whose top view is a
 * ScrollView, through five final fields. Either inflate overload builds the tree and passes it to
 * bind. bind looks up each required child by ID and throws if one is absent, so the private
 * constructor only ever receives non-null child views.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;

@SuppressWarnings("ALL")
public final class FragmentPrivacyPolicyBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed ScrollView because bind casts the root to that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView fa;

    @NonNull
    public final TextView gps;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final TextView p1;

    @NonNull
    public final TextView textLogo;

    private FragmentPrivacyPolicyBinding(@NonNull ScrollView rootView, @NonNull TextView fa,
            @NonNull TextView gps, @NonNull ImageView imageLogo, @NonNull TextView p1,
            @NonNull TextView textLogo) {
        this.rootView = rootView;
        this.fa = fa;
        this.gps = gps;
        this.imageLogo = imageLogo;
        this.p1 = p1;
        this.textLogo = textLogo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to take layout parameters from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater would return the parent rather
        // than the layout's own top view, which bind needs. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each step sets id before its lookup, so leaving the block early leaves id on the first
        // view not found. If both gps and p1 are absent, gps is reported.
        missingId: {
            id = R.id.fa;
            TextView fa = ViewBindings.findChildViewById(rootView, R.id.fa);
            if (fa == null) {
                break missingId;
            }

            id = R.id.gps;
            TextView gps = ViewBindings.findChildViewById(rootView, R.id.gps);
            if (gps == null) {
                break missingId;
            }

            id = R.id.imageLogo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, R.id.imageLogo);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.p1;
            TextView p1 = ViewBindings.findChildViewById(rootView, R.id.p1);
            if (p1 == null) {
                break missingId;
            }

            id = R.id.textLogo;
            TextView textLogo = ViewBindings.findChildViewById(rootView, R.id.textLogo);
            if (textLogo == null) {
                break missingId;
            }

            // This is reached only after all five lookups succeed. The cast throws
            // ClassCastException if rootView is not a ScrollView.
            return new FragmentPrivacyPolicyBinding((ScrollView) rootView, fa, gps, imageLogo, p1,
                    textLogo);
        }
        // getResourceName turns the int ID into its full package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
