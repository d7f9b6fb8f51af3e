/*
 * Inflates or wraps the fragment_withdrawal layout and holds direct, typed references to its 21
 * id-bearing child views so callers skip repeated lookups. Both inflate overloads end in bind.
 * bind looks up every child by id in a fixed order and calls the private constructor only when all
 * lookups succeed. Otherwise it throws naming the first id it could not find. The finished object
 * is immutable: getRoot and the public final fields return the same views for its whole lifetime.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class FragmentWithdrawalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are final and are set once by the constructor from successful lookups.
   * A binding never holds a null view and never switches to another view.
   */
  @NonNull
  public final LinearLayoutCompat aliLayout;

  @NonNull
  public final TextView aliWithTitle;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivWxSelect;

  /**
   * mTitleBar and nextBtn use the project's own widget classes. The layout must declare these
   * classes or subclasses under these ids, or bind fails with a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final LinearLayoutCompat payLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTotalMoneyTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWithMoney;

  @NonNull
  public final TextView tvWithSet;

  @NonNull
  public final TextView tvWithTypeTitle;

  /**
   * viewLine and viewLine2 are typed as plain View, so any view class placed under these ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ImageView withIco;

  @NonNull
  public final LinearLayoutCompat wxLayout;

  @NonNull
  public final ImageView wxWithIco;

  @NonNull
  public final TextView wxWithTitle;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this call only
   * after all 21 lookups returned non-null views.
   */
  private FragmentWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat aliLayout, @NonNull TextView aliWithTitle,
      @NonNull EditText etMoney, @NonNull ImageView ivAliSelect, @NonNull ImageView ivWxSelect,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull LinearLayoutCompat payLayout, @NonNull TextView tvAll,
      @NonNull TextView tvTotalMoneyTitle, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvUnit, @NonNull TextView tvWithMoney, @NonNull TextView tvWithSet,
      @NonNull TextView tvWithTypeTitle, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull ImageView withIco, @NonNull LinearLayoutCompat wxLayout,
      @NonNull ImageView wxWithIco, @NonNull TextView wxWithTitle) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.aliWithTitle = aliWithTitle;
    this.etMoney = etMoney;
    this.ivAliSelect = ivAliSelect;
    this.ivWxSelect = ivWxSelect;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.payLayout = payLayout;
    this.tvAll = tvAll;
    this.tvTotalMoneyTitle = tvTotalMoneyTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnit = tvUnit;
    this.tvWithMoney = tvWithMoney;
    this.tvWithSet = tvWithSet;
    this.tvWithTypeTitle = tvWithTypeTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.withIco = withIco;
    this.wxLayout = wxLayout;
    this.wxWithIco = wxWithIco;
    this.wxWithTitle = wxWithTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; this is the view the ViewBinding interface
    // hands to callers.
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means layout parameters declared on the XML root are not turned
    // into LayoutParams. Whoever adds the returned root to a container later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater still builds LayoutParams for
    // the parent's type while the add is left to the next step. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was just added, so both paths produce the same
    // checks and the same binding.
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order listed, and the first null stops the rest. If both tv_unit and
    // wx_with_title were absent, only tv_unit would be reported, because it is checked earlier.
    missingId: {
      id = R.id.aliLayout;
      // findChildViewById is generic, and its result is cast to the local's declared type. A view
      // under this id of an unrelated class throws a ClassCastException here instead of breaking
      // out with a null.
      LinearLayoutCompat aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.ali_with_title;
      TextView aliWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliWithTitle == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_ali_select;
      ImageView ivAliSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelect == null) {
        break missingId;
      }

      id = R.id.iv_wx_select;
      ImageView ivWxSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSelect == null) {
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

      id = R.id.pay_layout;
      LinearLayoutCompat payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_total_money_title;
      TextView tvTotalMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_with_money;
      TextView tvWithMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithMoney == null) {
        break missingId;
      }

      id = R.id.tv_with_set;
      TextView tvWithSet = ViewBindings.findChildViewById(rootView, id);
      if (tvWithSet == null) {
        break missingId;
      }

      id = R.id.tv_with_type_title;
      TextView tvWithTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.with_ico;
      ImageView withIco = ViewBindings.findChildViewById(rootView, id);
      if (withIco == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      LinearLayoutCompat wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_with_ico;
      ImageView wxWithIco = ViewBindings.findChildViewById(rootView, id);
      if (wxWithIco == null) {
        break missingId;
      }

      id = R.id.wx_with_title;
      TextView wxWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxWithTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView throws a
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentWithdrawalBinding((ConstraintLayout) rootView, aliLayout, aliWithTitle,
          etMoney, ivAliSelect, ivWxSelect, mTitleBar, nextBtn, payLayout, tvAll, tvTotalMoneyTitle,
          tvTotalPrice, tvUnit, tvWithMoney, tvWithSet, tvWithTypeTitle, viewLine, viewLine2,
          withIco, wxLayout, wxWithIco, wxWithTitle);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into
    // "package:type/entry", for example "com.galrovex.ai:id/et_money", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Failing with an exception means a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
