/*
 * Holds typed references to the views of the fragment_login layout, so callers do not have to look
 * up IDs again and again. An instance comes from bind, either called directly on an inflated tree
 * or reached through inflate after the layout is built. bind looks up all eighteen child views in
 * a fixed order and builds the object only when every lookup succeeds. The fields never change
 * after that, and getRoot hands back the ConstraintLayout at the top of the tree.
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

import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

/**
 * Every view field is public final and holds a non-null value once an instance exists, because the
 * only constructor is private and bind calls it only after all lookups succeed.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final ConstraintLayout edLayout;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivLoginTitle;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as CommonShapeButton, so the view with this ID must be that class or a subclass;
   * anything else makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvThirdLoginTitle;

  @NonNull
  public final ImageView wxLoginBtn;

  /**
   * Stores the references as given without checking them; their non-null guarantee comes entirely
   * from bind.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeLayout, @NonNull EditText edCode,
      @NonNull ConstraintLayout edLayout, @NonNull EditText edPhone, @NonNull ImageView ivAgree,
      @NonNull ImageView ivLoginTitle, @NonNull ImageView ivLogo,
      @NonNull CommonShapeButton nextBtn, @NonNull ConstraintLayout phoneLayout,
      @NonNull TextView privacy, @NonNull TextView tvAgree, @NonNull TextView tvAgreement,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvDesc, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvSendCode, @NonNull TextView tvThirdLoginTitle,
      @NonNull ImageView wxLoginBtn) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.edCode = edCode;
    this.edLayout = edLayout;
    this.edPhone = edPhone;
    this.ivAgree = ivAgree;
    this.ivLoginTitle = ivLoginTitle;
    this.ivLogo = ivLogo;
    this.nextBtn = nextBtn;
    this.phoneLayout = phoneLayout;
    this.privacy = privacy;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvCodeTitle = tvCodeTitle;
    this.tvDesc = tvDesc;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSendCode = tvSendCode;
    this.tvThirdLoginTitle = tvThirdLoginTitle;
    this.wxLoginBtn = wxLoginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent, and bind receives the right view; parent only supplies layout params, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.code_layout;
      // findChildViewById searches the descendants of rootView for this ID and returns null when
      // none match; the result is cast to the declared type.
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edCode;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_layout;
      ConstraintLayout edLayout = ViewBindings.findChildViewById(rootView, id);
      if (edLayout == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_login_title;
      ImageView ivLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTitle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_third_login_title;
      TextView tvThirdLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLoginTitle == null) {
        break missingId;
      }

      id = R.id.wxLoginBtn;
      ImageView wxLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginBtn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentLoginBinding((ConstraintLayout) rootView, codeLayout, edCode, edLayout,
          edPhone, ivAgree, ivLoginTitle, ivLogo, nextBtn, phoneLayout, privacy, tvAgree,
          tvAgreement, tvCodeTitle, tvDesc, tvPhoneTitle, tvSendCode, tvThirdLoginTitle,
          wxLoginBtn);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if only
    // privacy is absent, the first nine lookups pass, id holds R.id.privacy, and the message ends
    // with something like com.galrovex.ai:id/privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
