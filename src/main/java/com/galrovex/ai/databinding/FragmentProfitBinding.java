/*
 * Inflates the profit screen layout, or wraps a tree that is already inflated, and exposes its
 * list, refresh layout, title bar, three text views and a divider-like view as public final
 * fields. Both inflate overloads lead to bind. bind checks the seven children in a fixed order and
 * builds the binding only when every one is present; otherwise it throws, naming the first one
 * that is absent.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentProfitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvMonthProfit;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTodayProfit;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, once all seven children have been found.
   */
  private FragmentProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvMonthProfit, @NonNull TextView tvSelect,
      @NonNull TextView tvTodayProfit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTitleBar = mTitleBar;
    this.tvMonthProfit = tvMonthProfit;
    this.tvSelect = tvSelect;
    this.tvTodayProfit = tvTodayProfit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. attachToParent set to true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The break exits this block with id still set to the failed lookup, which the code after the
    // block reports.
    missingId: {
      id = R.id.mRecyclerView;
      // findChildViewById searches the descendants of rootView and returns null when no view with
      // this ID is found.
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

      id = R.id.tv_month_profit;
      TextView tvMonthProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthProfit == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or a ClassCastException is thrown.
      return new FragmentProfitBinding((ConstraintLayout) rootView, mRecyclerView, mRefreshLayout,
          mTitleBar, tvMonthProfit, tvSelect, tvTodayProfit, viewLine);
    }
    // If view_line is the first one missing, the exception ends with package:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
