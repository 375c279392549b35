package spice.mudra.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.AxisBase
import spice.mudra.custom_bar_chart.BarChart
import spice.mudra.custom_bar_chart.BarData
import spice.mudra.custom_bar_chart.BarDataSet
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.custom_bar_chart.ChartAnimator
import spice.mudra.custom_bar_chart.ComponentBase
import spice.mudra.custom_bar_chart.CustomBarDayChartRender
import spice.mudra.custom_bar_chart.CustomXAxisRenderer
import spice.mudra.custom_bar_chart.IBarDataSet
import spice.mudra.custom_bar_chart.MyXAxisFormatter
import spice.mudra.custom_bar_chart.Transformer
import spice.mudra.custom_bar_chart.ViewPortHandler
import spice.mudra.custom_bar_chart.XAxis
import spice.mudra.custom_bar_chart.YAxis
import spice.mudra.model.EarningStatistics
import spice.mudra.model.GraphData

import unnamed.EarningDiscoverServiceAdapter

class MpChartDayFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {
    private var data: Any? = 40
    /**
     * Each statistic (T, B, E) keeps its own value and label lists, separate for the main and the
     * sub-service chart. Filling one chart therefore never disturbs the entries another chart is
     * still drawing from.
     */
    private val transactionChartValue = java.util.ArrayList<BarEntry>()
    private val businessChartValues = java.util.ArrayList<BarEntry>()
    private val earningChartValues = java.util.ArrayList<BarEntry>()

    private val transactionSubServiceChartValue = java.util.ArrayList<BarEntry>()
    private val businessSubServiceChartValues = java.util.ArrayList<BarEntry>()
    private val earningSubServiceChartValues = java.util.ArrayList<BarEntry>()

    private var transactionChartLabel = java.util.ArrayList<String>()
    private var businessChartLabel = java.util.ArrayList<String>()
    private var earningChartLabel = java.util.ArrayList<String>()

    private var transactionSubServiceChartLabel = java.util.ArrayList<String>()
    private var businessSubServiceChartLabel = java.util.ArrayList<String>()
    private var earningSubServiceChartLabel = java.util.ArrayList<String>()

    /**
     * These record whether the last setChart call for that identifier found at least one bar with
     * a count above zero. Every call overwrites the flag, so it reflects only the latest data.
     */
    private var isTransactionThere = false
    private var isBusinessThere = false
    private var isEarningsThere = false

    private var isSubServiceTransactionThere = false
    private var isSubServiceBusinessThere = false
    private var isSubServiceEarningsThere = false

