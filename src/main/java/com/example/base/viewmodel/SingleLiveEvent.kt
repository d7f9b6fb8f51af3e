package com.example.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData whose values are delivered once: a value set while nobody is active waits for the next
 * observer, and an observer added later does not get it again. With several observers only one
 * receives each value.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // compareAndSet lets only the first wrapper to see a value clear the flag and pass it
            // on.
            if (pending.compareAndSet(true, false)) observer.onChanged(it)
        }
    }

    override fun setValue(value: T?) {
        // The flag is raised before dispatch, so observers active now find the value pending.
        pending.set(true)
        super.setValue(value)
    }
}
