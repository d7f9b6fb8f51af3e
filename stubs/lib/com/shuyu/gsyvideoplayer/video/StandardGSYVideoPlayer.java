// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served
// here). It decodes nothing: a FrameLayout that inflates getLayoutId(), keeps the url and title
// and tracks the play state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Keeps only a play state, moved between normal, playing and pause by the control calls; no media
 * is loaded, so progress never advances.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** The standard bottom progress bar; this stand-in has none. */
    protected SeekBar mProgressBar;

    private ImageView backButton;
    private TextView titleTextView;
    private ImageView fullscreenButton;
    private String playUrl;
    private long position;
    private boolean needShowWifiTip;
    private boolean autoFullWithSize;
    private boolean surfaceErrorPlay;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        // Back, title and fullscreen are new empty views laid over the inflated layout, whereas
        // the library finds its own by id inside its layout.
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** The layout inflated into the player; 0 inflates nothing. */
    public int getLayoutId() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        playUrl = url;
        titleTextView.setText(title);
        return true;
    }

    /** The url given to setUp. */
    public String getPlayUrl() {
        return playUrl;
    }

    public void startPlayLogic() {
        position = 0;
        // Goes straight to playing, whereas the library first passes through a preparing state
        // while the source loads and can later reach error or completion, states this stub never
        // enters.
        mCurrentState = CURRENT_STATE_PLAYING;
        GSYVideoManager.add(this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    /** Stops playing; called by GSYVideoManager.releaseAllVideos. */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    /** Nothing is decoded, so the length is unknown (0). */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return position;
    }

    protected void setTextAndProgress(int secProgress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(secProgress);
        }
    }

    protected void changeUiToNormal() {
    }

    /** There is no playback to follow, so no timer runs. */
    protected void startProgressTimer() {
    }

    protected void cancelProgressTimer() {
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public boolean isNeedShowWifiTip() {
        return needShowWifiTip;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    public boolean isAutoFullWithSize() {
        return autoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public boolean isSurfaceErrorPlay() {
        return surfaceErrorPlay;
    }

    public void setSurfaceErrorPlay(boolean surfaceErrorPlay) {
        this.surfaceErrorPlay = surfaceErrorPlay;
    }
}
