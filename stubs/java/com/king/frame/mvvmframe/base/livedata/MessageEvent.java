// Stand-in for MVVMFrame (not served): the LiveData of the messages that a ViewModel sends.
package com.king.frame.mvvmframe.base.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MessageEvent extends MutableLiveData<String> {

    public interface MessageObserver<T> {
        void onNewMessage(T message);
    }

    public void observe(LifecycleOwner owner, MessageObserver<String> observer) {
        observe(owner, (Observer<String>) observer::onNewMessage);
    }
}
