/*
 * Supplies a list row of type 11 whose flow reads daily glucose records over the BLE manager,
 * keeps the newest past day and emits its readings as chart points by hour.
 */
package com.branorel.qcwatch.ui.home.healthy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.oudmon.ble.base.bluetooth.BleOperateManager
import com.branorel.qcwatch.ui.base.util.CalendarUtils
import com.branorel.qcwatch.ui.base.util.DateUtils
import com.branorel.qcwatch.ui.base.view.QBloodSugarLineChartHomeView
import com.branorel.qcwatch.ui.base.view.QBloodSugarLineChartHomeView.DataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import java.util.Calendar

class LastBloodSugarItem:MultiItemEntity {
    override fun getItemType(): Int = 11

    /**
     * 取最近的血糖数据
     */
    fun  queryLastBloodSugar(): Flow<List<QBloodSugarLineChartHomeView.DataBean>>
    = flow<List<QBloodSugarLineChartHomeView.DataBean>>{
        //实时血糖
        val mutableList =BleOperateManager.getInstance().queryBloodGlucoseDayList(null).filter {
            // Days with zero valid readings are dropped, so a history with no readings takes the
            // empty-list branch.
            it.validDataNumber !=0}
        if (mutableList.isNotEmpty()){
            val sortedResult = mutableList.sortedByDescending { it.time }
            // Sorted newest first, so take(1) picks the latest day before now; if no day
            // qualifies, the emitted list is empty.
            val filter1 = sortedResult.filter { it.time <   DateUtils.getCurTimeMills()}
            // Only the latest past day is charted; each reading keeps only its hour of day.
            val latestDays = filter1.take(1)
            val result = latestDays.map {it.validDataList.map {  QBloodSugarLineChartHomeView.DataBean(
                it.glucose,
                CalendarUtils.getCalendar(it.time).get(Calendar.HOUR_OF_DAY)
            )} }
            val flattenedList: MutableList<DataBean> = result.flatten().toMutableList() // 将所有子列表扁平化至一个列表中
            // Each one-element window wraps one point and it[0] unwraps it, so the emitted list is
            // the points sorted by hour, latest hour first.
            val groupedList: List<List<DataBean>> = flattenedList.sortedByDescending { it.mHours }.windowed(1, partialWindows = true) // 使用 windowed 函数将扁平化的列表每条数据分为一组
            val tmpList = groupedList
            emit (tmpList.toList().map { it[0] })
        }else{
            // Failures end the flow without emitting, because the catch block is empty; the query
            // runs on Dispatchers.IO.
            emit ( emptyList<QBloodSugarLineChartHomeView.DataBean>())
        }

    }.onStart<List<QBloodSugarLineChartHomeView.DataBean>>{  }
        .catch {  }.flowOn(Dispatchers.IO)
}
