/*
 * Pairs a glucose value with an mHours count, one per point.
 */
package com.branorel.qcwatch.ui.base.view

class QBloodSugarLineChartHomeView {
    data class DataBean(val glucose: Float, val mHours: Int)
}
