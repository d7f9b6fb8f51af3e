/*
 * Binds the fragment_ali_auth layout: account and name inputs, an image, a title bar, a next
 * button, four labels and two children typed as plain View, eleven children in all. Both inflate
 * overloads route through bind. bind checks the ids one by one and constructs the binding only
 * after all eleven resolve, so every public field is non-null once an instance exists. The class
 * keeps references and nothing else: it reads no input, sets no text and registers no listeners.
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

public final class FragmentAliAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * etAccount and etName are both EditText, so their order in the constructor and in bind must
   * stay aligned with their ids, or each would silently hold the other.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBindAli;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvBindAccountTitle;

  @NonNull
  public final TextView tvBindNameTitle;

  @NonNull
  public final TextView tvBindTip;

  @NonNull
  public final TextView tvBindTitle;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup; only a missing id
   * makes bind fail.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private FragmentAliAuthBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etName, @NonNull ImageView ivBindAli, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn, @NonNull TextView tvBindAccountTitle,
      @NonNull TextView tvBindNameTitle, @NonNull TextView tvBindTip, @NonNull TextView tvBindTitle,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.ivBindAli = ivBindAli;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvBindAccountTitle = tvBindAccountTitle;
    this.tvBindNameTitle = tvBindNameTitle;
    this.tvBindTip = tvBindTip;
    this.tvBindTitle = tvBindTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, so the view a caller attaches is the tree
    // whose descendants the fields reference.
    return rootView;
  }

  @NonNull
  public static FragmentAliAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation has no parent to generate layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ali_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root in both cases, because attaching is done separately with
    // addView rather than through the inflater.
    return bind(root);
  }

  @NonNull
  public static FragmentAliAuthBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_bind_ali;
      ImageView ivBindAli = ViewBindings.findChildViewById(rootView, id);
      if (ivBindAli == null) {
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

      id = R.id.tv_bind_account_title;
      TextView tvBindAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_name_title;
      TextView tvBindNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_tip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last lookup: reaching the constructor below means all eleven ids were found.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new FragmentAliAuthBinding((ConstraintLayout) rootView, etAccount, etName, ivBindAli,
          mTitleBar, nextBtn, tvBindAccountTitle, tvBindNameTitle, tvBindTip, tvBindTitle, viewLine,
          viewLine2);
    }
    // If view_line2 were the only absent child, id would still hold R.id.view_line2 here and the
    // message would end with its name, such as "com.galrovex.ai:id/view_line2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
