/*
 * Inflates the points screen layout, or wraps a tree that is already inflated, and exposes its
 * list, refresh layout, title bar, three radio buttons with their group, and three text views as
 * public final fields. Both inflate overloads end in bind. bind finds each child under the root in
 * a fixed order and stops at the first one that is absent, so an instance exists only when all ten
 * children are present. The root stays private behind getRoot.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * The three buttons are bound separately from radioGroup, so a caller can set or read each one
   * directly. Which button belongs to which group is set by the layout, not here.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvMyPointsTitle;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so bind is the only way to get an instance. Every field is assigned once here and
   * never changes after.
   */
  private FragmentPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TitleBar mTitleBar, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvMyPointsTitle, @NonNull TextView tvPoints,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTitleBar = mTitleBar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.tvMyPointsTitle = tvMyPointsTitle;
    this.tvPoints = tvPoints;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a root that has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below, so attachToParent set to
    // true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides which view the error names when several are missing. Only the first
    // gap in this sequence is reported.
    missingId: {
      id = R.id.mRecyclerView;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself, and returns null when no view with this ID exists under it.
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

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Layout IDs written in snake_case map to camelCase fields. tv_my_points_title becomes
      // tvMyPointsTitle, so renaming the ID in the layout breaks this reference.
      id = R.id.tv_my_points_title;
      TextView tvMyPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPointsTitle == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new FragmentPointsBinding((ConstraintLayout) rootView, mRecyclerView, mRefreshLayout,
          mTitleBar, radioButton1, radioButton2, radioButton3, radioGroup, tvMyPointsTitle, tvPoints,
          tvSelect);
    }
    // After the break, id holds the ID that was not found. If tvPoints is missing, the exception
    // names it in the form package:id/tvPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
