/*
 * Inflates or wraps the fragment_work_image layout and exposes four typed children: a login
 * button, the layout around it, a RecyclerView and the SmartRefreshLayout refresh container. Both
 * inflate overloads funnel into bind. bind looks up the four ids in order and builds the binding
 * only when all exist; otherwise it throws naming the first absent id.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeButton loginBtn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as the SmartRefreshLayout library class, so the view under this id in the layout must be
   * that class or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  private FragmentWorkImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeButton loginBtn, @NonNull LinearLayout loginLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that, when requested, the root is added by the explicit addView
    // below; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_work_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in order loginBtn, login_layout, mRecyclerView, mRefreshLayout. A missing
    // login_layout is reported even if mRecyclerView is also missing.
    missingId: {
      id = R.id.loginBtn;
      CommonShapeButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      return new FragmentWorkImageBinding((ConstraintLayout) rootView, loginBtn, loginLayout,
          mRecyclerView, mRefreshLayout);
    }
    // For example, a missing refresh container gives "Missing required view with ID:
    // com.galrovex.ai:id/mRefreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
