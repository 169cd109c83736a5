/*
 * Draws a vehicle's price history as a styled line chart inside a constraint layout. The init
 * block inflates the chart, styles both axes, resets the viewport and attaches a price marker and
 * a tap listener that sends an analytics event. The plot method then styles the given data set,
 * pads the x axis and y axis for short series and the marker, installs the data and highlights the
 * newest point. The y axis minimum of zero set in init is what addSpaceForMarkers measures its
 * range from, so init must run before plot.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.MyGaragePriceChartMarkerBinding
import com.valrilor.autolist.databinding.VehiclePriceHistoryChartBinding
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import androidx.core.content.res.ResourcesCompat

class UserVehiclePriceHistoryView : ConstraintLayout {

    /**
     * Filled by dependency injection only when the view is not in edit mode; the selection
     * listener reads it on each tap.
     */
    lateinit var analytics: Analytics

    /**
     * Inflates the chart layout with this view as parent during construction, so the chart exists
     * before the init block runs.
     */
    private val chart: LineChart =
        VehiclePriceHistoryChartBinding.inflate(LayoutInflater.from(context), this).lineChart

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    )

    init {
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }

        // The left axis carries the price labels and the right axis is hidden, so only one price
        // scale is drawn.
        chart.xAxis.configureXAxis(context)
        chart.axisLeft.configureLabeledYAxis(context)
        chart.axisRight.hideYAxis()

        chart.description = null

        // Reset the viewport so the whole chart fits the screen
        val m = chart.u0
        val s = chart.s
        s.minScaleX = 1.0f
        m.set(s.touchMatrix)
        val matrixValues = s.valuesBuffer
        for (i in 0 until 9) {
            matrixValues[i] = 0.0f
        }
        m.getValues(matrixValues)

        matrixValues[Matrix.MTRANS_X] = 0.0f
        matrixValues[Matrix.MTRANS_Y] = 0.0f
        matrixValues[Matrix.MSCALE_X] = 1.0f
        matrixValues[Matrix.MSCALE_Y] = 1.0f

        m.setValues(matrixValues)
        s.refresh(m, chart, false)
        chart.a()
        chart.postInvalidate()

        // Zoom and scale gestures are turned off, so the reset viewport stays in place.
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)

        chart.legend.enabled = false
        // Dragging does not move the highlight, so the marker changes only on taps or when plot
        // selects a point.
        chart.setHighlightPerDragEnabled(false)

        chart.setExtraBottomOffset(5f)

        // The marker needs the chart reference to position itself relative to the chart's bounds.
        val marker = PriceMarkerView(context)
        marker.setChartView(chart)
        chart.marker = marker

        chart.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                // Each selected point sends one engagement event with the fixed page type and
                // prefix from the companion object.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    analytics.trackEvent(
                        EngagementEvent(
                            PAGE_TYPE,
                            PREFIX,
                            "price_data_point_tap",
                        ),
                    )
                }
                override fun onNothingSelected() {}
            },
        )
    }

    /**
     * Expects entries in x order, since the last entry is treated as the newest point to
     * highlight.
     */
    fun plot(dataSet: LineDataSet) {
        val xAxis = chart.xAxis
        var extraAxisPadding = 0.5f
        val lineDataSetValues = dataSet.entries
        val numOfValues = lineDataSetValues.size

        // Pads short series so points do not stretch across the whole width: with 3 entries
        // spaceMax becomes 0.5 + (6 - 3) = 3.5, and with 6 or more it stays 0.5.
        if (numOfValues < 6) {
            extraAxisPadding += (6 - numOfValues)
        }

        xAxis.spaceMax = extraAxisPadding

        chart.c(null, false)

        dataSet.circleRadius = Utils.convertDpToPixel(5f)
        dataSet.circleHoleRadius = Utils.convertDpToPixel(3f)

        val chartDataPointColor = context.getColor(R.color.ALBLUE2)
        // Reuses the data set's color list when it has one, or creates and attaches a new one,
        // then leaves a single color so every circle is the same.
        val dataPointColors = dataSet.circleColors
            ?: ArrayList<Int>().also { dataSet.circleColors = it }

        dataPointColors.clear()
        dataPointColors.add(chartDataPointColor)

        val chartLineColor = context.getColor(R.color.ALBLUE2)
        // Same reuse-or-create pattern for the line color list, cut down to one entry.
        val lineColors = dataSet.colors
            ?: ArrayList<Int>().also { dataSet.colors = it }

        lineColors.clear()
        lineColors.add(chartLineColor)

        dataSet.drawFilled = true
        dataSet.fillDrawable = context.getDrawable(R.drawable.graph_fill_gradient)

        dataSet.drawValues = false

        dataSet.lineWidth = Utils.convertDpToPixel(2f)

        dataSet.drawHorizontalHighlightIndicator = false
        dataSet.drawVerticalHighlightIndicator = false

        val lineDataSets = arrayOf(dataSet)

        // addSpaceForMarkers reads entry 0, so it only runs when there is at least one entry.
        if (numOfValues > 0) {
            addSpaceForMarkers(dataSet)
        }

        val data = LineData()
        // Max bounds start at the lowest finite float and min bounds at Float.MAX_VALUE, so
        // calcMinMax can only widen them to the real data range.
        data.yMax = -3.4028235E38f
        data.yMin = Float.MAX_VALUE
        data.xMax = -3.4028235E38f
        data.xMin = Float.MAX_VALUE
        data.leftAxisMax = -3.4028235E38f
        data.leftAxisMin = Float.MAX_VALUE
        data.rightAxisMax = -3.4028235E38f
        data.rightAxisMin = Float.MAX_VALUE
        val l = ArrayList<LineDataSet>()
        // Exactly one data set is added, so the dataSetIndex computed below is always 0 when data
        // was set.
        l.add(lineDataSets[0])
        data.dataSets = l
        data.calcMinMax()
        chart.setData(data)

        if (numOfValues > 0) {
            // The last entry is taken as the most recent price and its x value is used to
            // highlight it once the chart has data.
            val latestVehicle = dataSet.getEntryForIndex(numOfValues - 1)

            val xVal = latestVehicle.x
            val dataSetIndex =
                ((chart.data as LineData).dataSets?.size ?: 0) - 1

            // Highlight the most recent point only when its data set index is valid
            if (dataSetIndex >= 0 && dataSetIndex < (chart.b.dataSets?.size ?: 0)) {
                val highlight: Highlight = Highlight()
                highlight.x = xVal
                // The y value is left as NaN and only x and the data set index are filled before
                // the highlight is passed to the chart.
                highlight.y = Float.NaN
                highlight.dataSetIndex = dataSetIndex
                chart.c(highlight, false)
            } else {
                chart.c(null, false)
            }
        }
    }

    /**
     * Raises the left axis top to 130% of the highest price so the marker above the tallest point
     * has room: a max of 20000 gives an axis maximum of 26000 and, with the minimum at 0, a range
     * of 26000.
     */
    private fun addSpaceForMarkers(dataSet: LineDataSet) {
        var maxValue = dataSet.getEntryForIndex(0).y
        for (i in 1 until dataSet.entries.size) {
            val value = dataSet.getEntryForIndex(i).y
            if (value > maxValue) {
                maxValue = value
            }
        }
        val axisLeft = chart.axisLeft
        val axisMaximum = maxValue * 1.30f
        axisLeft.customAxisMax = true
        axisLeft.axisMaximum = axisMaximum
        // The range is set by hand together with the maximum, since customAxisMax is turned on
        // here.
        axisLeft.axisRange = Math.abs(axisMaximum - axisLeft.axisMinimum)
    }

    private fun YAxis.configureLabeledYAxis(context: Context) {
        // Labels are spaced at least 500 price units apart.
        granularity = 500.0f
        isGranularityEnabled = true
        isDrawZeroLineEnabled = false
        spaceTop = 0.0f
        customAxisMin = true
        axisMinimum = 0.0f
        // Computed from the current axisMaximum at init time; addSpaceForMarkers later overwrites
        // both the maximum and this range.
        axisRange = Math.abs(axisMaximum - 0.0f)

        valueFormatter = PriceHistoryAxisFormatter()
        typeface = ResourcesCompat.getFont(context, R.font.titillium)
        textSize = Utils.convertDpToPixel(12f)
        textColor = context.getColor(R.color.black)

        gridColor = context.getColor(R.color.grey3)
        gridLineWidth = Utils.convertDpToPixel(1f)
    }

    private fun YAxis.hideYAxis() {
        drawLabels = false
        drawGridLines = false
        isDrawZeroLineEnabled = false
    }

    private fun XAxis.configureXAxis(context: Context) {
        // Maps x values to month names through f % 12, so 14f becomes 2f and shows "Mar";
        // fractional or negative values miss the map and show an empty label.
        valueFormatter = object : ValueFormatter() {
            private val months =
                mapOf(
                    0f to "Jan",
                    1f to "Feb",
                    2f to "Mar",
                    3f to "Apr",
                    4f to "May",
                    5f to "Jun",
                    6f to "Jul",
                    7f to "Aug",
                    8f to "Sep",
                    9f to "Oct",
                    10f to "Nov",
                    11f to "Dec",
                )

            override fun getFormattedValue(f: Float): String {
                return months[f % 12.0f] ?: ""
            }
        }
        drawGridLines = false
        // With granularity 1 the axis only labels whole steps, so each label falls on a key in the
        // month map.
        granularity = 1.0f
        isGranularityEnabled = true

        position = XAxisPosition.BOTTOM
        typeface = ResourcesCompat.getFont(context, R.font.titillium)
        textSize = Utils.convertDpToPixel(12f)
        textColor = context.getColor(R.color.black)

        yOffset = 0.5f
    }

    class PriceMarkerView(
        context: Context,
        layoutResource: Int = R.layout.my_garage_price_chart_marker,
    ) : MarkerView(context, layoutResource) {
        /**
         * Binds to the layout inflated by MarkerView for the given resource, which must contain
         * markerText.
         */
        private val markerText = MyGaragePriceChartMarkerBinding.bind(this).markerText

        /**
         * Formats the highlighted price with CurrencyUtils, then measures with no size limits and
         * lays out at the measured size, so width and height are current before getOffset reads
         * them.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            markerText.text = CurrencyUtils.formatDouble(e?.y?.toDouble()).toString()
            measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            layout(0, 0, measuredWidth, measuredHeight)
        }

        /**
         * Shifts the marker left by half its width and up by its full height, centring it above
         * the point: an 80 by 40 marker gets offset (-40, -40).
         */
        override fun getOffset(): MPPointF = MPPointF(
            -(width / 2).toFloat(),
            -height.toFloat(),
        )
    }

    companion object {
        private const val PAGE_TYPE = "my_garage"
        private const val PREFIX = "price_history_chart"
    }
}
