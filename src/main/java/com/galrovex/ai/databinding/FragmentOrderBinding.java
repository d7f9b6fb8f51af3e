/*
 * Binds the fragment_order layout, whose root is a LinearLayout, to five typed child references: a
 * TitleBar, a nested LinearLayout and three TextViews. inflate creates the tree unattached and
 * passes it to bind. bind looks up each child in turn and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvOrderAmout;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvSelect;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull TitleBar mTitleBar,
      @NonNull LinearLayout topLayout, @NonNull TextView tvOrderAmout, @NonNull TextView tvOrderNum,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.topLayout = topLayout;
    this.tvOrderAmout = tvOrderAmout;
    this.tvOrderNum = tvOrderNum;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so the result is the layout root itself; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the failing view.
    int id;
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvOrderAmout;
      TextView tvOrderAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmout == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException if it is
      // not.
      return new FragmentOrderBinding((LinearLayout) rootView, mTitleBar, topLayout, tvOrderAmout,
          tvOrderNum, tvSelect);
    }
    // For example, if only tv_select is absent, the first four lookups pass and the message
    // reports the full resource name of R.id.tv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
