/*
 * Collects typed references to twenty-one child views of the fragment_mine layout, plus its
 * ConstraintLayout root. An instance comes from bind, called either directly on an existing view
 * tree or through inflate once the layout is built. bind checks the views one at a time in a fixed
 * order and stops at the first one it cannot find. Shared TitleBar and CommonShapeButton widgets
 * sit beside framework widgets; the viewLine fields are plain View, so any view type with those
 * IDs is accepted.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

/**
 * All view fields are final and non-null for the life of an instance, since bind is the only path
 * to the private constructor and calls it only after every lookup passes.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipBg;

  /**
   * Typed as TitleBar, so the view with this ID must be that class or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton polishBtn;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsDetail;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWork;

  /**
   * Declared as plain View, so bind checks only that some view carries this ID, not its subclass.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Only bind calls this constructor, and it passes references it has already checked for null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVipBg, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton polishBtn, @NonNull TextView tvAuth, @NonNull TextView tvCustomer,
      @NonNull TextView tvKey, @NonNull TextView tvNickName, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsDetail, @NonNull TextView tvShare, @NonNull TextView tvUserId,
      @NonNull TextView tvWallet, @NonNull TextView tvWork, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ivVipBg = ivVipBg;
    this.mTitleBar = mTitleBar;
    this.polishBtn = polishBtn;
    this.tvAuth = tvAuth;
    this.tvCustomer = tvCustomer;
    this.tvKey = tvKey;
    this.tvNickName = tvNickName;
    this.tvPoints = tvPoints;
    this.tvPointsDetail = tvPointsDetail;
    this.tvShare = tvShare;
    this.tvUserId = tvUserId;
    this.tvWallet = tvWallet;
    this.tvWork = tvWork;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which is what
    // bind expects to search.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById walks rootView's descendants for the ID and returns null when there is
      // no match; the result is cast to the declared type.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.polishBtn;
      CommonShapeButton polishBtn = ViewBindings.findChildViewById(rootView, id);
      if (polishBtn == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_detail;
      TextView tvPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDetail == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // Only presence is checked here; any View subclass with this ID is accepted.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.viewLine6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found their view; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, ivAvatar, ivSetting, ivVipBg,
          mTitleBar, polishBtn, tvAuth, tvCustomer, tvKey, tvNickName, tvPoints, tvPointsDetail,
          tvShare, tvUserId, tvWallet, tvWork, viewLine1, viewLine2, viewLine3, viewLine5,
          viewLine6, vipLayout);
    }
    // For example, if vip_layout is the only absent view, the twenty earlier lookups pass, id
    // holds R.id.vip_layout, and the message ends with something like
    // com.galrovex.ai:id/vip_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
