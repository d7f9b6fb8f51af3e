/*
 * Binds the dialog_tip layout to typed fields: both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and pass the root to bind. bind looks up the title,
 * the content and the two buttons by id. It fails fast with a NullPointerException naming the
 * first missing id, so a constructed instance always holds every child non-null.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeButton tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CommonShapeButton tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull CommonShapeButton tvCancel,
      @NonNull TextView tvContent, @NonNull CommonShapeButton tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it; attaching is done separately so that root is the inflated
    // view, not the parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException; the
      // one-argument inflate avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // Checks run in this order, so if tv_cancel and tv_ok are both absent only tv_cancel is
      // reported.
      id = R.id.tv_cancel;
      CommonShapeButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      CommonShapeButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown here, after every lookup has already succeeded.
      return new DialogTipBinding((ConstraintLayout) rootView, tvCancel, tvContent, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example "com.galrovex.ai:id/tv_ok".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
