/*
 * Inflates the video-playback layout, or wraps a tree that is already inflated, and holds typed
 * references to its title bar, save button and video player. Callers either use an inflate
 * overload, which inflates the layout and passes the root to bind, or call bind directly on a view
 * they already hold. bind resolves every child before the private constructor runs, so an instance
 * never holds a missing view.
 */
package com.galrovex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.ai.R;
import com.galrovex.ai.weight.CommonShapeButton;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class FragmentPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton saveBtn;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Private, so bind is the only way to get an instance, and only after all three children were
   * found.
   */
  private FragmentPlayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton saveBtn, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.saveBtn = saveBtn;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates the root without parent layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand below, so attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      CommonShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException.
      return new FragmentPlayVideoBinding((ConstraintLayout) rootView, mTitleBar, saveBtn,
          videoPlayer);
    }
    // id still holds the last ID tried, which is the missing one. If saveBtn is absent, the
    // message ends with its name in the form package:id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
