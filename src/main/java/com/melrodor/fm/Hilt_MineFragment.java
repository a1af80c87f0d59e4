package com.melrodor.fm;

import com.king.frame.mvvmframe.base.BaseFragment;
import com.melrodor.fm.databinding.MineFragmentBinding;
import com.melrodor.fm.mvvmtest.MainViewModel;

/**
 * The base that Hilt would generate for MineFragment: the MVVM fragment with its view model and
 * binding.
 */
public abstract class Hilt_MineFragment extends BaseFragment<MainViewModel, MineFragmentBinding> {
}
