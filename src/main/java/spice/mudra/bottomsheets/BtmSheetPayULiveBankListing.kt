/*
 * A full-width dialog anchored to the bottom of the screen, listing PayU live banks in a
 * RecyclerView under a title and subtitle. The list and the "#"-separated header text come in
 * through newInstance and are stored in companion fields, not in fragment arguments. The lifecycle
 * runs in order: onAttach keeps the context, onCreateDialog strips the title bar, onCreateView
 * inflates the layout and fills the header and list, and onStart sizes and places the window using
 * the saved context.
 */
package spice.mudra.bottomsheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.BtsPayuLiveBanksBinding
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.adapter.AdapterPayuLiveBanks
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks

class BtmSheetPayULiveBankListing : DialogFragment() {

    lateinit var binding : BtsPayuLiveBanksBinding
    lateinit var mContext: Context
    companion object {
        /**
         * Companion fields are shared by every instance, so each newInstance call overwrites them,
         * and whichever call came last decides what any sheet shows.
         */
        var csListData : ArrayList<ModelPayULiveBanks.PayuLiveBanks>? = null
        /**
         * Holds the title and subtitle as one string split on "#". For example, "<b>Banks</b>#Live
         * now" gives a bold "Banks" title and a "Live now" subtitle.
         */
        var titleNDescription : String? = null
        @JvmStatic
        fun newInstance(listData : ArrayList<ModelPayULiveBanks.PayuLiveBanks>?, titleNDesc : String?)
        = BtmSheetPayULiveBankListing().apply {
            csListData = listData
            titleNDescription = titleNDesc
        }
    }

    private fun setupListing() {
        try{
            // A null or empty list shows the no-record text in place of the RecyclerView, so the
            // adapter is only built with a non-empty list.
            if(csListData.isNullOrEmpty()){
                binding.tvNorecord.visibility = View.VISIBLE
                binding.rvBanks.visibility = View.GONE
            }else{
                binding.tvNorecord.visibility = View.GONE
                binding.rvBanks.visibility = View.VISIBLE
                val banks = AdapterPayuLiveBanks(csListData)
                binding.rvBanks.setHasFixedSize(true)
                binding.rvBanks.adapter = banks
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onStart reads display metrics through this context, so it must be set first, and the
        // fragment lifecycle calls onAttach before onStart.
        this.mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // Window features must be requested before content is set, which is why this is done
            // here before the view is attached.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Taps outside the sheet do not close it, so the cancel button is the in-sheet way to
            // dismiss it.
            dialog.setCanceledOnTouchOutside(false)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        return dialog
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                setDimAmount(Constants.DIALOG_BACK_RANGE)
            }

        }
        binding = DataBindingUtil.inflate(inflater, R.layout.bts_payu_live_banks, container, false)
        binding.lifecycleOwner = this
        try {
            // getOrNull leaves a missing part blank. A string with no "#" becomes the title only,
            // and any pieces after the second are ignored.
            binding.tvH1.text = titleNDescription?.split("#")?.getOrNull(0)?.let {
                HtmlCompat.fromHtml(
                    it, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } ?: ""
            binding.tvSh.text = titleNDescription?.split("#")?.getOrNull(1)?.let {
                HtmlCompat.fromHtml(
                    it, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } ?: ""
            setupListing()
            binding.cancel.setOnClickListener {
                dismiss()
            }

        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Makes the root view focusable in touch mode and gives it focus each time the sheet
        // resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.apply {
                window?.apply {
                    val metrics = mContext.resources.displayMetrics
                    val width = metrics.widthPixels
                    // The sheet uses the full screen width and 90% of the height. On a 2000 px
                    // tall screen, it is 1800 px tall.
                    val height = (metrics.heightPixels * 0.9).toInt()
                    setLayout(width, height)
                    setGravity(Gravity.BOTTOM)
                    setWindowAnimations(R.style.DialogAnimation)
                }
            }
        } catch (e : Exception){
            Crashlytics.logException(e)
        }
    }
}
