/*
 * Holds typed references to the launcher layout's root ConstraintLayout and to its logo image,
 * app-name image and bottom text. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child and stops at the first one it cannot find, so a caller
 * gets either a complete binding or an exception.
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

public final class ActivityLauncherBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView ivLogo;
    public final TextView textBottom;
    public final ImageView tvAppName;

    private ActivityLauncherBinding(ConstraintLayout rootView, ImageView ivLogo, TextView textBottom, ImageView tvAppName) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.textBottom = textBottom;
        this.tvAppName = tvAppName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach set to false, and the root is then added by hand.
     * This means parent must be non-null whenever attachToParent is true, or addView throws.
     */
    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is moved forward before each lookup, so when a view is missing it still holds that view's
     * ID. For example, if iv_logo resolves but text_bottom does not, the exception names
     * text_bottom.
     */
    public static ActivityLauncherBinding bind(View rootView) {
        int id = R.id.iv_logo;
        ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
        if (ivLogo != null) {
            id = R.id.text_bottom;
            TextView textBottom = ViewBindings.findChildViewById(rootView, R.id.text_bottom);
            if (textBottom != null) {
                id = R.id.tv_app_name;
                ImageView tvAppName = ViewBindings.findChildViewById(rootView, R.id.tv_app_name);
                if (tvAppName != null) {
                    // rootView must itself be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ActivityLauncherBinding((ConstraintLayout) rootView, ivLogo, textBottom, tvAppName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
