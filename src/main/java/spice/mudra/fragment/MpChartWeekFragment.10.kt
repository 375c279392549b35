package spice.mudra.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.aws.Util
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
import unnamed.EarningDiscoverServiceAdapter

// Weekly chart fragment of the earning dashboard: chart animations, campaign
// banner handling, and click routing between chart, table and sub-service views.
class MpChartWeekFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    lateinit var mContext: Context
    private var mPosition = 0
    private var serviceName : String = ""
    private var actionType : String = ""
    private var subServiceName : String = ""
    var isTransactionThere : Boolean = false
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        roundedChartWeeklyBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rounded_chart_weekly, container, false)
        roundedChartWeeklyBinding.loadingView.framelayout.setBackgroundColor(resources.getColor(R.color.white))
        mPosition = arguments?.getInt("position") ?: 0
        serviceName = arguments?.getString("serviceName") ?: ""
        actionType = arguments?.getString("actionType") ?: ""


        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)
        showOffers()

        return roundedChartWeeklyBinding.root
    }

    fun moveFirst(view: ConstraintLayout) {
        try {
            val top = AnimationUtils.loadAnimation(activity, R.anim.animate_move_start_center)
            view.startAnimation(top)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveSecond(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_center_end)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveThird(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_start_end)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveFour(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_end_center)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveFive(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_center_first)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun moveSix(view: ConstraintLayout) {
        try {
            val back = AnimationUtils.loadAnimation(activity, R.anim.animate_move_end_start)
            view.startAnimation(back)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onAddaPollItemClickListener(position: Int) {

        try {
            val defPref = defPref(this)
            if ("Y"==defPref.getString("campaignFlag", "N")) {
                if(activity !=null) {
                    val localClassName : String = requireActivity().localClassName
                    preCampaignBanner("spiceHistory_offers", localClassName, mContext, "", roundedChartWeeklyBinding!!.offerServices,
                            roundedChartWeeklyBinding!!.serviceOfferOne, roundedChartWeeklyBinding!!.offerTxtOne,roundedChartWeeklyBinding!!.offerKnowMore, roundedChartWeeklyBinding!!.serviceOfferTwo,roundedChartWeeklyBinding!!.offerTxtTwo,roundedChartWeeklyBinding!!.offerKnowMoreTwo,this)
                }
            }
        }
        catch (e : Exception)
        {
            Crashlytics.logException(e)
        }

    }
    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null && id == R.id.constraintFirst) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$actionType-Transactions clicked chart", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                (mContext as EarningDashboardActivity).selectedItem = 1
                (mContext as EarningDashboardActivity).subServiceselectedItem = 1
                if (Util.multiClick()) {
                    setDataInView()
                }
            }catch (e : Exception){
                Crashlytics.logException(e)
            }

        }else if (id != null && id == R.id.constraintSecond) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$actionType-Business clicked chart", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                (mContext as EarningDashboardActivity).selectedItem = 2
                (mContext as EarningDashboardActivity).subServiceselectedItem = 2
                if (Util.multiClick())
                    setDataInView()
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

        }else if (id != null && id == R.id.constraintThird) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$actionType-Earnings clicked chart", "clicked", "Earning Transaction")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                (mContext as EarningDashboardActivity).selectedItem = 3
                 (mContext as EarningDashboardActivity).subServiceselectedItem = 3
                if (Util.multiClick())
                    setDataInView()
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

        }else if (id != null && id == R.id.constraintServiceFirst) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Transactions subservice clicked", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
                try {
                    (mContext as EarningDashboardActivity).selectedItem = 1
                    (mContext as EarningDashboardActivity).subServiceselectedItem = 1
                    if (Util.multiClick())
                        setDataInView()
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

            }else if (id != null && id == R.id.constraintServiceSecond) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Business clicked chart", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
                (mContext as EarningDashboardActivity).selectedItem = 2
                (mContext as EarningDashboardActivity).subServiceselectedItem = 2
                if (Util.multiClick()) try {
                    setDataInView()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }else if (id != null && id == R.id.constraintThirdService) {
            try {
                MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Earning clicked chart", "clicked", "Earning Dashboard")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                (mContext as EarningDashboardActivity).selectedItem = 3
                (mContext as EarningDashboardActivity).subServiceselectedItem = 3
                if (Util.multiClick())
                    setDataInView()
            }catch (e : Exception){
                Crashlytics.logException(e)
            }

            }else if (id != null && id == R.id.constraintChartSelect) {

                when((mContext as EarningDashboardActivity).selectedItem){
                    1->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType-Transactions clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    2->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType-Business clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType-Earning clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            selectChartView()

            }else if (id != null && id == R.id.constraintChartSelectService) {

                when((mContext as EarningDashboardActivity).subServiceselectedItem){
                    1->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Transaction subservice clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            }catch (e : Exception){
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    2->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Business subservice clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Earning subservice clicked Chart icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            selectServiceChartView()

            }else if (id != null && id == R.id.constraintTableSelect) {
                when((mContext as EarningDashboardActivity).selectedItem){
                    1->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType-Transactions clicked Table icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    2->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType Business clicked Table icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    3->{
                        try {
                            MudraApplication.setGoogleEvent("$serviceName-$actionType Earning clicked Table icon", "clicked", "Earning Dashboard")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            selectTableView()

            }else if (id != null && id == R.id.constraintTableSelectService) {
                  when((mContext as EarningDashboardActivity).subServiceselectedItem){
                      1->{
                          try {
                              MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Transaction subservice clicked Table icon", "clicked", "Earning Dashboard")
                          } catch (e: Exception) {
                              try {
                                  Crashlytics.logException(e)
                              }catch (e : Exception){
                                  Crashlytics.logException(e)
                              }
                          }
                      }
                      2->{
                          try {
                              MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Business subservice clicked Table icon", "clicked", "Earning Dashboard")
                          } catch (e: Exception) {
                              Crashlytics.logException(e)
                          }
                      }
                      3->{
                          try {
                              MudraApplication.setGoogleEvent("$serviceName-$subServiceName-$actionType-Earning subservice clicked Table icon", "clicked", "Earning Dashboard")
                          } catch (e: Exception) {
                              Crashlytics.logException(e)
                          }
                      }
                  }
            selectTableServiceView()

            }
        }
    }
