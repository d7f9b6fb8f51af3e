/*
 * Binds the privacy-policy dialog: a ConstraintLayout root with a NestedScrollView, a next button,
 * and title, content, sub-content and disagree texts. inflate creates the view tree and passes it
 * to bind. bind looks up all six children in order and returns a binding only when each is
 * present; otherwise it throws with the missing view's name.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    /**
     * None of these public fields is ever null on a constructed binding, because bind constructs
     * only after every lookup succeeds.
     */
    public final NestedScrollView nestedScrollview;
    public final CommonShapeButton nextBtn;
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvDisagree;
    public final TextView tvSubContent;
    public final TextView tvTitle;

    private DialogPrivacyPolicyBinding(ConstraintLayout rootView, NestedScrollView nestedScrollview, CommonShapeButton nextBtn, TextView tvContent, TextView tvDisagree, TextView tvSubContent, TextView tvTitle) {
        this.rootView = rootView;
        this.nestedScrollview = nestedScrollview;
        this.nextBtn = nextBtn;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvSubContent = tvSubContent;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument overload passes a null parent with attachToParent false. Calling this
     * overload with true and a null parent throws once addView is reached.
     */
    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is nestedScrollview, nextBtn, tv_content, tv_disagree, tv_sub_content,
     * tv_title, and id is updated just before each one. If tv_disagree is absent, checking ends
     * there and the message names tv_disagree, even when later views would also be missing.
     */
    public static DialogPrivacyPolicyBinding bind(View rootView) {
        int id = R.id.nestedScrollview;
        NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, R.id.nestedScrollview);
        if (nestedScrollview != null) {
            id = R.id.nextBtn;
            CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
            if (nextBtn != null) {
                id = R.id.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
                if (tvContent != null) {
                    id = R.id.tv_disagree;
                    TextView tvDisagree = ViewBindings.findChildViewById(rootView, R.id.tv_disagree);
                    if (tvDisagree != null) {
                        id = R.id.tv_sub_content;
                        TextView tvSubContent = ViewBindings.findChildViewById(rootView, R.id.tv_sub_content);
                        if (tvSubContent != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                // rootView must itself be a ConstraintLayout, or this cast fails
                                // with ClassCastException.
                                return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, nestedScrollview, nextBtn, tvContent, tvDisagree, tvSubContent, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
