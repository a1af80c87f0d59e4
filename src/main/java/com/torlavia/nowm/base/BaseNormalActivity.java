package com.torlavia.nowm.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the older version's screens: sets the layout of getLayoutId, binds its views through
 * the screen's _ViewBinding class, then runs initView and initData.
 */
public abstract class BaseNormalActivity extends AppCompatActivity {

    public String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData(Bundle savedInstanceState) {
    }
}
