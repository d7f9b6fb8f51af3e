/*
 * Holds direct references to the views of the fragment_related layout, so callers read them as
 * fields instead of searching by id each time. Either inflate overload builds the layout and hands
 * its root to bind. bind finds every required child, checks that none is missing and only then
 * calls the private constructor; it can also be called on a root that was inflated elsewhere. Once
 * built, every field is final and non-null, and getRoot returns the layout's top ConstraintLayout.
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

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;

public final class FragmentRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvFfxy;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSyxz;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine8;

  /**
   * Private, so instances only come from bind, which has already rejected a null for every
   * argument.
   */
  private FragmentRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerLayout, @NonNull TitleBar mTitleBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvFfxy, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSyxz, @NonNull View viewLine2, @NonNull View viewLine6,
      @NonNull View viewLine8) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.mTitleBar = mTitleBar;
    this.tvAgreement = tvAgreement;
    this.tvFfxy = tvFfxy;
    this.tvPrivacy = tvPrivacy;
    this.tvSyxz = tvSyxz;
    this.viewLine2 = viewLine2;
    this.viewLine6 = viewLine6;
    this.viewLine8 = viewLine8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflate returns the root view and not the parent; parent is
    // still passed so its layout params apply to the root. The root is added by hand only when
    // asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Views are looked up in a fixed order, and the first absent one ends the block with id still
    // set to it. If tv_agreement and tv_privacy are both missing, only tv_agreement is reported.
    missingId: {
      id = R.id.center_layout;
      // findChildViewById searches below the root and returns null when nothing carries the id;
      // the result is cast to the declared type, so a view of another class under that id throws
      // ClassCastException.
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_ffxy;
      TextView tvFfxy = ViewBindings.findChildViewById(rootView, id);
      if (tvFfxy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_syxz;
      TextView tvSyxz = ViewBindings.findChildViewById(rootView, id);
      if (tvSyxz == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.viewLine8;
      View viewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine8 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentRelatedBinding((ConstraintLayout) rootView, centerLayout, mTitleBar,
          tvAgreement, tvFfxy, tvPrivacy, tvSyxz, viewLine2, viewLine6, viewLine8);
    }
    // Turns the int id into a readable name of the form package:id/entry, so the message names the
    // layout id, for example ending in id/tv_syxz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