    // Fills the values and labels for the identifier of the statistics (T, B or E),
    // for the main or the sub-service chart, and draws them as bars.
    fun setChart(
        chart: BarChart,
        type: Int,
        graphDataList: java.util.ArrayList<GraphData>?,
        statics: EarningStatistics,
        isSubService: Boolean
    ){

        // isAnyDataAvailable decides whether a data set is built at all. isHighestPresent decides
        // whether bar icons are drawn. index is the x position given to the next bar.
        var isAnyDataAvailable = false
        var isHighestPresent = false
        var index = 0

        // Any failure below, such as a null graphDataList, a null count or date, or an identifier
        // other than T, B or E, is logged to Crashlytics. The chart is then left in whatever state
        // it had reached.
        try {
            // Only the lists for the given identifier are emptied before refilling. Without this,
            // repeated calls would append a second set of bars and labels after the first.
            if (isSubService){
                if (statics.identifier.equals("T")){
                    transactionSubServiceChartValue.clear()
                    transactionSubServiceChartLabel.clear()
                }else if (statics.identifier.equals("B")){
                    businessSubServiceChartValues.clear()
                    businessSubServiceChartLabel.clear()
                }else if (statics.identifier.equals("E")){
                    earningSubServiceChartValues.clear()
                    earningSubServiceChartLabel.clear()
                }

            }else{
                if (statics.identifier.equals("T")){
                    transactionChartValue.clear()
                    transactionChartLabel.clear()
                }else if (statics.identifier.equals("B")){
                    businessChartValues.clear()
                    businessChartLabel.clear()
                }else if (statics.identifier.equals("E")){
                    earningChartValues.clear()
                    earningChartLabel.clear()
                }
            }
            // The old data and the old label formatter are dropped first. If the new list has no
            // positive counts, the chart is then left empty and shows the no-data text instead of
            // stale bars.
            try{
                chart.clearValues()
                chart.xAxis.valueFormatter = null
                chart.notifyDataSetChanged()
                chart.clear()
                chart.invalidate()
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
           chart.description.text = ""
            chart.setNoDataText(resources.getString(R.string.no_chart_data))
            chart.legend.isEnabled = false
            chart.setPinchZoom(false)
            chart.axisRight.isEnabled = false
            chart.axisRight.maxWidth = 0f
            chart.axisRight.minWidth = 0f
            chart.axisLeft.setDrawAxisLine(false)
            // A granularity of 1 with a minimum of 0 keeps left-axis steps at whole numbers
            // starting from zero. Small counts such as 0 to 3 therefore never show fractional
            // ticks.
            chart.axisLeft.granularity = 1f
            chart.axisLeft.isGranularityEnabled = true
            chart.axisLeft.axisMinimum = 0f
            chart.axisLeft.textSize = 10f
            chart.axisLeft.xOffset = 8f
            chart.axisLeft.textColor = activity?.let { ContextCompat.getColor(it,R.color.chart_text_color)} ?: Color.GRAY
            chart.axisLeft.gridColor = activity?.let { ContextCompat.getColor(it,R.color.new_grey)} ?: Color.GRAY
            chart.axisLeft.gridLineWidth = 1f
            // Touch is disabled, so the chart is display-only and cannot be zoomed, dragged or
            // highlighted.
            chart.setTouchEnabled(false)
            chart.setFitBars(true)
            val xAxis = chart.xAxis
            xAxis.textSize = 9f
            xAxis.yOffset = 6f
            xAxis.textColor = activity?.let { ContextCompat.getColor(it,R.color.chart_text_color)} ?: Color.GRAY
            chart.extraBottomOffset = 12f
            chart.extraTopOffset = 25f
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // Only type 0 swaps in the custom x-axis renderer. Other types keep the renderer the
            // chart already has.
            if (type == 0) {
                chart.xAxisRenderer = CustomXAxisRenderer(
                    chart.viewPortHandler,
                    chart.xAxis,
                    chart.getTransformer(YAxis.AxisDependency.LEFT)
                )
            }

            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            // A little padding is left before the first bar and after the last. Without it, the
            // rounded bars at index 0 and index n-1 would touch the chart edges.
            xAxis.spaceMin = 0.1f
            xAxis.spaceMax = 0.09f

            // The axis line colour is read and the grey colour resolved, but neither is applied
            activity?.let {
                xAxis.axisLineColor
                ContextCompat.getColor(it, R.color.new_grey)
            }
            xAxis.axisLineWidth = 1f
            chart.axisRight.setDrawGridLines(false)
           chart.setMinOffset(0f)

        val colors =
            java.util.ArrayList<Int>()
        val chartData: BarData
        val animator= chart.animator


            val viewPortHandler =
                chart.viewPortHandler
            // The custom renderer draws bars with a corner radius of 3. It is set on every call
            // because clear() above does not restore it.
            val render =
                CustomBarDayChartRender(chart, animator, viewPortHandler)
            render.setRadius(3)
            chart.renderer = render
            // A null graphDataList throws here and is caught by the outer handler. In that case no
            // bars are drawn, and the chart keeps the cleared no-data state.
            for (data in graphDataList!!) {

                // A single entry with a count above zero marks the whole chart as having data. A
                // list whose counts are all zero, or an empty list, produces no data set.
                if (data.txnCount?.toFloat()!! > 0) {
                    isAnyDataAvailable = true
                }


                // A bar flagged "Y" gets the badge drawable as its icon. The icon is only drawn
                // later, when isHighestPresent turns icons on for the set.
                if (data.highestFlag.equals("Y")) {

                    // The highest bar carries a badge icon and a green colour
                    if (isSubService){
                        when (statics.identifier) {
                            "T" -> {
                                transactionSubServiceChartValue?.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )
                                // A comma in the date is turned into a line break, so "a,b"
                                // becomes a two-line axis label "a" over "b".
                                if (data.txnDate?.contains(",")!!) {
                                    transactionSubServiceChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    transactionSubServiceChartLabel?.add(data.txnDate!!)
                                }
                            }
                            "B" -> {
                                businessSubServiceChartValues?.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )

                                if (data.txnDate?.contains(",")!!) {
                                    businessSubServiceChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    businessSubServiceChartLabel?.add(data.txnDate!!)
                                }
                            }
                            "E" -> {
                                earningSubServiceChartValues.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )

                                if (data.txnDate?.contains(",")!!) {
                                    earningSubServiceChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    earningSubServiceChartLabel?.add(data.txnDate!!)
                                }
                            }
                        }
                    }else{
                        when (statics.identifier) {
                            "T" -> {
                                transactionChartValue.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )
                                if (data.txnDate?.contains(",")!!) {
                                    transactionChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    transactionChartLabel?.add(data.txnDate!!)
                                }
                            }
                            "B" -> {
                                businessChartValues. add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )

                                if (data.txnDate?.contains(",")!!) {
                                    businessChartLabel?.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    businessChartLabel?.add(data.txnDate!!)
                                }
                            }
                            "E" -> {
                                earningChartValues.add(
                                    BarEntry(
                                        index.toFloat(),
                                        data.txnCount?.toFloat()!!,
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.chart_badge_third
                                        )
                                    )
                                )

                                if (data.txnDate?.contains(",")!!) {
                                    earningChartLabel.add(
                                        data.txnDate?.replace(
                                            ",",
                                            "\n"
                                        )!!
                                    )
                                } else {
                                    earningChartLabel.add(data.txnDate!!)
                                }
                            }
                        }
                    }
                    // One colour is added per bar, in the same order as the entries, and setColors
                    // applies them by position. If activity is null, no colour is added for that
                    // bar.
                    activity?.let {
                        colors?.add(
                            ContextCompat.getColor(
                                it,
                                R.color.green_bar
                            )
                        )
                    }
                    // index counts every entry in graphDataList, highest or not. The x value of
                    // each bar is therefore its position in the input list, for example 0, 1, 2
                    // for three entries.
                    index++
                    isHighestPresent = true
                } else {
                    // Bars that are not flagged as highest are drawn grey. The flagged one is
                    // drawn green, which makes it stand out.
                    activity?.let {
                        colors?.add(
                            ContextCompat.getColor(
                                it,
                                R.color.grey_bar
                            )
                        )
                    }

                    if (isSubService){
                        when (statics.identifier) {
                            "T" -> {

                                transactionSubServiceChartValue?.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))
                                if (data.txnDate?.contains(",")!!){
                                    transactionSubServiceChartLabel?.add(data.txnDate!!.replace(",","\n"))
                                }
                            }
                            "B" -> {
                                businessSubServiceChartValues?.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))

                                if (data.txnDate?.contains(",")!!){
                                    businessSubServiceChartLabel?.add(data.txnDate!!.replace(",","\n"))
                                }
                            }
                            "E" -> {
                                earningSubServiceChartValues?.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))

                                if (data.txnDate?.contains(",")!!){
                                    earningSubServiceChartLabel?.add(data.txnDate!!.replace(",","\n"))
                                }
                            }
                        }
                    }else{
                        when (statics.identifier) {
                            "T" -> {
                                transactionChartValue.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))
                                if (data.txnDate?.contains(",")!!){
                                    transactionChartLabel?.add(data.txnDate!!.replace(",","\n"))
                                }
                            }
                            "B" -> {
                                businessChartValues.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))

                                if (data.txnDate?.contains(",")!!){
                                    businessChartLabel?.add(data.txnDate!!.replace(",","\n"))
                                }
                            }
                            "E" -> {
                                earningChartValues.add(BarEntry(index.toFloat(), data.txnCount!!.toFloat()))

                                if (data.txnDate?.contains(",")!!){
                                    earningChartLabel?.add(data.txnDate!!.replace(",","\n"))
                                }
                            }
                        }
                    }

                    index++
                }
            }

            // The availability flag for this identifier and chart kind is set on every call. A
            // later call with all-zero counts therefore turns it off again.
            if (isAnyDataAvailable){
                if (isSubService){
                    when (statics.identifier) {
                        "T" -> {
                            isSubServiceTransactionThere = true
                        }
                        "B" -> {
                            isSubServiceBusinessThere = true
                        }
                        "E" -> {
                            isSubServiceEarningsThere = true
                        }
                    }
                }else{
                    when (statics.identifier) {
                        "T" -> {
                            isTransactionThere = true
                        }
                        "B" -> {
                            isBusinessThere = true
                        }
                        "E" -> {
                            isEarningsThere = true
                        }
                    }
                }

            }else{
                if (isSubService){
                    when (statics.identifier) {
                        "T" -> {
                            isSubServiceTransactionThere = false
                        }
                        "B" -> {
                            isSubServiceBusinessThere = false
                        }
                        "E" -> {
                            isSubServiceEarningsThere = false
                        }
                    }
                }else{
                    when (statics.identifier) {
                        "T" -> {
                            isTransactionThere = false
                        }
                        "B" -> {
                            isBusinessThere = false
                        }
                        "E" -> {
                            isEarningsThere = false
                        }
                    }
                }

            }

            // Only when there is data is a formatter attached. It maps each x index to the label
            // list filled above for the same identifier and chart kind.
            if (isAnyDataAvailable){
                if (isSubService){
                    when (statics.identifier) {
                        "T" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(transactionSubServiceChartLabel)
                        }
                        "B" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(businessSubServiceChartLabel)
                        }
                        "E" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(earningSubServiceChartLabel)
                        }
                    }
                }else{
                    when (statics.identifier) {
                        "T" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(transactionChartLabel)
                        }
                        "B" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(businessChartLabel)
                        }
                        "E" -> {
                            xAxis.valueFormatter = MyXAxisFormatter(earningChartLabel)
                        }
                    }
                }

                // set1 stays null for an identifier other than T, B or E. The set1!! below then
                // throws, and the exception is only logged.
                var set1: BarDataSet? = null
                if (isSubService){
                    when (statics.identifier) {
                        "T" -> {
                            set1 = BarDataSet(transactionSubServiceChartValue, "")
                        }
                        "B" -> {
                            set1 = BarDataSet(businessSubServiceChartValues, "")
                        }
                        "E" -> {
                            set1 = BarDataSet(earningSubServiceChartValues, "")
                        }
                    }
                }else{
                    when (statics.identifier) {
                        "T" -> {
                            set1 = BarDataSet(transactionChartValue, "")
                        }
                        "B" -> {
                            set1 = BarDataSet(businessChartValues, "")
                        }
                        "E" -> {
                            set1 = BarDataSet(earningChartValues, "")
                        }
                    }
                }

            // The bars grow upward over 2000 ms each time data is set.
            chart.animateY(2000)
            val dataSets =
                java.util.ArrayList<IBarDataSet>()
            dataSets.add(set1!!)
            chartData = BarData(dataSets)
            // Each bar takes 0.55 of the one-unit spacing between x indices, which leaves 0.45 as
            // a gap between neighbours.
            chartData.setBarWidth(0.55f)
            set1.setColors(colors)
            set1.barBorderWidth=2f
            // A border colour of 0 is fully transparent, so the 2f border adds no visible outline.
            set1.setBarBorderColor(0)
            // Bar values are not drawn above the bars. Only the optional badge icon appears there.
            set1.setDrawValues(false) //for drawing of bar values


                //For the drawing of the drawable for the bar
            if (isHighestPresent){
                set1.setDrawIcons(true)
            }else{
                set1.setDrawIcons(false)
            }
                // A negative y offset lifts the badge 8 units above the top of its bar, so it does
                // not overlap the bar itself.
                set1.iconsOffset.y = -8f
            // Assigning the data is the last step, after the formatter, colours and icon settings
            // are in place. The chart therefore renders the finished set in one pass.
            chart.data = chartData
        }

    } catch (e: Exception) {
            Crashlytics.logException(e)
    }
    }
}
