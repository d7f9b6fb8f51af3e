/*
 * Inflates or wraps the listitem_contact layout and exposes two text views. Unlike the other
 * bindings here, the root is a LinearLayoutCompat. Both inflate overloads end in bind. bind finds
 * both views by id, then casts the root to that type, and throws with the first missing id's name
 * if either is absent.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;

public final class ListitemContactBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, matching the cast in bind, so getRoot returns that type without a
   * further cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvValue;

  private ListitemContactBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvRemark,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvRemark = tvRemark;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.listitem_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tv_remark is looked up first; if it is missing, tv_value is never searched.
    missingId: {
      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root passed to bind that is not a LinearLayoutCompat, such as a ConstraintLayout, throws
      // a ClassCastException here.
      return new ListitemContactBinding((LinearLayoutCompat) rootView, tvRemark, tvValue);
    }
    // For example, a missing remark text yields "com.galrovex.ai:id/tv_remark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
