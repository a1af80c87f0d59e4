/*
 * A Hilt view model for the home screens that wraps a Retrofit call in LiveData. It reports
 * progress through DataViewModel's status and message methods. api hands out the ApiService built
 * by the base class's Retrofit.
 */
package com.melrodor.fm.home

import android.app.Application
import com.king.frame.mvvmframe.base.BaseModel
import com.king.frame.mvvmframe.base.DataViewModel
import com.king.frame.mvvmframe.http.callback.ApiCallback
import com.melrodor.fm.R
import com.melrodor.fm.mvvmtest.ApiService
import com.melrodor.fm.mvvmtest.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call

@HiltViewModel
class HomeViewModel @Inject constructor(application: Application, model: BaseModel?) : DataViewModel(application, model) {

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Calls getRetrofitService on every read instead of storing the result in a field here.
     */
    val api: ApiService
        get() = getRetrofitService(ApiService::class.java)

    /**
     * Runs a request as MainViewModel does: status 0, then 1 and the data on code 200; a message
     * on another code or an empty body, 3 and a message on a transport error.
     */
    fun <T> load(call: Call<Result<T>>): LiveData<T> {
        // Returned right away while still empty, and it gets a value only on code 200. postValue
        // means the callback's thread does not matter. A 200 response with null data posts null.
        val data = MutableLiveData<T>()
        // Status 0 is set before enqueue, so observers see the loading state before any callback
        // runs. A response with a code other than 200 sends a message but does not change the
        // status.
        updateStatus(0)
        call.enqueue(object : ApiCallback<Result<T>>() {
            override fun onResponse(call: Call<Result<T>>, result: Result<T>?) {
                when {
                    result == null -> sendMessage(R.string.ex_retrofit, true)
                    result.code == 200 -> {
                        updateStatus(1, true)
                        data.postValue(result.data)
                    }
                    else -> sendMessage(result.message, true)
                }
            }

            override fun onError(call: Call<Result<T>>, t: Throwable) {
                updateStatus(3, true)
                sendMessage(t.message, true)
            }
        })
        return data
    }
}
