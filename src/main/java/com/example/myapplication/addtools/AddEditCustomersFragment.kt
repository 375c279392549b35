/*
 * Lets the user choose which customers, taken from the fields of an EditCustomerData argument,
 * stay selected, with a select-all checkbox kept in step with the items, and sends the result back
 * to the target fragment. When the view is created, the fields are copied into listMain.
 * SomeTaskInit then gives each item a colour and, for type 0, selects it off the main thread, and
 * after that setAdapter attaches the list. Item taps come back through onStoryClickListener, and
 * SomeTask rechecks whether every item is selected so that changeCheck can tick the box. The type
 * field acts as a guard: it is set to 1 around checkbox changes made by code, so the checked
 * listener leaves the items alone.
 */
package com.example.myapplication.addtools

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quadalin.consumerapp.adapter.AdapterEditCustomers
import `in`.calnoria.databinding.FragmentEditCustomersBinding
import java.lang.ref.WeakReference
import java.util.Random
import spice.mudra.addtools.CallBackSelectView
import spice.mudra.addtools.ToolsAddActivity
import spice.mudra.addtools.model.api_model.custom_model.EditCustomerData
import spice.mudra.addtools.model.api_model.user_cat_by_service.User

class AddEditCustomersFragment : Fragment(), CallBackSelectView {

    private var _binding: FragmentEditCustomersBinding? = null
    var mAdapter: AdapterEditCustomers? = null
    var dataAdd: EditCustomerData? = null
    /**
     * Working copy shared with the adapter; selection changes land here and are copied back into
     * dataAdd.fields only when the user proceeds.
     */
    val listMain = ArrayList<User>()
    /**
     * Throws if read before onCreateView has set _binding; the surrounding try blocks report that
     * to Crashlytics.
     */
    private val binding get() = _binding!!
    /**
     * 0 means checkbox changes come from the user and apply to every item; 1 marks a change made
     * by code, which the listener ignores.
     */
    var type = 0
    var data: String = ""

    /**
     * mIsEdit carries the select-all state and dataAdd carries the per-item flags. The result goes
     * straight to the target fragment, and then this fragment is popped.
     */
    private fun goToPrevious() {
        try {
            val returnIntent = Intent(activity, AddEditCustomersFragment::class.java)
            if (binding.checkBox != null && binding.checkBox.isChecked) {
                returnIntent.putExtra("mIsEdit", true)
            } else returnIntent.putExtra("mIsEdit", false)
            // Clearing and then adding keeps the same fields list object; if dataAdd is null,
            // nothing is copied and a null extra is sent.
            dataAdd?.fields?.clear()
            dataAdd?.fields?.addAll(listMain)
            returnIntent.putExtra("dataAdd", dataAdd)
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                returnIntent
            )
            activity?.supportFragmentManager?.popBackStack()
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Runs only from SomeTaskInit once the items are prepared; the adapter shares listMain, so
     * flag changes show after notifyDataSetChanged.
     */
    private fun setAdapter() {
        try {
            val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.recyclerMain?.layoutManager = mLayoutManager
            mAdapter = AdapterEditCustomers(activity, listMain, this)
            binding.recyclerMain?.adapter = mAdapter
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        try {
            ("" + dataAdd?.type)
            // For type 0, SomeTaskInit has already selected every item, so the box is ticked
            // directly; otherwise SomeTask decides from the actual flags.
            if (dataAdd?.type == 0) {
                // type 1 keeps the check listener from changing every item
                type = 1
                binding.checkBox?.isChecked = true
                type = 0
            } else {
                SomeTask(this@AddEditCustomersFragment).execute()
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Receives SomeTask's answer: false means no item is unselected, so the box is ticked under
     * the guard without touching the items; true leaves the box as it is.
     */
    fun changeCheck(result: Boolean?) {
        ("" + result)
        try {
            if(result==false){
                type = 1
                binding.checkBox?.isChecked = true
                type = 0
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentEditCustomersBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Adapter callback for one item. Deselecting any item clears select-all under the guard, so
     * the other items keep their flags. Selecting an item may complete the set, so SomeTask
     * rechecks: with three items of which two are selected, selecting the third makes it return
     * false, and the box gets ticked.
     */
    override fun onStoryClickListener(position: Int, value: Boolean) {

        try {
            listMain[position].isSelected = value
            if (!value) {
                type = 1
                binding.checkBox?.isChecked = false
                type = 0
            } else {
                SomeTask(this@AddEditCustomersFragment).execute()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            (activity as ToolsAddActivity).changeTitle(0)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        if (arguments != null) {
            try {
                // The cast fails on a missing argument or one of another type; the catch then
                // leaves dataAdd null and the list empty.
                dataAdd = arguments?.getSerializable("data") as EditCustomerData
                // With no fields, SomeTaskInit never runs, so setAdapter is not called and the
                // list gets no adapter.
                if (dataAdd?.fields != null && dataAdd?.fields?.size!! > 0) {
                    listMain.addAll(dataAdd?.fields!!)
                    SomeTaskInit(this@AddEditCustomersFragment).execute()
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Only user-driven changes (type 0) apply the new state to every item; changes made by
        // code set type to 1 first and are skipped here.
        binding.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            try {
                if (type == 0) {
                    if (isChecked) {
                        for (i in listMain) {
                            i.isSelected = true
                        }
                        mAdapter?.notifyDataSetChanged()
                    } else {
                        for (i in listMain) {
                            i.isSelected = false
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        binding.buttonProceed?.setOnClickListener {
            try {
                goToPrevious()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Prepares listMain off the main thread and builds the adapter in onPostExecute on the main
     * thread; its result is always false and is not used.
     */
    inner class SomeTaskInit :
        AsyncTask<Void, Void, Boolean?> {
        private val activityReference: WeakReference<AddEditCustomersFragment>
        internal constructor(context: AddEditCustomersFragment) : super() {
            activityReference = WeakReference<AddEditCustomersFragment>(context)

        }
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Boolean? {
            try {
                for (i in listMain) {
                    val rnd = Random()
                    val color = Color.rgb(
                        rnd.nextInt(256), rnd.nextInt(256),
                        rnd.nextInt(256)
                    )
                    // Only items without a colour get one; Color.rgb gives an opaque value, so an
                    // assigned colour is never 0 and a later run keeps it.
                    if (i.color == 0)
                        i.color = color

                    var check = false
                    // Type 0 means every item starts selected, which setAdapter then shows by
                    // ticking the box.
                    if (dataAdd != null && dataAdd?.type == 0) {
                        check = true
                    }
                    if (check) {
                        i.isSelected = true
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            try {
                val activity: AddEditCustomersFragment? = activityReference.get()
                // Skips the UI work if the fragment has been collected or is detached.
                if (activity == null || activity.isDetached) return

                setAdapter()

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)

            }
        }

    }

    /**
     * Returns true at the first unselected item and false when all items are selected, including
     * an empty list, which therefore ends with the box ticked.
     */
    inner class SomeTask :
        AsyncTask<Void, Void, Boolean?> {
        private val activityReference: WeakReference<AddEditCustomersFragment>
        internal constructor(context: AddEditCustomersFragment) : super() {
            activityReference = WeakReference<AddEditCustomersFragment>(context)

        }
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Boolean? {
            try {
                for (i in listMain) {
                    if (!i.isSelected) return true
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)

            try {
                val activity: AddEditCustomersFragment? = activityReference.get()
                // changeCheck touches the binding, so it runs only while the fragment is still
                // referenced and attached.
                if (activity == null || activity.isDetached) return

                changeCheck(result)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)

            }
        }

    }
}
