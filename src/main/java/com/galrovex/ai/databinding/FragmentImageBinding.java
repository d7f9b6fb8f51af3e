/*
 * Turns the fragment_image layout, rooted in a ConstraintLayout, into typed references to its
 * twenty-seven required children. An inflate overload produces the root, bind looks each child up
 * in a fixed order and throws for the first id it cannot find, and only when all are present does
 * the private constructor store them. The prompt field, the RecyclerView, the three radio groups,
 * the bottom buttons and the title bar are then reached through these final fields, all tied to
 * the one view tree under getRoot.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;

/**
 * Binds fragment_image, the AI image screen: prompt, photos, resolution (radioButton7..9 in
 * groupResolution), proportion (radioButton1..6 in groupProportion), format (radioButton10..11 in
 * groupFormat) and the bottom buttons.
 */
public final class FragmentImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type sets the cast in bind, so the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, found by the id bottom_layout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * findChildViewById only requires a View subclass, so this app widget type is checked by the
   * assignment in bind.
   */
  @NonNull
  public final CommonShapeButton deleteBtn;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final RadioGroup groupFormat;

  @NonNull
  public final RadioGroup groupProportion;

  @NonNull
  public final RadioGroup groupResolution;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Typed LinearLayout although named like a button; a view with this id that is not a
   * LinearLayout fails the cast in bind.
   */
  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final CommonShapeButton polishBtn;

  /**
   * The radio buttons are held as separate fields besides their groups; nothing in this binding
   * ties a button to its group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioButton radioButton11;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final TextView tvConsumePoints;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final CommonShapeButton workBtn;

  /**
   * Argument order follows the field order, which puts radioButton10 and radioButton11 before
   * radioButton2; swapping two same-typed arguments would still compile, so the order must match
   * the call in bind exactly.
   */
  private FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CommonShapeButton deleteBtn,
      @NonNull EditText edContent, @NonNull RadioGroup groupFormat,
      @NonNull RadioGroup groupProportion, @NonNull RadioGroup groupResolution,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull LinearLayout nextBtn, @NonNull CommonShapeButton polishBtn,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton10,
      @NonNull RadioButton radioButton11, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton5, @NonNull RadioButton radioButton6,
      @NonNull RadioButton radioButton7, @NonNull RadioButton radioButton8,
      @NonNull RadioButton radioButton9, @NonNull TextView tvConsumePoints,
      @NonNull TextView tvFormat, @NonNull TextView tvImage, @NonNull TextView tvProportion,
      @NonNull TextView tvResolution, @NonNull CommonShapeButton workBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteBtn = deleteBtn;
    this.edContent = edContent;
    this.groupFormat = groupFormat;
    this.groupProportion = groupProportion;
    this.groupResolution = groupResolution;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.polishBtn = polishBtn;
    this.radioButton1 = radioButton1;
    this.radioButton10 = radioButton10;
    this.radioButton11 = radioButton11;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.tvConsumePoints = tvConsumePoints;
    this.tvFormat = tvFormat;
    this.tvImage = tvImage;
    this.tvProportion = tvProportion;
    this.tvResolution = tvResolution;
    this.workBtn = workBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attaching and no layout parameters from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; if attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a layout missing any of the twenty-seven ids throws here, not when a field is
   * first used.
   */
  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // The variable named 'id' is used to report the first missing view by its resource name.
    int id;
    // Breaking out of this block jumps past the return to the throw, carrying the last id
    // assigned.
    missingId: {
      id = R.id.bottom_layout;
      // Null means no view under the root has this id; a view with it that is not a
      // ConstraintLayout throws ClassCastException on assignment.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      CommonShapeButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.groupFormat;
      RadioGroup groupFormat = ViewBindings.findChildViewById(rootView, id);
      if (groupFormat == null) {
        break missingId;
      }

      id = R.id.groupProportion;
      RadioGroup groupProportion = ViewBindings.findChildViewById(rootView, id);
      if (groupProportion == null) {
        break missingId;
      }

      id = R.id.groupResolution;
      RadioGroup groupResolution = ViewBindings.findChildViewById(rootView, id);
      if (groupResolution == null) {
        break missingId;
      }

      // The m prefix is part of the ids mRecyclerView and mTitleBar themselves, so the field names
      // keep it.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.polishBtn;
      CommonShapeButton polishBtn = ViewBindings.findChildViewById(rootView, id);
      if (polishBtn == null) {
        break missingId;
      }

      // The radio buttons are searched in text order of their ids: radioButton1, radioButton10,
      // radioButton11, then radioButton2 to radioButton9.
      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      // Example: if both radioButton10 and radioButton2 are missing, radioButton10 is reported
      // because it is checked first.
      id = R.id.radioButton10;
      RadioButton radioButton10 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton10 == null) {
        break missingId;
      }

      id = R.id.radioButton11;
      RadioButton radioButton11 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton11 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioButton6;
      RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.radioButton7;
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.radioButton8;
      RadioButton radioButton8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton8 == null) {
        break missingId;
      }

      id = R.id.radioButton9;
      RadioButton radioButton9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton9 == null) {
        break missingId;
      }

      // The five tv_ ids from here on use underscores, like bottom_layout and ed_content, and map
      // to camel-case fields, tv_consume_points to tvConsumePoints.
      id = R.id.tv_consume_points;
      TextView tvConsumePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumePoints == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // workBtn is the last of the twenty-seven lookups; reaching the return below means all of
      // them succeeded.
      id = R.id.workBtn;
      CommonShapeButton workBtn = ViewBindings.findChildViewById(rootView, id);
      if (workBtn == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentImageBinding((ConstraintLayout) rootView, bottomLayout, deleteBtn,
          edContent, groupFormat, groupProportion, groupResolution, mRecyclerView, mTitleBar,
          nextBtn, polishBtn, radioButton1, radioButton10, radioButton11, radioButton2,
          radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8,
          radioButton9, tvConsumePoints, tvFormat, tvImage, tvProportion, tvResolution, workBtn);
    }
    // getResourceName gives the full package:id/name form, for instance ending in id/workBtn when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout mismatch, so
    // any catch around bind must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
