package com.melrodor.fm.home

import android.app.Application
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model of a search page, which shows what SearActivity hands it.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(application: Application, model: BaseModel?) : DataViewModel(application, model)
