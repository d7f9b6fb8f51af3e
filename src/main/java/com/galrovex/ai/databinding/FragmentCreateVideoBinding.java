/*
 * Binds the twenty-seven required views of the fragment_create_video layout to typed final fields.
 * These include three RadioGroups with seven numbered RadioButtons, two EditText inputs, a
 * RecyclerView and several buttons and labels. Both inflate overloads end in bind, which looks up
 * every id beneath the root in field-name order and constructs the binding only when all are
 * present. A missing id stops the lookup at once and raises an exception naming it. Beyond the
 * view references, nothing is stored, and nothing is configured on the views.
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

public final class FragmentCreateVideoBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to ConstraintLayout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CommonShapeButton deleteBtn;

  /**
   * One of three RadioGroups bound here; which numbered RadioButtons sit inside which group is set
   * in the layout, not recorded by this binding.
   */
  @NonNull
  public final RadioGroup durationProportion;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final RadioGroup groupProportion;

  @NonNull
  public final RadioGroup hdRadioGroup;

  /**
   * Bound as found in the layout; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Typed as LinearLayout, unlike the CommonShapeButton fields such as polishBtn and workBtn; the
   * layout's nextBtn view must be a LinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final CommonShapeButton polishBtn;

  /**
   * The seven radio buttons are bound individually by numbered ids, so mapping a checked button
   * back to its RadioGroup relies on the layout's nesting.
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
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final CommonShapeButton workBtn;

  /**
   * Takes the root plus all twenty-seven views in the same order as the fields; bind is the only
   * caller, and every argument has been null-checked there.
   */
  private FragmentCreateVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CommonShapeButton deleteBtn,
      @NonNull RadioGroup durationProportion, @NonNull EditText edContent, @NonNull EditText edNum,
      @NonNull RadioGroup groupProportion, @NonNull RadioGroup hdRadioGroup,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar, @NonNull LinearLayout nextBtn,
      @NonNull CommonShapeButton polishBtn, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
      @NonNull TextView tvConsumePoints, @NonNull TextView tvDuration, @NonNull TextView tvHd,
      @NonNull TextView tvImage, @NonNull TextView tvModel, @NonNull TextView tvNotice,
      @NonNull TextView tvNum, @NonNull TextView tvProportion, @NonNull CommonShapeButton workBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteBtn = deleteBtn;
    this.durationProportion = durationProportion;
    this.edContent = edContent;
    this.edNum = edNum;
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
    this.tvDuration = tvDuration;
    this.tvHd = tvHd;
    this.tvImage = tvImage;
    this.tvModel = tvModel;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
    this.tvProportion = tvProportion;
    this.workBtn = workBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged; the same instance comes back on every call.
    return rootView;
  }

  @NonNull
  public static FragmentCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root comes back detached and its layout_*
    // attributes are not applied to params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; the
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_create_video, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so inflating and binding an existing root fail the same way for a
    // layout lacking a view.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each of the twenty-seven lookups below either stores its view in a local or breaks out,
    // leaving id set to the one that failed.
    missingId: {
      id = R.id.bottom_layout;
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
      // The lookup is cast to RadioGroup at assignment; if the view with this id were of another
      // class, ClassCastException would be thrown rather than the missing-view error.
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

      // Numbered ids are looked up in numeric order, which for one to seven also matches the
      // alphabetical order used for the other fields.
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

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // Last lookup; reaching past it means every required view exists beneath rootView.
      id = R.id.workBtn;
      CommonShapeButton workBtn = ViewBindings.findChildViewById(rootView, id);
      if (workBtn == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a root of the wrong
      // class still throws ClassCastException here.
      return new FragmentCreateVideoBinding((ConstraintLayout) rootView, bottomLayout, deleteBtn,
          durationProportion, edContent, edNum, groupProportion, hdRadioGroup, mRecyclerView,
          mTitleBar, nextBtn, polishBtn, radioButton1, radioButton2, radioButton3, radioButton4,
          radioButton5, radioButton6, radioButton7, tvConsumePoints, tvDuration, tvHd, tvImage,
          tvModel, tvNotice, tvNum, tvProportion, workBtn);
    }
    // Example: if bottom_layout, deleteBtn and durationProportion are found but ed_content is
    // absent, id holds ed_content's id, and the message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
