/*
 * Plays video with the GSY standard player, but inflates its own layout, which holds an extra seek
 * bar and a position/duration label. Dragging that bar seeks the video, and the base player's
 * progress timer is paused during the drag. Each progress update from the base class is mirrored
 * into the bar and the label.
 */
package com.galrovex.ai.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galrovex.ai.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    private SeekBar seekBar;
    private TextView tvProgress;

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initCustomView();
    }

    public CustomVideoPlayer(Context context) {
        super(context);
        initCustomView();
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView();
    }

    /**
     * Each constructor calls this after super, and it needs the layout from getLayoutId to contain
     * seek_bar and tv_progress.
     */
    private void initCustomView() {
        seekBar=findViewById(R.id.seek_bar);
        tvProgress=findViewById(R.id.tv_progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress calls in setTextAndProgress also fire this
                // listener and must not seek. The bar counts milliseconds, so progress 30000
                // seeks to 30000.
                if(fromUser){
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops periodic updates so the thumb does not jump away from the finger while
                // dragging.
                cancelProgressTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startProgressTimer();
            }
        });
    }

    @Override
    protected void setTextAndProgress(int secProgress) {
        super.setTextAndProgress(secProgress);
        if(mProgressBar!=null&&mCurrentState!=7){
            // Max and progress are both in milliseconds, so duration 65000 and position 30000
            // place the thumb at about 46%.
            seekBar.setMax((int) getDuration());
            seekBar.setProgress((int) getCurrentPositionWhenPlaying());
            String text= CommonUtil.stringForTime(getCurrentPositionWhenPlaying())+"/"+CommonUtil.stringForTime(getDuration());
            tvProgress.setText(text);
        }
    }


    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();

    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_video_layout;
    }
}
