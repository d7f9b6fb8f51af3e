/*
 * Gives typed access to the ten required views of the fragment_bind_phone layout, among them the
 * EditText fields edPhone and edCode and the tvSendCode and nextBtn views. The one-argument
 * inflate delegates to the three-argument form, which inflates the layout and hands its root to
 * bind. bind resolves every id in turn and builds the binding only if none is missing. All
 * references are final, so a binding stays tied to the tree it was made from, and a re-inflated
 * layout needs a new binding.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class FragmentBindPhoneBinding implements ViewBinding {
  /**
   * Private top view of the layout, returned by getRoot; it is the view a fragment or dialog would
   * install as its content.
   */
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
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Parameter order mirrors the fields; bind is the only caller and passes views that it has
   * already null-checked.
   */
  private FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeLayout, @NonNull EditText edCode,
      @NonNull ConstraintLayout edLayout, @NonNull EditText edPhone, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn, @NonNull ConstraintLayout phoneLayout,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvPhoneTitle, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.edCode = edCode;
    this.edLayout = edLayout;
    this.edPhone = edPhone;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.phoneLayout = phoneLayout;
    this.tvCodeTitle = tvCodeTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout_* attributes
    // lack a parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of field name; the order only decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.code_layout;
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

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // The view with this id in the layout must be a CommonShapeButton or a subclass, or the
      // implicit cast from the generic lookup throws ClassCastException.
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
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

      // rootView is cast to ConstraintLayout only after every lookup succeeds, so a root of the
      // wrong class still fails here with ClassCastException.
      return new FragmentBindPhoneBinding((ConstraintLayout) rootView, codeLayout, edCode, edLayout,
          edPhone, mTitleBar, nextBtn, phoneLayout, tvCodeTitle, tvPhoneTitle, tvSendCode);
    }
    // If code_layout and edCode are found but ed_layout is absent, id holds ed_layout's id, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
