/*
 * Binds the privacy-tip dialog, a ConstraintLayout root with a next button and title, content and
 * disagree texts. Its view set is the privacy-policy binding's without the scroll view and
 * sub-content. inflate builds the tree and bind resolves the four children, producing either a
 * fully populated binding or an exception.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class DialogPrivacyTipBinding implements ViewBinding {
    public final CommonShapeButton nextBtn;
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvDisagree;
    public final TextView tvTitle;

    private DialogPrivacyTipBinding(ConstraintLayout rootView, CommonShapeButton nextBtn, TextView tvContent, TextView tvDisagree, TextView tvTitle) {
        this.rootView = rootView;
        this.nextBtn = nextBtn;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPrivacyTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is always detached; with attachToParent true the root is then added to parent, so
     * parent must not be null in that case.
     */
    public static DialogPrivacyTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go nextBtn, tv_content, tv_disagree, then tv_title, and id tracks the view currently
     * being looked up. For example, a missing tv_title after three successful lookups yields a
     * message naming tv_title.
     */
    public static DialogPrivacyTipBinding bind(View rootView) {
        int id = R.id.nextBtn;
        CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
        if (nextBtn != null) {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent != null) {
                id = R.id.tv_disagree;
                TextView tvDisagree = ViewBindings.findChildViewById(rootView, R.id.tv_disagree);
                if (tvDisagree != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        // This cast requires the root to be a ConstraintLayout; any other type
                        // throws ClassCastException.
                        return new DialogPrivacyTipBinding((ConstraintLayout) rootView, nextBtn, tvContent, tvDisagree, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
