/*
 * Binds the download dialog layout, whose LinearLayout root carries one required message TextView.
 * inflate builds the tree and passes it to bind, which checks for that single view and either
 * returns the binding or throws.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;

public final class DialogDownloadBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvMessage;

    private DialogDownloadBinding(LinearLayout rootView, TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; when attachToParent is true the root is added
     * to parent afterwards. parent may therefore be null only when attachToParent is false.
     */
    public static DialogDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required view there is no id to track, so the exception names tvMessage
     * directly.
     */
    public static DialogDownloadBinding bind(View rootView) {
        TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessage)));
        }
        return new DialogDownloadBinding((LinearLayout) rootView, tvMessage);
    }
}
