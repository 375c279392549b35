/*
 * Shows a bottom-anchored, full-width sheet listing the GST guideline lines passed in through
 * newInstance. The list travels in the fragment arguments under "list" and is read in setAdapter
 * after onCreateView has inflated the binding. Back presses and outside touches are disabled, so
 * the proceed button's dismiss is how this dialog closes.
 */
package spice.mudra.upipos.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DialogGstnGuidelineBinding
import spice.mudra.upipos.GstGuidelineAdapter
import java.util.ArrayList

class DialogGstGuidelines : DialogFragment() {

  lateinit var binding: DialogGstnGuidelineBinding
  lateinit var mContext: Context

  companion object {
    /**
     * Putting the list in the arguments rather than in a field lets it survive fragment
     * re-creation.
     */
    fun newInstance(list: ArrayList<String>) : DialogGstGuidelines {

      val fragment = DialogGstGuidelines()
      val args = Bundle()
      args.putStringArrayList("list",list)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      mContext = context;
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    try {
      val window = dialog.window
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }

    try {
      // The feature is requested before the dialog gets its content, as window features must be,
      // and both forms of cancellation are turned off here.
      dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
      dialog.setCanceledOnTouchOutside(false)
      isCancelable = false
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }

    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    try {
      binding = DataBindingUtil.inflate(inflater, R.layout.dialog_gstn_guideline, container, false)
      binding.lifecycleOwner = this
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    try {
      if (dialog == null) {
        return
      }
      // The 1.0f factor keeps the full width, so 720 px stays 720, with wrapped height and bottom
      // gravity.
      val width = (mContext.resources.displayMetrics.widthPixels * 1.0f).toInt()
      val height = LinearLayout.LayoutParams.WRAP_CONTENT
      dialog?.window?.setLayout(width, height)

      try {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
      } catch (e: Exception) {
        Crashlytics.logException(e)
      }
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    try {
      // Listener and adapter setup share one try, so a failure in setListener skips setAdapter and
      // leaves the list empty.
      setListener()
      setAdapter()

    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
  }

  fun setAdapter() {
    try {
      var list : ArrayList<String>? = null
      if(arguments != null) {
         list = arguments?.getStringArrayList("list")
      }

      // Rows stack vertically in the order the list was given.
      val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
      binding.recyclerView?.layoutManager = layoutManager
      var adapter : GstGuidelineAdapter? = null
      // When the arguments hold no list, a null adapter is set and the recycler shows no rows
      // instead of failing.
      if (list != null) {
        adapter = GstGuidelineAdapter(activity, list)
      }
      binding.recyclerView?.adapter = adapter

    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
  }

  fun setListener() {

    // This is the only dismiss in this class, and it closes the dialog without passing anything
    // back to the caller.
    binding.btnProceed.setOnClickListener {
      dismiss()
    }

  }


}
