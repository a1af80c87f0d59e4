package com.melrodor.fm.ui.wm;

import com.melrodor.fm.R;
import com.torlavia.nowm.base.BaseNormalFragment;

import app.main.core.util.SpStorage;

/**
 * The steps guide of the parse screen; once shown, the guide counts as seen.
 */
public class ClearStepsFragment extends BaseNormalFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clear_steps;
    }

    @Override
    public void initView() {
        SpStorage.getInstance().putBoolean("guideShown", true);
    }
}
