/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists shop categories from a
 * static list, with a search box that filters the adapter. newInstance must be called first,
 * because it stores the list, the click listener and the UPI flag in companion fields that
 * onCreateView and the adapter callback read. When the adapter reports a selection in UPI mode,
 * the dialog reports mcc and subCategory and closes at once. Otherwise the continue button
 * appears, and tapping it reports catId and subCategory. Back press finishes the host activity
 * when the stored preference is "Y", and otherwise only dismisses the dialog.
 */
package spice.mudra.rennetix.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText

import `in`.calnoria.R

import java.util.ArrayList

import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.application.MudraApplication
import spice.mudra.rennetix.adapter.AdapterShopTypes
import spice.mudra.rennetix.model.ModelMCC
import spice.mudra.utils.Constants
import spice.mudra.utils.hideKeyboard

class BottomSheetShopType : DialogFragment() {

    /**
     * Set in onAttach; onCreateDialog and onStart read it, so both rely on the fragment being
     * attached first.
     */
    lateinit var mContext: Context


    /**
     * Lifecycle
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        try {
            // Swaps the default dialog for one that overrides back handling; if building it
            // throws, the dialog from super is kept.
            dialog = object : Dialog(mContext, theme) {
                override fun onBackPressed() {
                    try {
                        val userMCIF = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString("MCIF_", "")
                        // A missing key yields the default "", so only a case-insensitive "Y"
                        // closes the whole activity; any other value just dismisses the dialog.
                        if (userMCIF!!.equals("Y", ignoreCase = true)) {
                            try {
                                MudraApplication.setGoogleEvent(
                                    javaClass.simpleName + "Shop type Bottomsheet Closed",
                                    "Back Pressed",
                                    "Close shop type Bottomsheet"
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            (mContext as Activity).finish()
                        } else
                            dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                        dismiss()
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Each window setup step is caught separately, so a failure here still returns a
            // usable dialog.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    lateinit var btnContinue: Button
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bs_shope_type, container, false)
        val window = dialog?.window
        // A transparent window background lets the layout draw its own shape, and the keyboard
        // stays hidden until the search box is tapped.
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        try {
            btnContinue = view.findViewById(R.id.btnApply)
            val shopTypeRecycler:RecyclerView = view.findViewById(R.id.rv_shoptypes)
            val edtSearch = view.findViewById<TextInputEditText>(R.id.edt_search)
            // When listInnerModel is null, no adapter or search listener is attached and the list
            // stays empty, but the continue button below still gets its click handler.
            listInnerModel?.let {
                val adapter=  AdapterShopTypes(requireContext(), mCallback, it)
                shopTypeRecycler.setHasFixedSize(true)
                shopTypeRecycler.adapter =adapter
                edtSearch.addTextChangedListener(object: TextWatcher{
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(
                        searchKey: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                        // Any text change hides the continue button until the adapter reports a
                        // new selection, then passes the text to the adapter's filter.
                        searchKey?.let {
                            btnContinue.visibility = View.GONE
                            adapter.filter.filter(searchKey.toString())
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }
                })

            }

            btnContinue.setOnClickListener {
                try {
                    // With no selection the dialog just dismisses without notifying the listener;
                    // the "" + prefix turns a null catId into "null", for example catId 5 gives
                    // "5".
                    mSelectedNode?.let {
                        mDialogClickListener.onDialogClick(
                            "" + it.catId,
                            "" + it.subCategory
                        )
                    }
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        return view
    }

    override fun onResume() {
        super.onResume()
        // Gives the root view focus on every resume.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }


    /**
     * Written by the adapter callback and read by the continue button; null means nothing has been
     * chosen yet.
     */
    var mSelectedNode:ModelMCC.Payload.ListData?=null

    private val mCallback = object : AdapterShopTypes.OnSelectInterface {
        override fun onItemSelect(node: ModelMCC.Payload.ListData?) {
            node?.let{
                hideKeyboard()
               mSelectedNode = node
                if(isFromUpi){
                    try {
                        // The UPI path reports mcc where the continue button reports catId, so
                        // listeners receive different ids depending on the mode.
                        mDialogClickListener.onDialogClick(node.mcc.toString(),node.subCategory.toString())
                        dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    // The button is visible when the reported node's isSelected is false and
                    // hidden when it is true.
                    btnContinue.visibility = if(node.isSelected) View.GONE else View.VISIBLE
                }
            }

        }
    }

    /**
     * Bottomsheet to dialog view
     */
    override fun onStart() {
        super.onStart()
        try {
            dialog?.run {
                window?.run {
                    val md = mContext.resources.displayMetrics
                    // Uses 90% of screen height and full width, so a 2000 px tall screen gives an
                    // 1800 px dialog aligned to the bottom.
                    val heightPercent = (md.heightPixels * 0.90).toInt()
                    val widthPercent = md.widthPixels

                    setLayout(widthPercent, heightPercent)
                    setGravity(Gravity.BOTTOM)
                    setWindowAnimations(R.style.DialogAnimation)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    companion object {

        /**
         * Companion fields are shared by every instance, so the most recent newInstance call
         * decides what any instance shows and whom it notifies.
         */
        var listInnerModel: ArrayList<ModelMCC.Payload.ListData>? = null
        private var isFromUpi: Boolean = false
        /**
         * Reading this before newInstance has run throws UninitializedPropertyAccessException; the
         * try blocks at each use site catch it.
         */
        private lateinit var mDialogClickListener: OnDialogClickCallback
        @JvmStatic
        fun newInstance(
            listData: ArrayList<ModelMCC.Payload.ListData>? = null,
            onDialogListener: OnDialogClickCallback,
            isFromUpi: Boolean
        ): BottomSheetShopType {
            listInnerModel = listData
            mDialogClickListener = onDialogListener
            this.isFromUpi = isFromUpi
            // The fragment is created without arguments; all of its inputs live in the companion
            // fields set above.
            return BottomSheetShopType()
        }
    }
}
