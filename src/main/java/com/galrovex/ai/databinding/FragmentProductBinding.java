/*
 * Inflates the product-creation layout, or wraps a tree that is already inflated, and exposes
 * thirty child views as public final fields. These include three text inputs, three radio groups
 * with seven separately bound radio buttons, several action buttons, a list, a nested bottom
 * layout, and a set of labels. Both inflate overloads pass the root to bind. bind looks up the
 * children one by one and either builds the binding with all of them or throws, naming the first
 * child that is absent. The root itself is held privately and returned by getRoot.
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

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CommonShapeButton deleteBtn;

  @NonNull
  public final RadioGroup durationProportion;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edProductName;

  @NonNull
  public final RadioGroup groupProportion;

  @NonNull
  public final RadioGroup hdRadioGroup;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final CommonShapeButton polishBtn;

  @NonNull
  public final RadioButton radioButton1;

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
  public final TextView tvConsumePoints;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final CommonShapeButton workBtn;

  /**
   * Arguments are positional and many share a type, such as the nine TextView ones. Swapping two
   * of them in the call in bind still compiles but wires the wrong view to the field, so both
   * lists must keep the same order.
   */
  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CommonShapeButton deleteBtn,
      @NonNull RadioGroup durationProportion, @NonNull EditText edContent, @NonNull EditText edNum,
      @NonNull EditText edProductName, @NonNull RadioGroup groupProportion,
      @NonNull RadioGroup hdRadioGroup, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull LinearLayout nextBtn,
      @NonNull CommonShapeButton polishBtn, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
      @NonNull TextView tvConsumePoints, @NonNull TextView tvContentName,
      @NonNull TextView tvDuration, @NonNull TextView tvHd, @NonNull TextView tvImage,
      @NonNull TextView tvModel, @NonNull TextView tvNum, @NonNull TextView tvProductName,
      @NonNull TextView tvProportion, @NonNull CommonShapeButton workBtn) {
    // Each field is assigned exactly once here and is final, so the references cannot be changed
    // after construction.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteBtn = deleteBtn;
    this.durationProportion = durationProportion;
    this.edContent = edContent;
    this.edNum = edNum;
    this.edProductName = edProductName;
    this.groupProportion = groupProportion;
    this.hdRadioGroup = hdRadioGroup;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.polishBtn = polishBtn;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.tvConsumePoints = tvConsumePoints;
    this.tvContentName = tvContentName;
    this.tvDuration = tvDuration;
    this.tvHd = tvHd;
    this.tvImage = tvImage;
    this.tvModel = tvModel;
    this.tvNum = tvNum;
    this.tvProductName = tvProductName;
    this.tvProportion = tvProportion;
    this.workBtn = workBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. attachToParent set to true is handled by addView below
    // and needs a non-null parent, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip straight past the return to the error code
    // below. id carries the last ID tried out of the block.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the descendants of rootView and returns null when no match
      // exists. The generic return type takes its target from the variable, so a view of the wrong
      // class under this ID fails with a ClassCastException.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      CommonShapeButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.durationProportion;
      RadioGroup durationProportion = ViewBindings.findChildViewById(rootView, id);
      if (durationProportion == null) {
        break missingId;
      }

      // Layout IDs in snake_case map to camelCase fields, so ed_content becomes edContent.
      // Renaming an ID in the layout breaks the R.id reference used here.
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_product_name;
      EditText edProductName = ViewBindings.findChildViewById(rootView, id);
      if (edProductName == null) {
        break missingId;
      }

      id = R.id.groupProportion;
      RadioGroup groupProportion = ViewBindings.findChildViewById(rootView, id);
      if (groupProportion == null) {
        break missingId;
      }

      id = R.id.hdRadioGroup;
      RadioGroup hdRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (hdRadioGroup == null) {
        break missingId;
      }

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

      // The view with ID nextBtn must be a LinearLayout in the layout. A Button under this ID
      // would not match the variable's type.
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

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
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

      // From here on, the text views are looked up. Checks run in this order, so if both
      // tv_consume_points and workBtn are missing, only tv_consume_points is reported.
      id = R.id.tv_consume_points;
      TextView tvConsumePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumePoints == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      TextView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty-nine children were found.
      id = R.id.workBtn;
      CommonShapeButton workBtn = ViewBindings.findChildViewById(rootView, id);
      if (workBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or a ClassCastException is thrown.
      return new FragmentProductBinding((ConstraintLayout) rootView, bottomLayout, deleteBtn,
          durationProportion, edContent, edNum, edProductName, groupProportion, hdRadioGroup,
          mRecyclerView, mTitleBar, nextBtn, polishBtn, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, radioButton7, tvConsumePoints, tvContentName,
          tvDuration, tvHd, tvImage, tvModel, tvNum, tvProductName, tvProportion, workBtn);
    }
    // The resource name comes in the form package:type/entry. If polishBtn is missing after the
    // earlier lookups succeed, the message ends with package:id/polishBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
