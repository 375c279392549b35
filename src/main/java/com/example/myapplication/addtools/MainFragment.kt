package com.example.myapplication.addtools

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.calnoria.databinding.FragmentToolsBinding

import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.addtools.ToolsAddActivity
import spice.mudra.addtools.adapter.AddToolAdapter
import spice.mudra.addtools.model.api_model.broadcast_config.Adds
import spice.mudra.addtools.view_model.AddsViewModel
import spice.mudra.network.Status

/**
 * One tab of ToolsActivity: page 0 lists the live broadcast tools, page 1 the expired (older) ones.
 * Tapping a live tool opens ToolsAddActivity in edit mode with that tool.
 */
class MainFragment : Fragment(), SmallStoryBack {

    private var mBinding: FragmentToolsBinding? = null
    private var mModel: AddsViewModel? = null
    private var mList: ArrayList<Adds> = ArrayList()
    private var mAdapter: AddToolAdapter? = null
    private var type = 0

    companion object {
        fun getInstance(type: Int): MainFragment {
            val fragment = MainFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val isExpired get() = type == 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt("type", 0) ?: 0
        mModel = ViewModelProviders.of(this).get(AddsViewModel::class.java)
        mModel?.getAllServicesResponse()?.observe(this, Observer { resource ->
            try {
                mBinding?.mStatus = resource.status
                mBinding?.swipeRefreshView?.isRefreshing = false
                if (resource.status == Status.SUCCESS) {
                    mList.clear()
                    resource.data?.let { mList.addAll(it) }
                    mAdapter?.notifyDataSetChanged()
                    mBinding?.constraintEmpty?.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
                } else if (resource.status == Status.ERROR) {
                    mBinding?.constraintEmpty?.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentToolsBinding.inflate(inflater, container, false)
        mBinding?.lifecycleOwner = this
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            mAdapter = AddToolAdapter(context, mList, this, isExpired)
            mBinding?.recylerView?.layoutManager = LinearLayoutManager(context)
            mBinding?.recylerView?.adapter = mAdapter
            mBinding?.swipeRefreshView?.setOnRefreshListener { loadTools() }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        loadTools()
    }

    private fun loadTools() {
        try {
            val businessType = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString("businessType", "") ?: ""
            mModel?.getAllServices(0, isExpired, businessType)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStoryClickListener(position: Int) {
        try {
            if (isExpired) return
            val intent = Intent(activity, ToolsAddActivity::class.java)
            intent.putExtra("isedit", true)
            intent.putExtra("data", mList[position])
            startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
