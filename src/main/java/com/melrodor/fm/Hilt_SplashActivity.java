package com.melrodor.fm;

import app.main.core.databinding.SplashBinding;

import com.king.frame.mvvmframe.base.BaseActivity;
import com.king.frame.mvvmframe.base.DataViewModel;

/**
 * Base of SplashActivity in the place of the class that Hilt generates.
 */
public abstract class Hilt_SplashActivity extends BaseActivity<DataViewModel, SplashBinding> {
}
