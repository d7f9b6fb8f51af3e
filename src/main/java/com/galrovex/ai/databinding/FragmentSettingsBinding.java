/*
 * Holds direct references to the views of the fragment_settings layout: nested ConstraintLayout
 * sections, image and text views, a title bar, a CommonShapeButton and divider views. Either
 * inflate overload builds the layout and passes its root to bind. bind resolves each child by id
 * in a fixed order, stops at the first one that is absent, and otherwise calls the private
 * constructor with all of them. Every public field is final and non-null once an instance exists,
 * and getRoot returns the top ConstraintLayout.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as a TextView, not an ImageView, so the view under iv_avatar_title must be a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView ivAvatarTitle;

  @NonNull
  public final ImageView ivJt;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInviteTitle;

  /**
   * Typed as CommonShapeButton and not TextView, so the layout must place that exact class or a
   * subclass under tv_logout, or bind throws ClassCastException.
   */
  @NonNull
  public final CommonShapeButton tvLogout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvRelate;

  @NonNull
  public final TextView tvUnsubscribe;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The viewLine fields are plain View, so any view class under those ids binds without a cast
   * failure.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  /**
   * Private, so instances only come from bind, which has already rejected a null for every
   * argument before calling it.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout centerLayout, @NonNull ImageView ivAvatar,
      @NonNull TextView ivAvatarTitle, @NonNull ImageView ivJt, @NonNull TitleBar mTitleBar,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAppVersion, @NonNull TextView tvBindStatus, @NonNull TextView tvCode,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvFeedback, @NonNull TextView tvInviteTitle,
      @NonNull CommonShapeButton tvLogout, @NonNull TextView tvNickName,
      @NonNull TextView tvNickTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvQd, @NonNull TextView tvRelate, @NonNull TextView tvUnsubscribe,
      @NonNull TextView tvUpdate, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewLine7) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTitle = ivAvatarTitle;
    this.ivJt = ivJt;
    this.mTitleBar = mTitleBar;
    this.topLayout = topLayout;
    this.tvAboutUs = tvAboutUs;
    this.tvAppVersion = tvAppVersion;
    this.tvBindStatus = tvBindStatus;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvFeedback = tvFeedback;
    this.tvInviteTitle = tvInviteTitle;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvNickTitle = tvNickTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvQd = tvQd;
    this.tvRelate = tvRelate;
    this.tvUnsubscribe = tvUnsubscribe;
    this.tvUpdate = tvUpdate;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so a fragment or activity can use it as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflate returns the root view and not the parent; parent is
    // still used to build the root's layout params. The root is added by hand only when
    // attachToParent is true. A null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one. A
    // break therefore leaves id on the first missing view. If both tv_code and tv_update are
    // absent, only tv_code is named in the exception, and fixing it exposes tv_update on the next
    // call.
    missingId: {
      id = R.id.bind_layout;
      // findChildViewById searches the views below the root and returns null when none carries the
      // id; its result is cast to the declared type at this assignment.
      ConstraintLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_title;
      // A view of the wrong class under this id throws ClassCastException here, not the
      // missing-view exception below, because only null results take the break.
      TextView ivAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTitle == null) {
        break missingId;
      }

      id = R.id.iv_jt;
      ImageView ivJt = ViewBindings.findChildViewById(rootView, id);
      if (ivJt == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvBindStatus;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      // The lookup result is cast to CommonShapeButton, so a plain TextView or Button under
      // tv_logout fails at this assignment.
      CommonShapeButton tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_title;
      TextView tvNickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNickTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_relate;
      TextView tvRelate = ViewBindings.findChildViewById(rootView, id);
      if (tvRelate == null) {
        break missingId;
      }

      id = R.id.tvUnsubscribe;
      TextView tvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // Divider lookups continue the same first-missing rule, so a layout change that drops any
      // divider makes bind fail even though nothing else uses the divider.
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

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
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

      id = R.id.viewLine7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null. The cast of rootView throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, bindLayout, bottomLayout,
          centerLayout, ivAvatar, ivAvatarTitle, ivJt, mTitleBar, topLayout, tvAboutUs,
          tvAppVersion, tvBindStatus, tvCode, tvCodeTitle, tvFeedback, tvInviteTitle, tvLogout,
          tvNickName, tvNickTitle, tvPhone, tvPhoneTitle, tvQd, tvRelate, tvUnsubscribe, tvUpdate,
          viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewLine7);
    }
    // Turns the int id left by the break into a readable name of the form package:id/entry, so the
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException with the name added, for example a message
    // ending in id/viewLine7 when only the last divider is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
