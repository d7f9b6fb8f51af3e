package com.example.base.common

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * Countdown on RxJava 3.
 */
object RxCountDown {

    /**
     * Emits [time], time - 1, ... 0 on the main thread: the first value at once, then one a
     * second, each delayed from the one before.
     */
    fun countdown(time: Int): Observable<Long> =
        Observable.range(0, time + 1).concatMap { i ->
            Observable.just((time - i).toLong())
                .delay(if (i == 0) 0L else 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        }
}
