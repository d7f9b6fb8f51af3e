package com.example.base.utils

import android.os.Parcelable

import com.tencent.mmkv.MMKV

/**
 * Key-value storage in MMKV's default instance (MMKV.initialize must have run, as the Application
 * does).
 */
object MMKVUtils {

    /**
     * Read on every access; when it is null, every call here does nothing and the getters return
     * null.
     */
    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    /** Stores a String, Boolean or Parcelable; null removes the key. */
    fun put(key: String, value: Any?) {
        when (value) {
            // Boolean has its own branch so it is stored as a bool that getBoolean can read back.
            null -> mmkv?.removeValueForKey(key)
            is String -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Parcelable -> mmkv?.encode(key, value)
            else -> throw IllegalArgumentException("Unsupported type ${value.javaClass.name} for $key")
        }
    }

    /** false for a missing key. */
    fun getBoolean(key: String): Boolean? = mmkv?.decodeBool(key, false)

    /** null for a missing key. */
    fun getString(key: String): String? = mmkv?.decodeString(key)

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
