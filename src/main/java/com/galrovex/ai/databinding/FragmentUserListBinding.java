/*
 * Binds the fragment_user_list layout. Unlike the other bindings here, its root is a LinearLayout.
 * inflate creates the layout and passes the root to bind. bind locates seven required children by
 * id, checking them in field order. The first one missing stops the process with an exception
 * naming it, so a returned binding never holds a null view. getRoot hands back the LinearLayout
 * root for the caller to place on screen.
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
import com.galrovex.ai.weight.CommonShapeButton;

public final class FragmentUserListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because the layout's root is cast to that class in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton coypBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * A second LinearLayout, separate from the root and found by id below it; it is not the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserNum;

  private FragmentUserListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton coypBtn, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull LinearLayout topLayout, @NonNull TextView tvSelect,
      @NonNull TextView tvTime, @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.coypBtn = coypBtn;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.topLayout = topLayout;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    this.tvUserNum = tvUserNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    // Passing a null parent with attachToParent true reaches this call and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The button's id is spelled coypBtn here and in R.id, and the field keeps the same
      // spelling. Renaming one without the other breaks the lookup or the build.
      id = R.id.coypBtn;
      CommonShapeButton coypBtn = ViewBindings.findChildViewById(rootView, id);
      if (coypBtn == null) {
        break missingId;
      }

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

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserNum;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout, for example if the layout's root tag is changed to another
      // container.
      return new FragmentUserListBinding((LinearLayout) rootView, coypBtn, mRecyclerView, mTitleBar,
          topLayout, tvSelect, tvTime, tvUserNum);
    }
    // Builds the error text from the id left by the break. If tv_time alone is missing, the
    // message ends in the resource name for tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
