/*
 * Binds the fragment_terms layout, whose root is a ScrollView, to three descendants: an ImageView
 * and two TextViews. These share their IDs with views in the privacy policy binding. inflate
 * builds the tree and passes it to bind, which looks each one up by ID and throws on the first one
 * absent. The constructor is therefore reached only with all three found.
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
public final class FragmentTermsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final TextView p1;

    @NonNull
    public final TextView textLogo;

    /**
     * Private, so instances come only from bind with every child already found.
     */
    private FragmentTermsBinding(@NonNull ScrollView rootView, @NonNull ImageView imageLogo,
            @NonNull TextView p1, @NonNull TextView textLogo) {
        this.rootView = rootView;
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
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own ScrollView as the return value. Attaching is done
        // by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Checks run imageLogo, p1, textLogo. If p1 and textLogo are both absent, p1 is reported.
        missingId: {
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

            // The ScrollView cast runs last, so a wrong root type shows up as ClassCastException
            // only after all three children were found.
            return new FragmentTermsBinding((ScrollView) rootView, imageLogo, p1, textLogo);
        }
        // id names the lookup that failed, and it is turned into a full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
