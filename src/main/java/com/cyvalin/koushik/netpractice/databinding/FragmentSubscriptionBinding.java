/*
 * Binds the fragment_subscription layout, whose root is a RelativeLayout, to four descendants.
 * These are two ImageViews, an FButton and a ShimmerFrameLayout from the library imported above.
 * inflate builds the tree and hands it to bind, which finds each child by ID in a fixed order and
 * throws on the first one missing. So an instance exists only when all four views were found.
 */
package com.cyvalin.koushik.netpractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalin.koushik.netpractice.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import info.hoang8f.widget.FButton;

@SuppressWarnings("ALL")
public final class FragmentSubscriptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageViewAvatar;

    @NonNull
    public final FButton pPack;

    @NonNull
    public final ImageView sPlans;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Private, so the only way in is bind, after all four references have been checked non-null.
     */
    private FragmentSubscriptionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageViewAvatar, @NonNull FButton pPack, @NonNull ImageView sPlans,
            @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.imageViewAvatar = imageViewAvatar;
        this.pPack = pPack;
        this.sPlans = sPlans;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns this layout's RelativeLayout, not the
        // parent, for bind to cast. Manual attaching then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups go imageViewAvatar, pPack, sPlans, shimmerFrameLayout. If both pPack and
        // shimmerFrameLayout are absent, only pPack is reported, because the block stops at the
        // first failure.
        missingId: {
            id = R.id.imageViewAvatar;
            ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, R.id.imageViewAvatar);
            if (imageViewAvatar == null) {
                break missingId;
            }

            id = R.id.pPack;
            FButton pPack = ViewBindings.findChildViewById(rootView, R.id.pPack);
            if (pPack == null) {
                break missingId;
            }

            id = R.id.sPlans;
            ImageView sPlans = ViewBindings.findChildViewById(rootView, R.id.sPlans);
            if (sPlans == null) {
                break missingId;
            }

            // This is the last check, so any failure here means the three views above were all
            // found.
            id = R.id.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView,
                    R.id.shimmerFrameLayout);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            // Casting the root happens after every lookup. A root that is not a RelativeLayout
            // raises ClassCastException, not the missing-view exception.
            return new FragmentSubscriptionBinding((RelativeLayout) rootView, imageViewAvatar,
                    pPack, sPlans, shimmerFrameLayout);
        }
        // id still holds the failing lookup's ID, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
