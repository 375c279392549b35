/*
 * Shows the milestone offers for one tag: it reads a cached JSON response from default shared
 * preferences, parses it with Gson and flattens the offers whose tag id matches the "sid" argument
 * into one mixed list for Main_Adapter. getInstance stores "terms" and "sid" in the arguments.
 * onAttach must run before onCreateView, because the stored context is handed to the adapter.
 * Building the view also logs an analytics event named after the tag and calls hidenotepoint on
 * the host, which must be a MilestoneActivity.
 */
package spice.mudra.milestones

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentMilestonePagerBinding
import spice.mudra.application.MudraApplication
import spice.mudra.milestones.adapter.Main_Adapter
import spice.mudra.milestones.model.MilestoneofferModel

class MilestonePagerFrag : Fragment() {
    lateinit var binding: FragmentMilestonePagerBinding

    lateinit var mContext: Context

    var recyclerview: RecyclerView? = null


    /**
     * Tag id read from the "sid" argument. It stays empty if that argument cannot be read, and it
     * is used both to filter offer tags and to name the analytics event.
     */
    var mytag = ""

    companion object {
        @JvmStatic
        fun getInstance(terms: String, sid: String): Fragment {
            val fragment: Fragment = MilestonePagerFrag()
            val bundle = Bundle()
            bundle.putString("terms", terms)
            bundle.putString("sid", sid)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_milestone_pager,
            container,
            false
        ) as FragmentMilestonePagerBinding

        val dat = PreferenceManager.getDefaultSharedPreferences(activity).getString("milestone_response", "")

        val model = Gson().fromJson(dat, MilestoneofferModel::class.java)

        try {
            // A missing "sid" makes !! throw. The exception is logged and mytag keeps its previous
            // value.
            mytag = arguments?.getString("sid")!!

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // For the matching tag, each offer adds a "name|tnc" header followed by its levels
        var list = ArrayList<Any>()
        try {
            // Tag ids are compared ignoring case. If more than one tag matches, their offers are
            // all appended in order.
            for (i in 0 until model.offerTags.size!!) {

                if ((model.offerTags[i] as MilestoneofferModel.OfferTag).tgId.equals(mytag, true))
                    for (j in 0 until (model.offerTags[i] as MilestoneofferModel.OfferTag).offers.size!!) {

                        list.add(((model.offerTags[i] as MilestoneofferModel.OfferTag).offers[j] as MilestoneofferModel.OfferTag.Offer).name + "|" + ((model.offerTags[i] as MilestoneofferModel.OfferTag).offers[j] as MilestoneofferModel.OfferTag.Offer).tnc)
                        // Each level is given its offer's currVal and currValDesc, so a level row
                        // carries the offer's current progress. For example, an offer with two
                        // levels adds three entries: the header string, then level one, then level
                        // two.
                        for (k in 0 until ((model.offerTags[i] as MilestoneofferModel.OfferTag).offers[j] as MilestoneofferModel.OfferTag.Offer).offerLevels.size!!) {
                            (((model.offerTags[i] as MilestoneofferModel.OfferTag).offers[j] as MilestoneofferModel.OfferTag.Offer).offerLevels[k] as MilestoneofferModel.OfferTag.Offer.OfferLevel).currValDesc =
                                    ((model.offerTags[i] as MilestoneofferModel.OfferTag).offers[j] as MilestoneofferModel.OfferTag.Offer).currValDesc


                            (((model.offerTags[i] as MilestoneofferModel.OfferTag).offers[j] as MilestoneofferModel.OfferTag.Offer).offerLevels[k] as MilestoneofferModel.OfferTag.Offer.OfferLevel).currVal =
                                    ((model.offerTags[i] as MilestoneofferModel.OfferTag).offers[j] as MilestoneofferModel.OfferTag.Offer).currVal

                            list.add(((model.offerTags[i] as MilestoneofferModel.OfferTag).offers[j] as MilestoneofferModel.OfferTag.Offer).offerLevels[k])
                        }

                    }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e);

        }

        try {
            MudraApplication.setGoogleEvent(
                "MILESTONE_MAIN_$mytag",
                "CLICK",
                "MILESTONE_MAIN_$mytag"
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        binding.mainRV?.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        // newlist is never read.
        var newlist = ArrayList<Any>()

        if (binding.mainRV != null) {
            val mainad = Main_Adapter(mContext, list)
            binding.mainRV?.adapter = mainad
        }


        (activity as MilestoneActivity).hidenotepoint()

        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }
}
