package spice.mudra.fragment

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.custom_bar_chart.BarChart
import spice.mudra.custom_bar_chart.BarData
import spice.mudra.custom_bar_chart.BarDataSet
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.custom_bar_chart.CustomBarChartRender
import spice.mudra.custom_bar_chart.CustomBarDayChartRender
import spice.mudra.custom_bar_chart.CustomXAxisRenderer
import spice.mudra.custom_bar_chart.IBarDataSet
import spice.mudra.custom_bar_chart.MyXAxisFormatter
import spice.mudra.custom_bar_chart.XAxis
import spice.mudra.custom_bar_chart.YAxis
import spice.mudra.model.EarningStatistics
import spice.mudra.model.GraphData

import unnamed.EarningDiscoverServiceAdapter

/**
 * Fragment that draws the per-day bar charts for the transaction ("T"), business ("B") and earning
 * ("E") statistics. Each identifier keeps two independent buffers, one for the main view and one
 * for the sub-service view, so rebuilding one chart never disturbs the others.
 */
open class MpChartWeekFragment : Fragment(), View.OnClickListener,
    EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {
    var transactionChartLabel = ArrayList<String?>()
    var businessChartLabel = ArrayList<String?>()
    var earningChartLabel = ArrayList<String?>()
    var transactionSubServiceChartLabel = ArrayList<String?>()
    var businessSubServiceChartLabel = ArrayList<String?>()
    var earningSubServiceChartLabel = ArrayList<String?>()
    private var transactionChartValue = ArrayList<BarEntry>()
    private var businessChartValues = ArrayList<BarEntry>()
    private var earningChartValues = ArrayList<BarEntry>()
    private var transactionSubServiceChartValue = ArrayList<BarEntry>()
    private var businessSubServiceChartValues = ArrayList<BarEntry>()
    private var earningSubServiceChartValues = ArrayList<BarEntry>()
    private var data: Any? = 40
    
    
    private var isTransactionThere = false
    private var isBusinessThere = false
    private var isEarningsThere = false
    private var isSubServiceTransactionThere = false
    private var isSubServiceBusinessThere = false
    private var isSubServiceEarningsThere = false
     
    /**
     * Method to insert bar in chart
     */
    private fun setChart(chart: BarChart, type: Int, graphDataList: ArrayList<GraphData>?, statics: EarningStatistics, isSubService : Boolean) {
        // Every failure inside, including an unknown identifier, a null list or a null field, is
        // sent to Crashlytics and never thrown to the caller.
        try{
            // The buffers for this identifier and view are emptied first, because the loop only
            // appends to them. A repeated call would otherwise stack the previous days onto the
            // new ones. An identifier other than T, B or E clears nothing.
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


            // Removes the old data and the old label formatter before restyling. A failure here is
            // logged separately so that styling and rebuilding still go ahead.
            try {
                chart.clearValues()
                // The formatter is dropped together with the data because it indexes into a label
                // list that was just cleared above.
                chart.xAxis.valueFormatter = null
                chart.notifyDataSetChanged()
                chart.clear()
                chart.invalidate()
            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }


            chart.description.text = ""
            chart.setNoDataText(resources.getString(R.string.no_chart_data))
            chart.legend.isEnabled = false
            chart.setPinchZoom(false)
            chart.axisRight.isEnabled = false
            chart.axisRight.maxWidth = 0.0f
            chart.axisRight.minWidth = 0.0f
            chart.axisLeft.setDrawAxisLine(false)
            // Granularity 1 with the minimum at 0 keeps the left-axis steps whole and never below
            // zero, which suits counts.
            chart.axisLeft.granularity = 1.0f
            chart.axisLeft.isGranularityEnabled = true
            chart.axisLeft.axisMinimum = 0f
            chart.axisLeft.textSize = 10f
            chart.axisLeft.xOffset=8f

            // requireActivity() throws when the fragment is detached, so the activity is checked
            // first and grey is used as the fallback colour.
            chart.axisLeft.textColor = if (activity != null) ContextCompat.getColor(requireActivity(), R.color.chart_text_color) else Color.GRAY
            chart.axisLeft.gridColor = if (activity != null) ContextCompat.getColor(requireActivity(), R.color.new_grey) else Color.GRAY

            chart.axisLeft.gridLineWidth = 1.0f
            chart.setTouchEnabled(false)
            chart.setFitBars(true)
            val xAxis = chart.xAxis
            xAxis.textSize = 9f
            xAxis.setYOffset(6f)
            xAxis.textColor = if (activity != null) ContextCompat.getColor(requireActivity(), R.color.chart_text_color) else Color.GRAY
            chart.setExtraBottomOffset(12f)
            chart.setExtraTopOffset(25f)
            xAxis.position = XAxis.XAxisPosition.BOTTOM



            // The custom renderer is installed on every call and is tied to the left-axis
            // transformer, which is the only y-axis enabled.
            chart.xAxisRenderer = CustomXAxisRenderer(chart.viewPortHandler,chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT));
            xAxis.setDrawGridLines(false)

            // One x step per day index. Labels map one-to-one onto currentIndex 0, 1, 2 and so on.
            xAxis.granularity = 1f
            // These small padding values keep the first and last bars off the chart edges. They
            // are measured in x-axis units, where one unit is one day.
            xAxis.spaceMin = 0.1f
            xAxis.spaceMax = 0.09f
            if (activity != null) {
                xAxis.axisLineColor = ContextCompat.getColor(requireActivity(), R.color.new_grey)
            }
            xAxis.axisLineWidth = 1f

            chart.axisRight.setDrawGridLines(false)
            chart.setMinOffset(0f)

            val colors = ArrayList<Int>()
            // Stays -1 unless the very first day is the highest-flagged one. The value decides
            // which bar renderer is used.
            var higherbarPositon =-1
            var currentIndex = 0
            var isHighThere : Boolean = false
            var isBarThere : Boolean = false
            // Throws if graphDataList is null. The outer catch logs the exception and returns
            // before the chart gets new data, so the chart is left cleared and shows the no-data
            // text.
            for (dayWiseData in graphDataList!!){
                // projectedTxnCount is read from statics and is the same for every day. A null
                // value counts as 0, so it cannot mark a bar as present by itself.
                val orginalTxncount: Float =
                    statics.projectedTxnCount?.toFloat() ?: 0f
                // txnCount and txnDate are dereferenced with !!. One day with either value null
                // throws, and the whole chart is abandoned through the outer catch.
                val txnCount: Float = dayWiseData.txnCount!!.toFloat()

                // The chart is drawn only if some day has a positive actual count or the
                // projection is positive. When every value is zero or negative, the "There" flag
                // is set to false and no data is attached.
                if (txnCount > 0 || orginalTxncount>0){
                    isBarThere = true
                }

                if (dayWiseData.highestFlag == "Y"){//high value
                    // A highest-flagged first day adds one entry instead of the projected and
                    // actual pair. It is then drawn with CustomBarDayChartRender, the single-day
                    // renderer.
                    if (currentIndex==0){// flag for 1 day bar
                        // This is the only place that sets the position to 0. Later
                        // highest-flagged days leave it at -1, so the standard renderer is used
                        // for them.
                        higherbarPositon =0
                    }
                    // Highest-flagged days are green and carry a badge drawable. The icons are
                    // drawn only when isHighThere is set further down.
                    val barColor: Int = ContextCompat.getColor(
                        mContext,
                        R.color.green_bar
                    )
                    colors.add(barColor)

                    if (isSubService){
                        when(statics.identifier){
                            "T"->{
                                transactionSubServiceChartValue.add(
                                    BarEntry(
                                       currentIndex.toFloat(),
                                       dayWiseData.txnCount!!.toFloat(),
                                       ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )
                                // The text after each hyphen is moved to a new line, so
                                // dash-separated dates fit under narrow bars. For "12-Mar" the
                                // label becomes "12-" followed by "Mar" on the next line.
                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    transactionSubServiceChartLabel.add(xAxis)
                                }else{
                                    transactionSubServiceChartLabel.add(dayWiseData.txnDate)
                                }
                            }
                            "E"->{
                                earningSubServiceChartValues.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    earningSubServiceChartLabel.add(xAxis)
                                }else{
                                    earningSubServiceChartLabel.add(dayWiseData.txnDate)
                                }

                            }
                            "B"->{
                                businessSubServiceChartValues.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    businessSubServiceChartLabel.add(xAxis)
                                }else{
                                    businessSubServiceChartLabel.add(dayWiseData.txnDate)
                                }

                            }
                        }
                    }else{
                        when(statics.identifier){
                            "T"->{
                                transactionChartValue.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    transactionChartLabel.add(xAxis)
                                }else{
                                    transactionChartLabel.add(dayWiseData.txnDate)
                                }
                            }
                            "E"->{
                                earningChartValues.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    earningChartLabel.add(xAxis)
                                }else{
                                    earningChartLabel.add(dayWiseData.txnDate)
                                }

                            }
                            "B"->{
                                businessChartValues.add(
                                    BarEntry(
                                        currentIndex.toFloat(),
                                        dayWiseData.txnCount!!.toFloat(),
                                        ContextCompat.getDrawable(mContext, R.drawable.chart_badge_third)
                                    )
                                )

                                if (dayWiseData.txnDate!!.contains("-")){
                                    val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                    businessChartLabel.add(xAxis)
                                }else{
                                    businessChartLabel.add(dayWiseData.txnDate)
                                }

                            }
                        }
                    }

                    isHighThere = true

                }else{
                    // Only the first day gets two entries at the same x. The projected count goes
                    // first and is coloured 0 (fully transparent). The actual count goes second
                    // with the light blue colour. With projectedTxnCount = 120 and txnCount = 45,
                    // index 0 holds entries (0, 120) and (0, 45), and only the 45 bar is visible
                    // over an invisible 120 outline.
                    if (currentIndex==0){// first day: projected bar behind the actual bar
                        // The colour list must stay in step with the entry list. Each entry takes
                        // the colour at its own index, so this transparent colour belongs to the
                        // projected entry added below.
                        colors.add(0)
                        val barColor: Int = ContextCompat.getColor(
                            mContext,
                            R.color.blue_background_light
                        )
                        colors.add(barColor)

                        if (isSubService){
                            when(statics.identifier){
                                "T"->{
                                    transactionSubServiceChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )
                                    transactionSubServiceChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        transactionSubServiceChartLabel.add(xAxis)
                                    }else{
                                        transactionSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }
                                }
                                "E"->{
                                    earningSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    earningSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        earningSubServiceChartLabel.add(xAxis)
                                    }else{
                                        earningSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                                "B"->{
                                    businessSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    businessSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        businessSubServiceChartLabel.add(xAxis)
                                    }else{
                                        businessSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                            }
                        }else{
                            when(statics.identifier){
                                "T"->{
                                    transactionChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    transactionChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        transactionChartLabel.add(xAxis)
                                    }else{
                                        transactionChartLabel.add(dayWiseData.txnDate)
                                    }
                                }
                                "E"->{
                                    earningChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    earningChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        earningChartLabel.add(xAxis)
                                    }else{
                                        earningChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                                "B"->{
                                    businessChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            orginalTxncount
                                        )
                                    )

                                    businessChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat()
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        businessChartLabel.add(xAxis)
                                    }else{
                                        businessChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                            }
                        }
                    }else{
                        val barColor: Int = ContextCompat.getColor(
                            mContext,
                            R.color.grey_bar
                        )
                        colors.add(barColor)

                        if (isSubService){
                            when(statics.identifier){
                                "T"->{
                                    transactionSubServiceChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        transactionSubServiceChartLabel.add(xAxis)
                                    }else{
                                        transactionSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }
                                }
                                "E"->{
                                    earningSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        earningSubServiceChartLabel.add(xAxis)
                                    }else{
                                        earningSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                                "B"->{
                                    businessSubServiceChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        businessSubServiceChartLabel.add(xAxis)
                                    }else{
                                        businessSubServiceChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                            }
                        }else{
                            when(statics.identifier){
                                "T"->{
                                    transactionChartValue.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        transactionChartLabel.add(xAxis)
                                    }else{
                                        transactionChartLabel.add(dayWiseData.txnDate)
                                    }
                                }
                                "E"->{
                                    earningChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        earningChartLabel.add(xAxis)
                                    }else{
                                        earningChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                                "B"->{
                                    businessChartValues.add(
                                        BarEntry(
                                            currentIndex.toFloat(),
                                            dayWiseData.txnCount!!.toFloat(),
                                        )
                                    )

                                    if (dayWiseData.txnDate!!.contains("-")){
                                        val xAxis = dayWiseData.txnDate!!.replace("-", "-\n")
                                        businessChartLabel.add(xAxis)
                                    }else{
                                        businessChartLabel.add(dayWiseData.txnDate)
                                    }

                                }
                            }
                        }


                    }
                }

                // Each day takes exactly one x position, even when it contributes two entries.
                // Labels therefore stay one per day and indexable by x.
                currentIndex++
            }


            // Records per identifier and view whether the latest build had any bar. An identifier
            // other than T, B or E changes no flag.
            if (isBarThere){

                if (isSubService){
                    if (statics.identifier.equals("T")){
                        isSubServiceTransactionThere=true
                    }else if (statics.identifier.equals("B")){
                        isSubServiceBusinessThere=true
                    }else if (statics.identifier.equals("E")){
                        isSubServiceEarningsThere=true
                    }
                }else{
                    if (statics.identifier.equals("T")){
                        isTransactionThere=true
                    }else if (statics.identifier.equals("B")){
                        isBusinessThere=true
                    }else if (statics.identifier.equals("E")){
                        isEarningsThere=true
                    }
                }

            }else{
                if (isSubService){
                    if (statics.identifier.equals("T")){
                        isSubServiceTransactionThere=false
                    }else if (statics.identifier.equals("B")){
                        isSubServiceBusinessThere=false
                    }else if (statics.identifier.equals("E")){
                        isSubServiceEarningsThere=false
                    }
                }else{
                    if (statics.identifier.equals("T")){
                        isTransactionThere=false
                    }else if (statics.identifier.equals("B")){
                        isBusinessThere=false
                    }else if (statics.identifier.equals("E")){
                        isEarningsThere=false
                    }
                }

            }


            // With no bars, the chart keeps the no-data text set earlier, because no BarData is
            // ever attached.
            if (isBarThere){

                if (higherbarPositon==0){
                    chart.renderer =
                        CustomBarDayChartRender(
                            chart,
                            chart.animator,
                            chart.viewPortHandler,
                        ).apply {
                            // The single-day renderer takes only a radius. The other renderer also
                            // needs the activity, which may be null here.
                            setRadius(3)
                        }
                }else{
                    chart.renderer =
                        CustomBarChartRender(
                            chart,
                            chart.animator,
                            chart.viewPortHandler
                        ).apply {
                            setRadius(3, activity)
                        }
                }


                // Stays null when the identifier is not T, E or B. The !! below then throws, and
                // the outer catch logs it.
                var set1: BarDataSet? = null



                if (isSubService){

                    when(statics.identifier){
                        "T"->{
                            set1 = BarDataSet(transactionSubServiceChartValue, "")
                            // The formatter is given the label buffer that matches the entry
                            // buffer, so an x index resolves to that day's label.
                            xAxis.valueFormatter = MyXAxisFormatter(transactionSubServiceChartLabel)
                        }
                        "E"->{
                            set1 = BarDataSet(earningSubServiceChartValues, "")
                            xAxis.valueFormatter = MyXAxisFormatter(earningSubServiceChartLabel)
                        }
                        "B"->{
                            set1 = BarDataSet(businessSubServiceChartValues, "")
                            xAxis.valueFormatter = MyXAxisFormatter(businessSubServiceChartLabel)
                        }
                    }

                }else{
                    when(statics.identifier){
                        "T"->{
                            set1 = BarDataSet(transactionChartValue, "")
                            xAxis.valueFormatter = MyXAxisFormatter(transactionChartLabel)
                        }
                        "E"->{
                            set1 = BarDataSet(earningChartValues, "")
                            xAxis.valueFormatter = MyXAxisFormatter(earningChartLabel)
                        }
                        "B"->{
                            set1 = BarDataSet(businessChartValues, "")
                            xAxis.valueFormatter = MyXAxisFormatter(businessChartLabel)
                        }
                    }

                }




                // The animation is started before setData. The new data is then drawn through the
                // same Y animation.
                chart.animateY(2000)
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1!!)

                val dataBar = BarData(dataSets)
                // A width of 0.55 out of each 1-unit day slot leaves a 0.45 gap between days. The
                // overlapping first-day pair shares the same slot.
                dataBar.barWidth = 0.55f

                // The colours were collected in entry order, for example: transparent and light
                // blue for day 0, then grey or green for each later day. Reordering the entries
                // without reordering the colours would shift every bar's colour.
                set1.setColors(colors)
                set1.barBorderWidth = 2f
                // Border colour 0 is transparent, so the 2-unit border adds no visible outline.
                set1.barBorderColor = 0
                set1.setDrawValues(false)
                if (isHighThere){
                    set1.setDrawIcons(true)
                }else{
                    set1.setDrawIcons(false)
                }
                // A negative y offset lifts the badge icon above the top of its bar.
                set1.iconsOffset.y = -8f
                chart.setData(dataBar)
            }


        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }


}
