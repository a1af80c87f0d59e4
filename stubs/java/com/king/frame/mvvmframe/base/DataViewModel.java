// Stand-in for MVVMFrame (not served): the ViewModel with a status, messages and the Retrofit services of its model.
package com.king.frame.mvvmframe.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.king.frame.mvvmframe.base.livedata.MessageEvent;

public class DataViewModel extends AndroidViewModel {

    private final BaseModel model;
    /**
     * This is a plain MutableLiveData here, unlike MVVMFrame's single-event StatusEvent, so an
     * observer added later still receives the last status.
     */
    private final MutableLiveData<Integer> statusEvent = new MutableLiveData<>();
    private final MessageEvent messageEvent = new MessageEvent();

    public DataViewModel(Application application, BaseModel model) {
        super(application);
        this.model = model;
    }

    public void onCreate() {
    }

    public <T> T getRetrofitService(Class<T> service) {
        return model.getRetrofitService(service);
    }

    public MutableLiveData<Integer> getStatusEvent() {
        return statusEvent;
    }

    public MessageEvent getMessageEvent() {
        return messageEvent;
    }

    public void updateStatus(int status) {
        updateStatus(status, false);
    }

    /** post: from any thread (postValue) instead of the main thread. */
    public void updateStatus(int status, boolean post) {
        if (post) {
            statusEvent.postValue(status);
        } else {
            statusEvent.setValue(status);
        }
    }

    public void sendMessage(String message, boolean post) {
        if (post) {
            messageEvent.postValue(message);
        } else {
            messageEvent.setValue(message);
        }
    }

    public void sendMessage(int resId, boolean post) {
        sendMessage(getApplication().getString(resId), post);
    }
}
