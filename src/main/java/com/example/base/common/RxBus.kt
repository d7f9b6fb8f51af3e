package com.example.base.common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Event bus on RxJava 2. Events reach the subscribers present when they are posted, on the
 * posting thread.
 */
class RxBus private constructor() {

    /**
     * Serialized so post may be called from several threads at once without breaking the subject's
     * contract.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    /** The posted events of [type]. */
    fun <T> toObservable(type: Class<T>): Observable<T> = bus.ofType(type)

    companion object {
        // Both RxBus.defaultInstance and RxBus.getDefaultInstance() are used.
        @JvmField
        val defaultInstance = RxBus()

        fun getDefaultInstance() = defaultInstance
    }
}
