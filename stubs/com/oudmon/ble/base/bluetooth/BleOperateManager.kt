// Stand-in for the watch's BLE SDK (a device): it holds the blood glucose days synced from the watch.
package com.oudmon.ble.base.bluetooth

object BleOperateManager {
    val bloodGlucoseDays = mutableListOf<BloodGlucoseDay>()

    fun getInstance() = this

    fun queryBloodGlucoseDayList(callback: Any?) = bloodGlucoseDays.toList()
}

class BloodGlucoseDay(val time: Long, val validDataNumber: Int, val validDataList: List<BloodGlucose>)

class BloodGlucose(val time: Long, val glucose: Float)
