/*
 * Binds the LinearLayout-rooted fragment_order_settlement layout to a RecyclerView, a TitleBar, a
 * nested LinearLayout and three TextViews. The last five use the same IDs as FragmentOrderBinding,
 * but this bind also requires mRecyclerView and checks it first. A tree without it therefore fails
 * before any other view is looked up.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;

public final class FragmentOrderSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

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

  private FragmentOrderSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull LinearLayout topLayout, @NonNull TextView tvOrderAmout,
      @NonNull TextView tvOrderNum, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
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
  public static FragmentOrderSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root, which bind then searches; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_order_settlement, parent, false);
    // A null parent combined with a true attachToParent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSettlementBinding bind(@NonNull View rootView) {
    // Each lookup sets this first, so the value left after a break identifies the missing view.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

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

      // Reached once all six lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentOrderSettlementBinding((LinearLayout) rootView, mRecyclerView, mTitleBar,
          topLayout, tvOrderAmout, tvOrderNum, tvSelect);
    }
    // For example, if only tvOrderNum is absent, the four earlier lookups pass and the exception
    // names R.id.tvOrderNum by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
