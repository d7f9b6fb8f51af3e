/*
 * Wraps an inflated fragment_vip layout in an object that holds its root ConstraintLayout and
 * thirteen child views as final fields. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind looks up each child by ID in a fixed order. It either
 * returns a fully populated instance or throws on the first ID it cannot find, so every public
 * field of a returned instance refers to a view found under the root.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.AutoPollRecyclerView;
import com.galrovex.ai.weight.CommonShapeButton;

public final class FragmentVipBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
     * casts the root it receives to that class before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared with the project's AutoPollRecyclerView type, so the view with this ID in the
     * layout must be that class or a subclass. A plain RecyclerView at that ID fails with
     * ClassCastException at the assignment inside bind, not with the missing-view error.
     */
    @NonNull
    public final AutoPollRecyclerView autoPollRecyclerView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final CommonShapeButton nextBtn;

    @NonNull
    public final RecyclerView payRecyclerview;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvFfxy;

    @NonNull
    public final TextView tvJfTitle;

    @NonNull
    public final TextView tvPayTitle;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvPointsTitle;

    /**
     * Only bind calls this, and only after all thirteen lookups have found a view, so no argument
     * arrives here as null.
     */
    private FragmentVipBinding(@NonNull ConstraintLayout rootView, @NonNull AutoPollRecyclerView autoPollRecyclerView,
            @NonNull LinearLayout bottomLayout, @NonNull ImageView ivAgree,
            @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
            @NonNull CommonShapeButton nextBtn, @NonNull RecyclerView payRecyclerview,
            @NonNull TextView tvAgree, @NonNull TextView tvFfxy, @NonNull TextView tvJfTitle,
            @NonNull TextView tvPayTitle, @NonNull TextView tvPoints,
            @NonNull TextView tvPointsTitle) {
        this.rootView = rootView;
        this.autoPollRecyclerView = autoPollRecyclerView;
        this.bottomLayout = bottomLayout;
        this.ivAgree = ivAgree;
        this.mRecyclerView = mRecyclerView;
        this.mTitleBar = mTitleBar;
        this.nextBtn = nextBtn;
        this.payRecyclerview = payRecyclerview;
        this.tvAgree = tvAgree;
        this.tvFfxy = tvFfxy;
        this.tvJfTitle = tvJfTitle;
        this.tvPayTitle = tvPayTitle;
        this.tvPoints = tvPoints;
        this.tvPointsTitle = tvPointsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout parameters declared on the root element.
        // Callers that need the container's LayoutParams should use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters;
        // attaching is always done by the explicit addView below. Passing attachToParent as true
        // with a null parent therefore throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before looking it up. When a lookup returns null and breaks out
        // of this labelled block, id still holds the ID of the missing view, and the code after
        // the block reports it.
        missingId: {
            id = R.id.autoPollRecyclerView;
            AutoPollRecyclerView autoPollRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (autoPollRecyclerView == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.ivAgree;
            ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.payRecyclerview;
            RecyclerView payRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (payRecyclerview == null) {
                break missingId;
            }

            id = R.id.tvAgree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_ffxy;
            TextView tvFfxy = ViewBindings.findChildViewById(rootView, id);
            if (tvFfxy == null) {
                break missingId;
            }

            id = R.id.tv_jf_title;
            TextView tvJfTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJfTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;
            TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTitle == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_points_title;
            TextView tvPointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view. The cast throws
            // ClassCastException if the view given to bind is not a ConstraintLayout.
            return new FragmentVipBinding((ConstraintLayout) rootView, autoPollRecyclerView,
                    bottomLayout, ivAgree, mRecyclerView, mTitleBar, nextBtn, payRecyclerview,
                    tvAgree, tvFfxy, tvJfTitle, tvPayTitle, tvPoints, tvPointsTitle);
        }
        // getResourceName turns the numeric ID into package:type/entry form, so a missing nextBtn
        // yields a message ending in id/nextBtn. Because lookups run top to bottom, only the first
        // missing view is named, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
