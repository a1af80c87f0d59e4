package com.melrodor.fm.home

import android.app.Application
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(application: Application, model: BaseModel?) : DataViewModel(application, model) {

    /**
     * This only delegates to super. No home-specific state is kept here.
     */
    override fun onCreate() {
        super.onCreate()
    }

}
