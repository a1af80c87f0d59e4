/*
 * Watermark screen acting as the view side of its presenter. A click on the parse button asks the
 * presenter to parse an address. The presenter then calls showParseResult, which reveals the
 * output group, sets the title and starts playback of the result's video_without_watermark
 * address. createPresenter builds a WatermarkPresenterImpl around this view and getLayoutId
 * supplies the layout.
 */
package com.torlavia.nowm.module.wm;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.torlavia.nowm.R;
import com.torlavia.nowm.R2;
import com.torlavia.nowm.api.bean.VideoParseResult;
import com.torlavia.nowm.base.mvp.BaseActivity;

import common.log.util.Logger;
import common.video.core.base.mvp.BasePresenter;
import common.video.core.module.watermark.WatermarkPresenter;
import common.video.core.module.watermark.WatermarkPresenterImpl;
import common.video.core.module.watermark.WatermarkView;

public class WatermarkActivity extends BaseActivity implements WatermarkView {

    @BindView(R2.id.video_player)
    public JZVideoPlayer vVideoPlayer;

    @BindView(R2.id.video_title)
    public AppCompatTextView vVideoTitle;

    @BindView(R2.id.video_output_group)
    public ViewGroup vOutputGroup;

    @OnClick({R2.id.watermark_input_parse,R2.id.watermark_input_paste,R2.id.watermark_input_clear,R2.id.watermark_video_copy,R2.id.watermark_output_copy})
    public void onUserAction(View view) {
        // Butter Knife binds the listener through R2 ids while this branch compares R ids, so both
        // must name the same resources for a match.
        if (view.getId() == R.id.watermark_input_parse) {
            ((WatermarkPresenter) presenter).parseUrl("https://v.douyin.com/3sJykH/");
        } else if (view.getId() == R.id.watermark_input_paste) {

        } else if (view.getId() == R.id.watermark_input_clear) {

        } else if (view.getId() == R.id.watermark_video_copy) {

        } else if (view.getId() == R.id.watermark_output_copy) {

        }
    }

    @Override
    public void showParseResult(VideoParseResult result) {
        // The group is shown before the try block, so it stays visible even when player setup
        // fails.
        vOutputGroup.setVisibility(View.VISIBLE);
        try {
            vVideoTitle.setText(result.title);
            // startVideo must follow setUp, which gives the player its address and title. Any
            // exception from either call is logged by message only and not rethrown.
            vVideoPlayer.setUp(result.video_without_watermark, 0, result.title);

            vVideoPlayer.startVideo();
        } catch (Exception e) {
            Logger.error(tag, e.getMessage());
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // A presenter that does not implement WatermarkPresenter throws ClassCastException here.
        this.presenter = (WatermarkPresenter) presenter;
    }

    @Override
    public BasePresenter createPresenter() {
        return new WatermarkPresenterImpl(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.nowm_act_watermark;
    }
}
