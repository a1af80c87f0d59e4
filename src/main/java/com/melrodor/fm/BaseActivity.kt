package com.melrodor.fm

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.king.frame.mvvmframe.base.DataViewModel

/**
 * The app's screens: the MVVM base with the binding type first, read as binding or
 * viewDataBinding.
 */
abstract class BaseActivity<VDB : ViewBinding, VM : DataViewModel> :
    com.king.frame.mvvmframe.base.BaseActivity<VM, VDB>() {

    val binding: VDB
        get() = viewDataBinding

    val context: Context
        get() = this
}
