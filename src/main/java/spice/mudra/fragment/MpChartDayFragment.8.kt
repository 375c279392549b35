package spice.mudra.fragment

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.custom_bar_chart.BarEntry
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner
import spice.mudra.utils.aws.Util
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
import unnamed.EarningDiscoverServiceAdapter

open class MpChartDayFragment : Fragment(), View.OnClickListener,
    EarningDiscoverServiceAdapter.SubServiceInterface,
    AddaPollCallBack {
    lateinit var mContext: Context
    /**
     * Nothing in this file reads or writes these flags; they stay at their initial false values
     * here.
     */
    var isLoaded = false
    var isExecuted = false
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    var isTransactionThere = false
    var isEarningsThere = false
    var isBusinessThere = false
    var isSubServiceTransactionThere = false
    var isSubServiceEarningsThere = false
    var isSubServiceBusinessThere = false


    // Services Sub Chart
    val transactionSubServiceChartValue = ArrayList<BarEntry>()
    var transactionSubServiceChartLabel: ArrayList<String> = ArrayList()
    /**
     * These labels begin empty and are only read in this file, so the event names built from them
     * can have empty segments, such as "--Transactions clicked chart".
     */
    private var serviceName = ""
    private var subServiceName = ""
    private var actionType = ""

    /**
     * The six move helpers differ only in the animation resource they load; a failure to load or
     * start it is logged and the view stays where it is.
     */
    fun moveFive(view: ConstraintLayout) {
        try {
            // The fragment's activity is used as the context here; before attach or after detach
            // it is null, and the resulting exception is caught and logged.
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_center_first
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveThird(view: ConstraintLayout) {
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_start_end
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveSecond(view: ConstraintLayout) {
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_center_end
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveFour(view: ConstraintLayout) {
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_end_center
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveSix(view: ConstraintLayout) {
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_end_start
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveFirst(view: ConstraintLayout) {
        try {
            val animationSlideInLeft = AnimationUtils.loadAnimation(
                activity,
                R.anim.animate_move_start_center
            )
            view.startAnimation(animationSlideInLeft)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * mContext is lateinit and set only here, so any use of it before onAttach throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onClick(v: View?) {

        // Each chart tile writes the same index (1 transactions, 2 business, 3 earnings) into both
        // the top selection and the sub-service selection, so picking a top chart also moves the
        // sub-service selection and the reverse. The chart and table icon branches read those
        // indexes back only to label analytics.
        when (v?.id) {
            R.id.constraintFirst -> {
                // Analytics sits in its own try so that a failure to send the event never stops
                // the chart from switching below.
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$actionType-Transactions clicked chart",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // The host is assumed to be EarningDashboardActivity; any other host makes this
                // cast throw, which the catch below only logs, so the chart does not switch. Both
                // selections are written before the multiClick check, so they change even when a
                // rapid repeat tap is ignored.
                try {
                    (mContext as EarningDashboardActivity).selectedItem = 1
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 1
                    // Util.multiClick gates the redraw so that rapid repeat taps do not restart
                    // the animation and rebuild the views; only the analytics event and the stored
                    // selection are applied on every tap.
                    if (Util.multiClick()) {
                        // Order matters here: the data is set first, then the chosen chart is
                        // animated, then its detail view is filled and the chart mode is shown, so
                        // the details reflect the item index set just above.
                        setDataInView()
                        animateFirstChart(roundedChartBinding.commonTopChart.chart)
                        setChartDetailsView()
                        selectChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            R.id.constraintSecond -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$actionType-Business clicked chart",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 2
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 2
                    if (Util.multiClick()) {
                        setDataInView()
                        animateFirstChart(roundedChartBinding.commonTopChart.weeklychart)
                        setChartDetailsView()
                        selectChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            R.id.constraintThird -> {
                try {
                    // This event alone uses the category "Earning Transaction"; every other event
                    // here uses "Earning Dashboard", so reports grouped by category will separate
                    // it.
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$actionType-Earnings clicked chart",
                        "clicked",
                        "Earning Transaction"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 3
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 3
                    if (Util.multiClick()) {
                        setDataInView()
                        animateFirstChart(roundedChartBinding.commonTopChart.montlychart)
                        setChartDetailsView()
                        selectChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.constraintServiceFirst -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$subServiceName-$actionType-Transactions subservice clicked",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 1
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 1
                    if (Util.multiClick()) {
                        setDataInView()
                        animateSEcondChart(roundedChartBinding.commonBottomChart.chartService)

                        setSubChartDetailView()
                        selectServiceChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            R.id.constraintServiceSecond -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$subServiceName-$actionType-Business clicked chart",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                (mContext as EarningDashboardActivity).selectedItem = 2
                (mContext as EarningDashboardActivity).subServiceselectedItem = 2
                if (Util.multiClick()) {
                    setDataInView()
                    animateSEcondChart(roundedChartBinding.commonBottomChart.weeklychartService)

                    setSubChartDetailView()
                    selectServiceChartView()
                }
            }
            R.id.constraintThirdService -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "$serviceName-$subServiceName-$actionType-Earning clicked chart",
                        "clicked",
                        "Earning Dashboard"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    (mContext as EarningDashboardActivity).selectedItem = 3
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 3
                    if (Util.multiClick()) {
                        setDataInView()
                        animateSEcondChart(roundedChartBinding.commonBottomChart.montlychartService)

                        setSubChartDetailView()
                        selectServiceChartView()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            R.id.constraintChartSelect -> {
                // Only the indexes 1 to 3 produce an event; any other stored value sends nothing,
                // but the chart view is still selected below.
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType-Transactions clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    2 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType-Business clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType-Earning clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                selectChartView()
            }
            R.id.constraintTableSelect -> {
                when ((mContext as EarningDashboardActivity).selectedItem) {
                    1 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType-Transactions clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    2 -> {
                        try {
                            // This label joins actionType to the rest with a space, where the
                            // Transactions variant uses a hyphen, so the event names do not share
                            // one pattern.
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType Business clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$actionType Earning clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                selectTableView()
            }
            R.id.constraintChartSelectService -> {
                // The sub-service icons read subServiceselectedItem, not selectedItem, although
                // the tile handlers above always set both to the same value.
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Transaction subservice clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            // The inner try only wraps the logging call itself; if logging throws
                            // again, the second attempt logs that new exception.
                            try {
                                Crashlytics.logException(e)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    2 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Business subservice clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Earning subservice clicked Chart icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                selectServiceChartView()
            }


            R.id.constraintTableSelectService -> {
                when ((mContext as EarningDashboardActivity).subServiceselectedItem) {
                    1 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Transaction subservice clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    2 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Business subservice clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3 -> {
                        try {
                            MudraApplication.setGoogleEvent(
                                "$serviceName-$subServiceName-$actionType-Earning subservice clicked Table icon",
                                "clicked",
                                "Earning Dashboard"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                selectTableServiceView()
            }
        }
    }

    /**
     * The offer banner is rebuilt on a poll item click only when the stored campaignFlag is
     * exactly "Y"; a missing key defaults to "N" and shows nothing. The position argument is not
     * used.
     */
    override fun onAddaPollItemClickListener(position: Int) {
        try {
            if ("Y" == defPref(this).getString("campaignFlag", "N")) {
                // The activity?.let guard skips the banner once the fragment is detached, since
                // requireActivity() inside would otherwise throw.
                activity?.let {
                    preCampaignBanner("spiceHistory_offers", requireActivity().localClassName, mContext, "",  roundedChartBinding.offerServices,  roundedChartBinding.serviceOfferOne,  roundedChartBinding.offerTxtOne,  roundedChartBinding.offerKnowMore,
                        roundedChartBinding.serviceOfferTwo,  roundedChartBinding.offerTxtTwo,  roundedChartBinding.offerKnowMoreTwo, this)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
