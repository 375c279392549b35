package spice.mudra.addtools

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.myapplication.addtools.AddToolsEditFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.quadalin.consumerapp.adapter.AddToolMessageAdapter

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAddToolsItemBinding

import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.addtools.model.api_model.broadcast_config.Adds
import spice.mudra.addtools.view_model.AddsViewModel
import spice.mudra.network.Status

/**
 * First step of ToolsAddActivity in create mode: lists the broadcast templates of the
 * configuration; the one picked opens AddToolsEditFragment as a new broadcast (isedit false,
 * type 2).
 */
class AddToolsListFragment : Fragment(), SmallStoryBack {

    private var mBinding: FragmentAddToolsItemBinding? = null
    private var mModel: AddsViewModel? = null
    private val mList: ArrayList<Adds> = ArrayList()
    private var mAdapter: AddToolMessageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mModel = ViewModelProviders.of(this).get(AddsViewModel::class.java)
        mModel?.getResponseConfig()?.observe(this, Observer { resource ->
            try {
                mBinding?.mStatus = resource.status
                if (resource.status == Status.SUCCESS) {
                    mList.clear()
                    resource.data?.adsList?.let { mList.addAll(it) }
                    // The customers' screen reads the channels from this kept configuration.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("broadcast_msg_response", Gson().toJson(resource.data)).apply()
                    mAdapter?.notifyDataSetChanged()
                    mBinding?.textEmptyTools?.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
                } else if (resource.status == Status.ERROR) {
                    mBinding?.textEmptyTools?.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })
        mModel?.fetchBroadcastConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentAddToolsItemBinding.inflate(inflater, container, false)
        mBinding?.lifecycleOwner = this
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            mAdapter = AddToolMessageAdapter(context, mList, this)
            mBinding?.recyclerMain?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerMain?.adapter = mAdapter
            mBinding?.buttonProceed?.setOnClickListener { proceed() }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            (activity as ToolsAddActivity?)?.changeTitle(1)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStoryClickListener(position: Int) {
        try {
            mList.forEach { it.isSelected = false }
            mList[position].isSelected = true
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun proceed() {
        val selected = mList.firstOrNull { it.isSelected }
        if (selected == null) {
            Toast.makeText(context, getString(R.string.please_select), Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val fragment = AddToolsEditFragment()
            val bundle = Bundle()
            bundle.putBoolean("isedit", false)
            bundle.putInt("type", 2)
            bundle.putSerializable("add", selected)
            fragment.arguments = bundle
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, fragment)
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
