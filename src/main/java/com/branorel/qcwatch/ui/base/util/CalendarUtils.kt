/*
 * Returns a default-zone Calendar set to the given epoch-millisecond instant.
 */
package com.branorel.qcwatch.ui.base.util

import java.util.Calendar

object CalendarUtils {
    fun getCalendar(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }
}
