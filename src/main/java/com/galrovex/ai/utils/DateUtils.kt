package com.galrovex.ai.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    /**
     * A millisecond timestamp as its month, e.g. "2024年01月".
     */
    fun formatTimestampToYearMonth(timestamp: Long): String {
        // A new formatter per call, because a shared SimpleDateFormat is not thread-safe.
        return SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(timestamp)
    }

    /**
     * The first and last second of the timestamp's month, in seconds: 1st 00:00:00 to the last day
     * 23:59:59, local time.
     */
    fun getMonthStartAndEndSeconds(timestamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Day 1 is set before the month is added, so e.g. 31 January never clamps; February 2024
        // gives Feb 1 00:00:00 to Feb 29 23:59:59.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis / 1000
        calendar.add(Calendar.MONTH, 1)
        return Pair(start, calendar.timeInMillis / 1000 - 1)
    }
}
