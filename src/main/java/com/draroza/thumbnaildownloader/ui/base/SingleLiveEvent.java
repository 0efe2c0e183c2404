/*
 * Wraps each observer so it fires only while the pending flag that setValue raises is still true,
 * and clears the flag atomically as it fires.
 */
package com.draroza.thumbnaildownloader.ui.base;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A live value that reaches its observer once per set, so an event is not replayed when the
 * screen is recreated.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        super.observe(owner, value -> {
            // The flag is shared by all observers, so with several of them only the first one
            // notified gets the value. An observer that resubscribes finds the flag false and
            // receives nothing.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
