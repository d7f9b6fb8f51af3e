/*
 * Holds typed references to the views of the fragment_home layout: an app bar, a refresh layout
 * with a list, an empty placeholder, four icons, two title bars and four text views under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes its root to bind,
 * which resolves all fifteen child ids before the private constructor stores them. The fields are
 * final, so each binding keeps the views of one inflation. If a single id is absent, bind throws
 * and no binding exists.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.galrovex.ai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Declared as a plain View, so the lookup accepts a widget of any class with this id; the other
   * fields require their exact declared types.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivIco1;

  @NonNull
  public final ImageView ivIco2;

  @NonNull
  public final ImageView ivIco3;

  @NonNull
  public final ImageView ivIco4;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * mTitleBar and mTitleBar2 are two separate TitleBar views with their own ids, each required on
   * its own.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TitleBar mTitleBar2;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHomeDesc;

  @NonNull
  public final TextView tvHomeTitle;

  /**
   * Parameters follow the same order as the lookups in bind; two TitleBar, four ImageView and four
   * TextView parameters share types, so a misordered argument is not caught at compile time.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View emptyView, @NonNull ImageView ivIco1,
      @NonNull ImageView ivIco2, @NonNull ImageView ivIco3, @NonNull ImageView ivIco4,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TitleBar mTitleBar, @NonNull TitleBar mTitleBar2, @NonNull TextView tvCase,
      @NonNull TextView tvDesc, @NonNull TextView tvHomeDesc, @NonNull TextView tvHomeTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.emptyView = emptyView;
    this.ivIco1 = ivIco1;
    this.ivIco2 = ivIco2;
    this.ivIco3 = ivIco3;
    this.ivIco4 = ivIco4;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTitleBar = mTitleBar;
    this.mTitleBar2 = mTitleBar2;
    this.tvCase = tvCase;
    this.tvDesc = tvDesc;
    this.tvHomeDesc = tvHomeDesc;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the root is attached by the addView
    // call below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. For example, if
    // iv_ico3 and tv_case are both missing, the iv_ico3 check breaks first and id still equals
    // R.id.iv_ico3, so only that name is reported.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_ico1;
      ImageView ivIco1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco1 == null) {
        break missingId;
      }

      id = R.id.iv_ico2;
      ImageView ivIco2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco2 == null) {
        break missingId;
      }

      id = R.id.iv_ico3;
      ImageView ivIco3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco3 == null) {
        break missingId;
      }

      id = R.id.iv_ico4;
      ImageView ivIco4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco4 == null) {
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

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTitleBar2;
      TitleBar mTitleBar2 = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar2 == null) {
        break missingId;
      }

      id = R.id.tv_case;
      TextView tvCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_home_desc;
      TextView tvHomeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDesc == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appbarLayout, emptyView, ivIco1,
          ivIco2, ivIco3, ivIco4, mRecyclerView, mRefreshLayout, mTitleBar, mTitleBar2, tvCase,
          tvDesc, tvHomeDesc, tvHomeTitle);
    }
    // Throws NullPointerException instead of returning null, so callers never receive a binding
    // with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
