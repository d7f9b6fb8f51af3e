/*
 * Holds typed references to the views of the fragment_store layout. There are two ways to build
 * it: inflate creates the layout from resources and passes its root to bind, while bind takes a
 * tree that is already inflated and looks up each required child by id. bind checks the children
 * in a fixed order and throws on the first one it cannot find, so an instance exists only when
 * every field points at a real view. The root must be a ConstraintLayout, and the object keeps the
 * same view references for as long as it lives.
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
 * Every public field is final and set once in the private constructor, which only bind calls.
 * Callers read views through these fields instead of calling findViewById themselves.
 */
public final class FragmentStoreBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as ConstraintLayout.
   */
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

  /**
   * radioButton1 through radioButton7 are each found by their own id anywhere below the root. They
   * are found separately from the three RadioGroup fields, so moving a button to another group in
   * the layout does not change how it is bound here.
   */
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

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView,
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
    // Stores the references without checking them; the non-null guarantee comes from bind, which
    // refuses to call this with any missing view.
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
    // Returns the same root view that was passed to bind or produced by inflate, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false. With no parent, the inflater builds no LayoutParams
    // from the layout root's layout_ attributes; they are applied only once the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build matching LayoutParams, but false keeps it from
    // attaching the view itself. Attaching is done below, before bind runs, so if bind then
    // throws, the root stays added to parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    // When attachToParent is true, parent must not be null, or the next line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that exact
    // view. For example, if bottom_layout is found but deleteBtn is not, id is R.id.deleteBtn when
    // the block exits, and the error names deleteBtn even if later views are missing too. The
    // block ends in a return, so code after it runs only through a break.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic in its return type. If a view with this id exists but has
      // another class, the assignment throws ClassCastException instead of reaching the
      // missing-view error.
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

      id = R.id.workBtn;
      CommonShapeButton workBtn = ViewBindings.findChildViewById(rootView, id);
      if (workBtn == null) {
        break missingId;
      }

      // The id checks do not cover the root itself. If the bound tree's root is not a
      // ConstraintLayout, this cast throws ClassCastException after all 29 lookups have succeeded.
      return new FragmentStoreBinding((ConstraintLayout) rootView, bottomLayout, deleteBtn,
          durationProportion, edContent, edNum, edProductName, groupProportion, hdRadioGroup,
          mRecyclerView, mTitleBar, nextBtn, polishBtn, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, radioButton7, tvConsumePoints, tvContentName,
          tvDuration, tvHd, tvImage, tvModel, tvNum, tvProductName, tvProportion, workBtn);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // by its layout id rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, which keeps the @NonNull promise
    // on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
