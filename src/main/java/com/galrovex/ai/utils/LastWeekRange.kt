package com.galrovex.ai.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object LastWeekRange {

    /**
     * Last week, Monday 00:00:00 to Sunday 23:59:59, as "yyyy-MM-dd HH:mm:ss" strings.
     */
    fun getLastWeekRangeLegacy(): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Days since this week's Monday: Monday gives 0 and Sunday 6.
        val sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        // On a Wednesday (sinceMonday 2) this steps back 9 days to last week's Monday; month and
        // year borders roll over.
        calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday - 7)
        val start = format.format(calendar.time) + " 00:00:00"
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        val end = format.format(calendar.time) + " 23:59:59"
        return Pair(start, end)
    }
}
