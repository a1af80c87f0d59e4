/*
 * Connects the web video screen to its presenter. createPresenter builds a WebVideoPresenterImpl
 * around this view, setPresenter stores the presenter it is given, getLayoutId supplies the layout
 * and initView does no setup.
 */
package com.torlavia.nowm.module.webvideo;

import com.torlavia.nowm.R;
import com.torlavia.nowm.base.mvp.BaseActivity;

import common.video.core.base.mvp.BasePresenter;
import common.video.core.module.webvideo.WebVideoPresenter;
import common.video.core.module.webvideo.WebVideoPresenterImpl;
import common.video.core.module.webvideo.WebVideoView;

public class WebVideoActivity extends BaseActivity implements WebVideoView {
    @Override
    public void setPresenter(Object presenter) {
        // A presenter that does not implement WebVideoPresenter throws ClassCastException here.
        this.presenter = (WebVideoPresenter) presenter;
    }

    @Override
    public BasePresenter createPresenter() {
        return new WebVideoPresenterImpl(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.nowm_act_webvideo;
    }
}
