/*
 * Turns the fragment_image_browser layout into a binding with two required children: inflate
 * produces the root, bind looks up photoView and then saveBtn, and the private constructor keeps
 * them with the ConstraintLayout root. A missing view ends in NullPointerException naming it
 * instead of a binding.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

/**
 * Binds fragment_image_browser, one full-screen image with a save button.
 */
public final class FragmentImageBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView; a view with this id that is not an ImageView throws ClassCastException in
   * bind.
   */
  @NonNull
  public final ImageView photoView;

  @NonNull
  public final CommonShapeButton saveBtn;

  private FragmentImageBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoView, @NonNull CommonShapeButton saveBtn) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_image_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBrowserBinding bind(@NonNull View rootView) {
    // The variable named 'id' is used to report the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Reached only once photoView was found, so when both are missing the message names
      // photoView.
      id = R.id.saveBtn;
      CommonShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentImageBrowserBinding((ConstraintLayout) rootView, photoView, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
