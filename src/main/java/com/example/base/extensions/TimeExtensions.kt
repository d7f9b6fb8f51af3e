package com.example.base.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses this text with [pattern] in local time, giving epoch milliseconds, or null when it does
 * not match.
 */
fun String.toTimestamp(pattern: String): Long? =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this)?.time }.getOrNull()

/**
 * Epoch milliseconds as local "yyyy-MM-dd HH:mm".
 */
fun Long.getYYYYMMDDHHMM(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(this))

/**
 * Epoch milliseconds as local "yyyy-MM-dd HH:mm:ss".
 */
fun Long.getYYYYMMDDHHMMSS(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))

/**
 * Property form of [getYYYYMMDDHHMM].
 */
val Long.YYYYMMDDHHMM: String
    /**
     * Without this JvmName the getter would be getYYYYMMDDHHMM(long), clashing on the JVM with the
     * function of that name above.
     */
    @JvmName("yyyyMMddHHmm") get() = getYYYYMMDDHHMM()
