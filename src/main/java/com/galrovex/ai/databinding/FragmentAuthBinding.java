/*
 * Binds the views of the fragment_auth layout to typed final fields, so callers reach them without
 * repeated id lookups. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind on a root they already hold. bind resolves each of the
 * eleven required child views by id in a fixed order. It constructs the binding only when all of
 * them are found, and otherwise throws with the name of the first missing id. An instance holds
 * only these references, and none of them change after construction.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a binding never holds a root of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat aliLayout;

  @NonNull
  public final ImageView ivAliAvatar;

  @NonNull
  public final ImageView ivWxAvatar;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayoutCompat topLayout;

  @NonNull
  public final TextView tvAliNickName;

  @NonNull
  public final TextView tvAuthAli;

  @NonNull
  public final TextView tvAuthWx;

  @NonNull
  public final TextView tvWxNickName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayoutCompat wxLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat aliLayout, @NonNull ImageView ivAliAvatar,
      @NonNull ImageView ivWxAvatar, @NonNull TitleBar mTitleBar,
      @NonNull LinearLayoutCompat topLayout, @NonNull TextView tvAliNickName,
      @NonNull TextView tvAuthAli, @NonNull TextView tvAuthWx, @NonNull TextView tvWxNickName,
      @NonNull View viewLine, @NonNull LinearLayoutCompat wxLayout) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.ivAliAvatar = ivAliAvatar;
    this.ivWxAvatar = ivWxAvatar;
    this.mTitleBar = mTitleBar;
    this.topLayout = topLayout;
    this.tvAliNickName = tvAliNickName;
    this.tvAuthAli = tvAuthAli;
    this.tvAuthWx = tvAuthWx;
    this.tvWxNickName = tvWxNickName;
    this.viewLine = viewLine;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent to build layout params
    // from, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and bind needs that root; parent is still passed so that layout params are generated
    // for it.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    // Attaching is done by hand here, so a true attachToParent requires a non-null parent;
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip construction; because the block ends in a
    // return, control reaches the code after it only through a break.
    missingId: {
      id = R.id.ali_layout;
      // findChildViewById searches beneath rootView and returns null when the id is absent; its
      // generic result is cast to the declared type here, so a view of another class with this id
      // throws ClassCastException instead.
      LinearLayoutCompat aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.iv_ali_avatar;
      ImageView ivAliAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAliAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wx_avatar;
      ImageView ivWxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWxAvatar == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_ali_nick_name;
      TextView tvAliNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliNickName == null) {
        break missingId;
      }

      id = R.id.tv_auth_ali;
      TextView tvAuthAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAli == null) {
        break missingId;
      }

      id = R.id.tv_auth_wx;
      TextView tvAuthWx = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_nick_name;
      TextView tvWxNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxNickName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      LinearLayoutCompat wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView must be a ConstraintLayout, or this
      // cast throws.
      return new FragmentAuthBinding((ConstraintLayout) rootView, aliLayout, ivAliAvatar, ivWxAvatar,
          mTitleBar, topLayout, tvAliNickName, tvAuthAli, tvAuthWx, tvWxNickName, viewLine,
          wxLayout);
    }
    // id still holds the last id tried: if ali_layout through mTitleBar are found but top_layout
    // is absent, the message names top_layout; getResourceName gives the full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
