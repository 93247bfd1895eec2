/*
 * Checks which readings LastBloodSugarItem turns into points. Each case loads days into the shared
 * BleOperateManager list and takes the first emission. Days start at local midnight, so the
 * expected mHours equals each reading's hour offset.
 */
package com.branorel.qcwatch.ui.home.healthy.bean

import com.branorel.qcwatch.ui.base.view.QBloodSugarLineChartHomeView.DataBean
import com.oudmon.ble.base.bluetooth.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.*
import kotlin.test.*

class LastBloodSugarItemTest {
    private val past = LocalDate.of(2025, 3, 1)

    private fun day(date: LocalDate, count: Int, vararg readings: Pair<Int, Float>): BloodGlucoseDay {
        val start = date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
        // Each pair is an hour offset and a glucose value, so 14 to 6.2f should come back as
        // mHours 14.
        return BloodGlucoseDay(start, count, readings.map { BloodGlucose(start + it.first * 3_600_000L, it.second) })
    }

    private fun query(vararg days: BloodGlucoseDay) = runBlocking {
        // Clearing matters because the singleton list would otherwise keep days from earlier
        // tests.
        BleOperateManager.bloodGlucoseDays.run { clear(); addAll(days) }
        LastBloodSugarItem().queryLastBloodSugar().first()
    }

    @Test
    fun latestPastDayReadingsArePointsHighestHourFirst() = assertEquals(
        listOf(DataBean(6.2f, 14), DataBean(4.9f, 8)),
        query(day(past, 2, 8 to 5.6f, 20 to 7.1f), day(past.plusDays(1), 2, 14 to 6.2f, 8 to 4.9f)))

    @Test
    fun noDaysUncountedDaysAndDaysAfterNowGiveNoPoints() {
        assertEquals(emptyList(), query())
        assertEquals(emptyList(), query(day(past, 0, 8 to 5.6f)))
        assertEquals(listOf(DataBean(5.6f, 8)), query(day(past, 1, 8 to 5.6f), day(LocalDate.now().plusDays(1), 1, 9 to 9.9f)))
    }
}
