// Stand-in for MVVMFrame (not served): the LiveData of the messages that a ViewModel sends. Each
// message is one event: it reaches one observer, once; an observer added later does not get the
// messages before it.
package com.king.frame.mvvmframe.base.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MessageEvent extends MutableLiveData<String> {

    private int version;
    private int delivered;

    public interface MessageObserver<T> {
        void onNewMessage(T message);
    }

    public void observe(LifecycleOwner owner, MessageObserver<String> observer) {
        int since = version;
        observe(owner, (Observer<String>) message -> {
            if (version > since && delivered < version) {
                delivered = version;
                observer.onNewMessage(message);
            }
        });
    }

    @Override
    public void setValue(String value) {
        version++;
        super.setValue(value);
    }
}
