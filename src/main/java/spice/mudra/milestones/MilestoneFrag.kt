/*
 * Shows one milestone offer as a two-step progress view: the last reached level, the next or final
 * target, and a bar for progress between them. getInstance puts the offer into the fragment's
 * arguments. onCreateView inflates the binding and passes that offer to setTopOffer, which checks
 * whether every level is reached and fills the labels, colours and ticks to match. When a level is
 * still open, setTopOffer calls setProgress to move the bar and show the current-value text.
 * onAttach must set mContext and onCreateView must set binding before either method runs, because
 * both read them directly.
 */
package spice.mudra.milestones

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentMilestoneBinding
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showAlertDialog

class MilestoneFrag : Fragment() {
    lateinit var binding: FragmentMilestoneBinding
    var isloaded:Boolean = false
    /**
     * Set in onAttach and used only to load drawables and colours; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    var recyclerview: RecyclerView? = null
    /**
     * Keeps the last description passed to setProgress.
     */
    var desc: String = ""
     override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { binding = DataBindingUtil.inflate(inflater, R.layout.fragment_milestone, container, false)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        sharedPreferences.getString("milestone_response", "")
        try {
            // When the "mytype" argument is missing, offer is null and the !! throws; the catch
            // logs it and the view is returned with no offer data filled in.
            val offer: MilestoneofferModel.OfferTag.Offer? = arguments?.getParcelable("mytype")
            setTopOffer(offer!!)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // Underlines the terms label so it looks clickable; its click handler is set in
            // setTopOffer.
            binding.tc.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

        return binding.root
    }

    /**
     * Sets the bar to prog, then shows d in just one of four labels, picked by an exact match on
     * 20, 40, 60 or 85. For example, prog 40 makes tv2 visible with d and hides the other three.
     * Any other value, such as 37, moves the bar but leaves every label's visibility and text as
     * it was.
     */
    fun setProgress(prog:Int,d:String) {
        desc = d
        binding.timer1.progress=prog
        when (prog) {
            20 -> {
                binding?.tv?.visibility = View.VISIBLE
                binding?.tv2?.visibility = View.INVISIBLE
                binding?.tv3?.visibility = View.INVISIBLE
                binding?.tv4?.visibility = View.INVISIBLE
                binding?.tv?.text = d
            }
            40 -> {
                binding?.tv?.visibility = View.INVISIBLE
                binding?.tv2?.visibility = View.VISIBLE
                binding?.tv3?.visibility = View.INVISIBLE
                binding?.tv4?.visibility = View.INVISIBLE
                binding?.tv2?.text = d
            }
            60 -> {
                binding?.tv?.visibility = View.INVISIBLE
                binding?.tv2?.visibility = View.INVISIBLE
                binding?.tv3?.visibility = View.VISIBLE
                binding?.tv4?.visibility = View.INVISIBLE
                binding?.tv3?.text = d
            }
            85 -> {
                binding?.tv?.visibility = View.INVISIBLE
                binding?.tv2?.visibility = View.INVISIBLE
                binding?.tv3?.visibility = View.INVISIBLE
                binding?.tv4?.visibility = View.VISIBLE
                binding?.tv4?.text = d
            }
        }
        // Turns off the bar so the user cannot drag it; it only displays progress.
        binding.timer1.isEnabled=false
    }

    @SuppressLint("ResourceAsColor")
    fun setTopOffer(offerList: MilestoneofferModel.OfferTag.Offer){
        var bank = offerList
        // Indexes of the last and second-to-last levels. With one level, prevElePos is -1, but it
        // is only read in the branch that needs at least two levels.
        var lastElePos:Int = (bank.offerLevels.size)-1
        var prevElePos:Int = (bank.offerLevels.size)-2
        // Starts true and becomes false at the first level whose status is false. An empty level
        // list leaves it true; the single-level branch then throws on get(0), and that is caught
        // and logged.
        var done = true
        try {

            val size = bank.offerLevels.size
            for (j in 0 until size) {
                val value = bank.offerLevels.get(j)
                if (!value.status) {
                    done = false
                    break
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        binding.miletype.text = offerList.name
        // When all levels are reached, both bars are full and their thumbs are transparent. No
        // current-value label is shown, and the final level or levels get green boxes and ticks.
        when (done) {
            true -> {
                binding?.tier1?.progress=100
                binding?.timer1?.progress=100
                binding?.timer1?.thumb=mContext.resources.getDrawable(R.drawable.transparentthumb)
                binding?.tier1?.thumb=mContext.resources.getDrawable(R.drawable.transparentthumb)
                binding?.tv?.visibility=View.GONE
                // With at least two levels, pre shows the second-to-last level and post shows the
                // last. For example, three levels give prevElePos 1 and lastElePos 2.
                if (bank.offerLevels.size > 1) {
                        try {
                            binding?.startIV?.visibility = View.GONE
                            binding?.prelevel?.visibility = View.VISIBLE
                            binding?.premilstone?.text = bank.offerLevels.get(prevElePos).targetDesc
                            binding?.pretvCashbackText?.text = bank.offerLevels.get(prevElePos).rewardDesc
                            binding?.tvCashbackText?.text = bank.offerLevels.get(lastElePos).rewardDesc
                            binding?.postmilestone?.text = bank.offerLevels.get(lastElePos).targetDesc
                            binding?.tvCashbackText?.setTextColor(mContext.getResources().getColor(R.color.black));
                            binding?.tvCashbackText?.setBackgroundResource(R.drawable.milestone_greenbox)
                            binding?.postcorner?.setBackgroundResource(R.drawable.poly_green)
                            binding?.pretvCashbackText?.setTextColor(mContext.getResources().getColor(R.color.black));
                            binding?.pretvCashbackText?.setBackgroundResource(R.drawable.milestone_greenbox)
                            binding?.precorner?.setBackgroundResource(R.drawable.poly_green)
                            binding?.transIV?.setImageResource(R.drawable.lite_green_tick)
                            binding?.pretransIV?.setImageResource(R.drawable.lite_green_tick)
                            binding?.timer1?.progress=100
                        }
                        catch (e:Exception){
                            Crashlytics.logException(e)
                        }

                } else {
                        try {
                            binding?.startIV?.visibility = View.VISIBLE
                            binding?.prelevel?.visibility = View.GONE
                            binding?.postmilestone?.text = bank.offerLevels.get(0).targetDesc
                            binding?.tvCashbackText?.text = bank.offerLevels.get(0).rewardDesc
                            binding?.timer1?.progress=100
                            binding?.tvCashbackText?.setTextColor(mContext.getResources().getColor(R.color.black));
                            binding?.tvCashbackText?.setBackgroundResource(R.drawable.milestone_greenbox)
                            binding?.postcorner?.setBackgroundResource(R.drawable.poly_green)
                            binding?.transIV?.setImageResource(R.drawable.lite_green_tick)
                        }
                        catch (e:Exception){
                            Crashlytics.logException(e)

                        }

                }

            }
            false -> {
                // This takes the two-slot path only when there is more than one level and level 0
                // is reached. Otherwise it falls back to showing just level 0 as the target.
                if (bank.offerLevels.size != 1 && bank.offerLevels.get(0).status) {
                    try {
                        binding?.startIV?.visibility = View.GONE
                        binding?.prelevel?.visibility = View.VISIBLE
                        val offerLevels = bank.offerLevels
                        // first level not yet reached, shown next to the last reached one
                        for (i in offerLevels.indices) {
                            // Because level 0 is reached here, the first unreached index is at
                            // least 1. So prevPos is never negative, and the i != 0 check keeps it
                            // that way. For example, statuses [true, true, false] give i = 2. Then
                            // pre shows level 1 and post shows level 2, and the bar gets
                            // CommonUtility.calPercentage of currVal against level 2's target.
                            if (!offerLevels.get(i).status && i != 0) {
                                val prevPos = i - 1
                                binding?.premilstone?.text = offerLevels.get(prevPos).targetDesc
                                binding?.pretvCashbackText?.text = offerLevels.get(prevPos).rewardDesc
                                binding?.tvCashbackText?.text = offerLevels.get(i).rewardDesc
                                binding?.postmilestone?.text = offerLevels.get(i).targetDesc
                                binding?.pretransIV?.setImageResource(R.drawable.lite_green_tick)
                                binding?.transIV?.setImageResource(R.drawable.milestone_circle)
                                binding?.pretvCashbackText?.setBackgroundResource(R.drawable.milestone_greenbox)
                                binding?.pretvCashbackText?.setTextColor(mContext.getResources().getColor(R.color.black));
                                binding?.precorner?.setBackgroundResource(R.drawable.poly_green)
                                binding?.timer1?.thumb=mContext.resources.getDrawable(R.drawable.circle)
                                setProgress(CommonUtility.calPercentage(offerList.currVal,bank.offerLevels.get(i).target),bank.currValDesc)
                                // Stops at the first unreached level, so later unreached levels
                                // never overwrite the slots.
                                break
                            }
                        }
                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                } else {
                    // Reached for a single unreached level, or when level 0 is not reached yet.
                    // Only level 0 is shown as the target, with the start icon in place of the pre
                    // slot, and progress is measured against level 0's target.
                    try {
                        binding?.startIV?.visibility = View.VISIBLE
                        binding?.prelevel?.visibility = View.GONE
                        binding?.postmilestone?.text = bank.offerLevels.get(0).targetDesc
                        binding?.tvCashbackText?.text = bank.offerLevels.get(0).rewardDesc
                        binding?.timer1?.thumb=mContext.resources.getDrawable(R.drawable.circle)
                        setProgress(CommonUtility.calPercentage(offerList.currVal,bank.offerLevels.get(0).target),bank.currValDesc)
                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)

                    }
                }
            }

        }


        // The handler captures bank, so a tap shows the terms of the offer last passed to
        // setTopOffer. The terms are rendered from HTML in an alert.
        binding?.tc?.setOnClickListener {
            try {
                var positiveText = getString(R.string.cico_trans_failed)
                var desc = bank.tnc
                var spannedDesc = Html.fromHtml(desc)
                var ok = getString(R.string.ok)
                showAlertDialog(this, positiveText, spannedDesc, ok) {

                }
            }
            catch (e:java.lang.Exception){
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * Only calls super; it adds no behaviour.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Redraws the page from its offer; the milestone pager calls it when the page is selected.
     */
    fun reshh() {
        try {
            val offer: MilestoneofferModel.OfferTag.Offer? = arguments?.getParcelable("mytype")
            // Guards against calls before onCreateView has set binding and against a missing
            // offer; in either case nothing is redrawn.
            if (::binding.isInitialized && offer != null) {
                setTopOffer(offer)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(earningService: String, mytype:MilestoneofferModel.OfferTag.Offer): Fragment {
            val bundle = Bundle()
            bundle.putString("earningService", earningService)
            bundle.putParcelable("mytype",mytype)
            val fragment: Fragment = MilestoneFrag()
            // Arguments are set right after construction, before any transaction adds the
            // fragment, because setArguments is not allowed once the fragment's state has been
            // saved.
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
