/*
 * Binds the polish dialog layout, a LinearLayout root with one required message TextView. It
 * follows the same shape as the download dialog binding: inflate builds the tree, and bind
 * verifies the view and returns the binding or throws.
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

public final class DialogPolishBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvMessage;

    private DialogPolishBinding(LinearLayout rootView, TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPolishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because attaching happens through
     * addView after an unattached inflate.
     */
    public static DialogPolishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_polish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPolishBinding bind(View rootView) {
        TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessage)));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new DialogPolishBinding((LinearLayout) rootView, tvMessage);
    }
}
