/*
 * Binds the custom video layout, a RelativeLayout root holding a player view, a controller
 * container, a seek bar and a progress text. inflate produces the view tree and passes it to bind.
 * bind resolves the four children in a fixed order and either returns a binding with every field
 * non-null or throws.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class CustomVideoLayoutBinding implements ViewBinding {
    /**
     * These fields are assigned once, in the private constructor, and only bind calls it, so every
     * instance carries all four views.
     */
    public final RelativeLayout customController;
    public final StandardGSYVideoPlayer customPlayer;
    private final RelativeLayout rootView;
    public final SeekBar seekBar;
    public final TextView tvProgress;

    private CustomVideoLayoutBinding(RelativeLayout rootView, RelativeLayout customController, StandardGSYVideoPlayer customPlayer, SeekBar seekBar, TextView tvProgress) {
        this.rootView = rootView;
        this.customController = customController;
        this.customPlayer = customPlayer;
        this.seekBar = seekBar;
        this.tvProgress = tvProgress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static CustomVideoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only controls the manual addView after inflation; a null parent combined with
     * true throws.
     */
    public static CustomVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run controller, player, seek bar, then progress text, and id is updated before each
     * one. The thrown message therefore names the first view not found, for example tv_progress
     * when the first three exist.
     */
    public static CustomVideoLayoutBinding bind(View rootView) {
        int id = R.id.custom_controller;
        RelativeLayout customController = ViewBindings.findChildViewById(rootView, R.id.custom_controller);
        if (customController != null) {
            id = R.id.custom_player;
            StandardGSYVideoPlayer customPlayer = ViewBindings.findChildViewById(rootView, R.id.custom_player);
            if (customPlayer != null) {
                id = R.id.seek_bar;
                SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
                if (seekBar != null) {
                    id = R.id.tv_progress;
                    TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
                    if (tvProgress != null) {
                        // rootView itself must be a RelativeLayout; otherwise this cast fails with
                        // ClassCastException rather than the NullPointerException below.
                        return new CustomVideoLayoutBinding((RelativeLayout) rootView, customController, customPlayer, seekBar, tvProgress);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
