package com.torlavia.nowm.base.mvp;

import android.os.Bundle;

import com.torlavia.nowm.base.BaseNormalActivity;

import common.video.core.base.mvp.BasePresenter;

/**
 * Base of the MVP screens: the screen gets its presenter from createPresenter before its views
 * are set up; the presenter is let go with the screen.
 */
public abstract class BaseActivity extends BaseNormalActivity {

    public BasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setPresenter(createPresenter());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    public abstract void setPresenter(Object presenter);

    public abstract BasePresenter createPresenter();
}
