/*
 * Binds the fragment_add_invite layout: three nested ConstraintLayouts, an invite-code input, an
 * avatar, a title bar, a next button and four text views, eleven children in all, each kept in a
 * public final field. inflate creates the view tree without attaching it, attaches it to the
 * parent only when asked, and passes the root to bind. bind looks up the eleven ids in a fixed
 * order and returns a binding only when every one is found. Any absent id ends the lookups at once
 * and becomes a NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class FragmentAddInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addInviteLayout, inviteLayout and topLayout are found among the root's descendants, not as the
   * root itself, so each must carry its own id in the layout.
   */
  @NonNull
  public final ConstraintLayout addInviteLayout;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  private FragmentAddInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addInviteLayout, @NonNull EditText etInvite,
      @NonNull ConstraintLayout inviteLayout, @NonNull ImageView ivAvatar,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvInviteCode,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvNickName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.addInviteLayout = addInviteLayout;
    this.etInvite = etInvite;
    this.inviteLayout = inviteLayout;
    this.ivAvatar = ivAvatar;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.topLayout = topLayout;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteTitle = tvInviteTitle;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_invite, parent, false);
    // Requires a non-null parent; passing true with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInviteBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.add_invite_layout;
      // Each assignment to id comes before its lookup, so after a break id still holds the id that
      // came back null; moving the assignment after the call would report the previous id.
      ConstraintLayout addInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (addInviteLayout == null) {
        break missingId;
      }

      id = R.id.et_invite;
      EditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list. Several neighbours
      // share a type (three ConstraintLayouts, four TextViews), so a swap would still compile and
      // silently bind the wrong views.
      return new FragmentAddInviteBinding((ConstraintLayout) rootView, addInviteLayout, etInvite,
          inviteLayout, ivAvatar, mTitleBar, nextBtn, topLayout, tvInviteCode, tvInviteTitle,
          tvNickName, tvPhone);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
