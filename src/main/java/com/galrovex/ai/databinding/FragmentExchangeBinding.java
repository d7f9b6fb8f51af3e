/*
 * Holds typed references to the views of the fragment_exchange layout: a ConstraintLayout root, an
 * input field, a title bar, a button, a nested ConstraintLayout and two text views. Control runs
 * from either inflate overload into bind, which looks each view up by id and passes them all to
 * the private constructor. The references are final, so a binding never changes once built. If any
 * view is missing, bind stops at the first one and throws instead of returning a partial binding.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edKey;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvGz;

  private FragmentExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edKey,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvChangeTitle,
      @NonNull TextView tvGz) {
    this.rootView = rootView;
    this.edKey = edKey;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.topLayout = topLayout;
    this.tvChangeTitle = tvChangeTitle;
    this.tvGz = tvGz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater builds no parent-derived layout params, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view not found; a missing
    // nextBtn leaves it at R.id.nextBtn, and the message ends with "<package>:id/nextBtn".
    int id;
    missingId: {
      id = R.id.ed_key;
      EditText edKey = ViewBindings.findChildViewById(rootView, id);
      if (edKey == null) {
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

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      return new FragmentExchangeBinding((ConstraintLayout) rootView, edKey, mTitleBar, nextBtn,
          topLayout, tvChangeTitle, tvGz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
