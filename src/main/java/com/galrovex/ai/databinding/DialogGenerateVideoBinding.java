/*
 * Binds the video-generation dialog: a ConstraintLayout root with close and next
 * CommonShapeButtons, a content image, a loading image, and loading and progress texts. inflate
 * yields the view tree and defers to bind. bind resolves all six children in sequence, so the
 * result has every field non-null; any absent view aborts with an exception instead.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

/**
 * The public final fields are set once by the private constructor, which can only be reached
 * through bind.
 */
public final class DialogGenerateVideoBinding implements ViewBinding {
    public final CommonShapeButton closeBtn;
    public final ImageView ivImage;
    public final ImageView ivLoading;
    public final CommonShapeButton nextBtn;
    private final ConstraintLayout rootView;
    public final TextView tvLoading;
    public final TextView tvProgress;

    private DialogGenerateVideoBinding(ConstraintLayout rootView, CommonShapeButton closeBtn, ImageView ivImage, ImageView ivLoading, CommonShapeButton nextBtn, TextView tvLoading, TextView tvProgress) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.ivImage = ivImage;
        this.ivLoading = ivLoading;
        this.nextBtn = nextBtn;
        this.tvLoading = tvLoading;
        this.tvProgress = tvProgress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogGenerateVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached, and attachToParent then decides whether it is added
     * to parent. parent must be non-null in that case.
     */
    public static DialogGenerateVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_generate_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks stop at the first null, and later views are never looked up. Because id is
     * reassigned before each lookup, the exception reports that view: for example iv_loading, when
     * closeBtn and iv_image exist but iv_loading does not.
     */
    public static DialogGenerateVideoBinding bind(View rootView) {
        int id = R.id.closeBtn;
        CommonShapeButton closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
        if (closeBtn != null) {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
            if (ivImage != null) {
                id = R.id.iv_loading;
                ImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
                if (ivLoading != null) {
                    id = R.id.nextBtn;
                    CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
                    if (nextBtn != null) {
                        id = R.id.tv_loading;
                        TextView tvLoading = ViewBindings.findChildViewById(rootView, R.id.tv_loading);
                        if (tvLoading != null) {
                            id = R.id.tv_progress;
                            TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
                            if (tvProgress != null) {
                                // Casting rootView requires the dialog layout's root to be a
                                // ConstraintLayout; any other root type throws ClassCastException
                                // here.
                                return new DialogGenerateVideoBinding((ConstraintLayout) rootView, closeBtn, ivImage, ivLoading, nextBtn, tvLoading, tvProgress);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
