/*
 * Binds the fragment_update_nickname layout: an EditText for the nickname, a title bar and a
 * CommonShapeButton, all required. inflate creates the views and defers to bind. bind finds each
 * child by id in field order and, on the first null, throws with that child's resource name
 * instead of building a partial binding.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class FragmentUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  private FragmentUpdateNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNickname, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent on the next lines rather than by the inflater. That happens
    // before bind, so a bind failure leaves it attached.
    View root = inflater.inflate(R.layout.fragment_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported. With both et_nickname and nextBtn
    // missing, the message names et_nickname, because it is checked first.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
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

      return new FragmentUpdateNicknameBinding((ConstraintLayout) rootView, etNickname, mTitleBar,
          nextBtn);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
