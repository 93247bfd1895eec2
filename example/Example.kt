// The start: puts readings (local date-time=glucose) into the BLE stand-in, one day per date,
// and prints the points that LastBloodSugarItem emits.
import com.branorel.qcwatch.ui.home.healthy.bean.LastBloodSugarItem
import com.oudmon.ble.base.bluetooth.*
import kotlinx.coroutines.runBlocking
import java.time.*

fun main(args: Array<String>) = runBlocking {
    val zone = ZoneId.systemDefault()
    args.map { it.split("=") }.groupBy { LocalDateTime.parse(it[0]).toLocalDate() }.forEach { (date, readings) ->
        BleOperateManager.bloodGlucoseDays += BloodGlucoseDay(date.atStartOfDay(zone).toEpochSecond() * 1000, readings.size,
            readings.map { BloodGlucose(LocalDateTime.parse(it[0]).atZone(zone).toEpochSecond() * 1000, it[1].toFloat()) })
    }
    LastBloodSugarItem().queryLastBloodSugar().collect(::println)
}
