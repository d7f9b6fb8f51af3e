/*
 * Does the same job as the invite list binding for the junior invite layout, but without a title
 * bar: it holds the tab strip, the header layout and four text views. inflate always inflates
 * unattached and adds the root to the parent afterwards only when asked; bind then resolves each
 * id in turn. The first id that cannot be found stops the lookups and is reported by its resource
 * name, so the layout must keep all six ids.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_junior_invite: the counts, filter and tabs above the list; the list views are
 * found by the base ListFragment.
 */
public final class FragmentJuniorInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAnchorTotalCount;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Only bind calls this, and only once all six views have been found.
   */
  private FragmentJuniorInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tablayout, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvAnchorTotalCount, @NonNull TextView tvOrderCount,
      @NonNull TextView tvSelect, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.topLayout = topLayout;
    this.tvAnchorTotalCount = tvAnchorTotalCount;
    this.tvOrderCount = tvOrderCount;
    this.tvSelect = tvSelect;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJuniorInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the layout_ attributes on its root element have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJuniorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; the root is added to the parent by hand
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_junior_invite, parent, false);
    if (attachToParent) {
      // Passing true here without a parent is not supported, because addView is called on the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJuniorInviteBinding bind(@NonNull View rootView) {
    // The variable named 'id' is used to report the first missing view by its resource name.
    int id;
    // A null lookup breaks out of the labelled block, which skips the return and reaches the throw
    // with id set to the view that was missing.
    missingId: {
      // Lookups run in this order, so when tablayout and tvSelect are both missing, only tablayout
      // is named.
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAnchorTotalCount;
      TextView tvAnchorTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorTotalCount == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // A root element that is not a ConstraintLayout makes this cast throw.
      return new FragmentJuniorInviteBinding((ConstraintLayout) rootView, tablayout, topLayout,
          tvAnchorTotalCount, tvOrderCount, tvSelect, tvTotalCount);
    }
    // Turns the numeric id into a readable name such as "com.galrovex.ai:id/top_layout" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
