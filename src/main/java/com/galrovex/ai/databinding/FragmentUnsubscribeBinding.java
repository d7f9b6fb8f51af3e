/*
 * Gives typed access to the four required views of the fragment_unsubscribe layout: a title bar,
 * two tip text views and a button. inflate builds the layout and passes its root to bind. bind
 * checks the title bar, the first tip, the second tip and the button in that order and throws as
 * soon as one is missing. The root has to be a ConstraintLayout for the final cast to succeed.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class FragmentUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvUnsubscribeTip1;

  @NonNull
  public final TextView tvUnsubscribeTip2;

  @NonNull
  public final CommonShapeButton unsubscribeBtn;

  private FragmentUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvUnsubscribeTip1,
      @NonNull TextView tvUnsubscribeTip2, @NonNull CommonShapeButton unsubscribeBtn) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.tvUnsubscribeTip1 = tvUnsubscribeTip1;
    this.tvUnsubscribeTip2 = tvUnsubscribeTip2;
    this.unsubscribeBtn = unsubscribeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get LayoutParams. The view is added by hand afterward, so a
    // null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Setting id before every lookup is what lets the shared throw below report the right name. If
    // only tv_unsubscribe_tip2 is absent, id holds R.id.tv_unsubscribe_tip2 at the break.
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_tip1;
      TextView tvUnsubscribeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeTip1 == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_tip2;
      TextView tvUnsubscribeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeTip2 == null) {
        break missingId;
      }

      id = R.id.unsubscribeBtn;
      CommonShapeButton unsubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. A root of any other class than
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentUnsubscribeBinding((ConstraintLayout) rootView, mTitleBar, tvUnsubscribeTip1,
          tvUnsubscribeTip2, unsubscribeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
