/*
 * Reads the system clock as epoch milliseconds for the current time.
 */
package com.branorel.qcwatch.ui.base.util

object DateUtils {
    fun getCurTimeMills(): Long = System.currentTimeMillis()
}
