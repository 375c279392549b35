/*
 * Hosts the list of validated plans and returns the tapped one to the calling activity.
 * getInstance stores the plans as a serializable argument, and onViewCreated copies them into
 * mList and hands that same list, with this fragment as the callback, to the adapter. A tap calls
 * onAddaPollItemClickListener with the row position, which indexes mList, puts the amount, type
 * and id on a RESULT_OK intent and finishes the activity.
 */
package spice.mudra.bbps.fetchplan.activity.bbpsvalidation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tordaza.TordaZa

import `in`.calnoria.databinding.FragmentViewPlansBinding

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.bbps.fetchplan.validate.PlanResponse

class FetchPlanBbpsValidationFragment : Fragment(), AddaPollCallBack {

    private var _binding: FragmentViewPlansBinding? = null
    /**
     * Non-null view accessor that throws if it is used before onCreateView sets _binding.
     */
    private val binding get() = _binding!!
    /**
     * The adapter holds this same instance, so tap positions index directly into it.
     */
    var mList: ArrayList<PlanResponse> = arrayListOf()


    override fun onAddaPollItemClickListener(position: Int) {
        val data = mList[position]
        try {
            // An analytics failure is only recorded to Crashlytics and never stops the result
            // below from being returned.
            TordaZa.logEvent("FetchPlanBbpsValidationFragment item selection " + data.Id)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        val returnIntent = Intent()
        returnIntent.putExtra("selectedAmount", data.amountInRupees)
        returnIntent.putExtra("selectedPlan", data.type)
        returnIntent.putExtra("planId", data.Id)
        // The caller reads selectedAmount, selectedPlan and planId from this intent, all copied
        // from the tapped plan.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentViewPlansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        try {
            TordaZa.startScreen("FetchPlanBbpsValidationFragment onResume StartScreen")
        } catch (exception: java.lang.Exception) {
            Crashlytics.logException(exception)
        }
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun getInstance(data: ArrayList<PlanResponse>): FetchPlanBbpsValidationFragment {

            val fragment = FetchPlanBbpsValidationFragment()
            val bundle = Bundle()
            val receivedData = data
            // Stored under the key "data", which onViewCreated reads back with getSerializable.
            bundle.putSerializable("data", receivedData)
            fragment.arguments = bundle
            return fragment

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            if (arguments != null) {
                val args = arguments
                val receviedData = args?.getSerializable("data") as ArrayList<PlanResponse>
                // Clearing first keeps a recreated view from appending the same plans a second
                // time.
                mList.clear()
                mList.addAll(receviedData)

                val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView?.setLayoutManager(linearLayoutManager)
                val adapter = FetchPlanBbpsValidationAdapter(activity, mList, this)
                binding.recyclerView?.setAdapter(adapter)
            }
        } catch (e: Exception) {
            // A null or non-ArrayList argument lands here, leaving the list empty and no adapter
            // set.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
