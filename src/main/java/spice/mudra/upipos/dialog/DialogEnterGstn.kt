/*
 * Shows a bottom-anchored, full-width sheet that asks for a GST number, checks it, and sends it
 * with agent details through the activity-scoped WalletRevampViewModel's getIncreaseLimitAPI. The
 * limit amount given to newInstance travels in the fragment arguments into the description text
 * and later into the success screen. onCreateView subscribes to increaseLimitResponse before
 * onViewCreated wires the buttons, so the observer is in place before any request can be sent.
 */
package spice.mudra.upipos.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DialogPaymentGstnBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.upipos.payment.AccceptSuccessGstActivity
import spice.mudra.upipos.responses.LimitUpdateResponse
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class DialogEnterGstn : DialogFragment() {

  lateinit var binding: DialogPaymentGstnBinding
  var walletRevampViewModel: WalletRevampViewModel? = null
  var amount: String = "0"
  lateinit var mContext: Context

  companion object {
    /**
     * Stores the amount under the "amount" key, which onViewCreated reads back; arguments survive
     * fragment re-creation, unlike constructor parameters.
     */
    fun newInstance(limitAmount: String) : DialogEnterGstn {

      val fragment = DialogEnterGstn()
      val args = Bundle()
      args.putString("amount",limitAmount)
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
      // The no-title feature has to be requested before the dialog gets its content, which is why
      // it is set here. Back presses and outside touches are both disabled, so the dialog closes
      // through the cross button or a successful reply.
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
      binding = DataBindingUtil.inflate(inflater, R.layout.dialog_payment_gstn, container, false)
      binding.lifecycleOwner = this
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }

    try {
      // Scoped to the host activity, so the request and its LiveData are shared with the activity
      // rather than owned by this dialog.
      walletRevampViewModel = ViewModelProviders.of(activity!!).get(WalletRevampViewModel::class.java)
      attachObserver()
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
      // Multiplying by 1.0f keeps the full screen width, so 1080 px stays 1080; the height wraps
      // the content.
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
      setListener()
      if(arguments != null){
        // A missing key falls back to "0". With newInstance("5000"), the layout text's
        // "replace_amount" token becomes "5000", and a text without the token is left unchanged.
        amount = arguments?.getString("amount","0") ?: ""

        var msg = binding.textDes.text.toString()
          .replace("replace_amount",amount ,false

          )
        binding.textDes.text = msg
      }


    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
  }

  fun attachObserver() {
    // Every non-null update drives binding.resource, which the layout can bind to. A null value
    // shows a generic error alert, and ERROR passes the message to handleError. Any other status
    // acts only when data is present and its code is "200"; other codes leave the dialog open
    // without a message.
    walletRevampViewModel?.increaseLimitResponse?.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        binding.resource = it.status
      }

      if (it == null){
        showAlertDialog(this,MudraApplication.getAppContext().resources.getString(R.string.error),MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
      }else if (it.status == Status.ERROR) {
        binding.resource = it.status
        CommonUtility.handleError(mContext, it.message)
      }else {

        if (it.data != null){
          val response = it.data as LimitUpdateResponse

          if(response.code =="200"){
            // The success screen gets the amount from the arguments, not from the response, and
            // dismiss follows so the dialog does not stay behind it.
            var intent =Intent(activity,AccceptSuccessGstActivity::class.java)
            intent.putExtra("success","true")
            intent.putExtra("amount",amount)
            startActivity(intent)
            dismiss()
          }


        }
      }
    })
  }

  fun setListener() {

    try {
      binding.imgBack?.setOnClickListener {
        try {
          MudraApplication.setGoogleEvent(this.javaClass.simpleName + "Cross Click from DialogEnterGstn","Clicked","Cross Click from DialogEnterGstn")
        }catch (ex: Exception){
          Crashlytics.logException(ex)
        }
        dismiss()
      }



      binding.btnProceed?.setOnClickListener {
        try {
          MudraApplication.setGoogleEvent(this.javaClass.simpleName + "Proceed Click from DialogEnterGstn","Clicked","Proceed Click from DialogEnterGstn")
        }catch (ex: Exception){
          Crashlytics.logException(ex)
        }

        // Empty input shows "Please enter GST number". Non-empty input must pass validGstNo,
        // otherwise a toast appears and the click ends without a request.
        if(binding.edGstNumber.text.toString().length >0){

          if (!CommonUtility.validGstNo(binding.edGstNumber.text.toString())){
            CommonUtility.showToast(mContext, "Please enter a valid GST number")
            return@setOnClickListener
          }
          hideKeyboard(this)
          hitApi(binding.edGstNumber.text.toString())
        }
        else{
          Toast.makeText(activity,"Please enter GST number",Toast.LENGTH_SHORT).show()
        }




      }


    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
  }

  fun hitApi(gstNo:String) {
    // The agent id and client id come from default shared preferences and are empty strings when
    // unset. The channel fields are fixed to "APP", and service is sent empty. The result is not
    // returned here; it arrives through the increaseLimitResponse observer.
    val headers = CommonUtility.getCustomHeaderParams(activity)
    val param = CommonUtility.commonParam()
    param.addProperty("token", CommonUtility.getAuth())
    param.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.BC_AGENT_ID_KEY, ""))
    param.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(activity).getString("client_id", ""))
    param.addProperty("clientType", "APP")
    param.addProperty("reqMode", "APP")
    param.addProperty("service", "")
    param.addProperty("gstn", gstNo)

    val loginParamsJson = param.toString()

    walletRevampViewModel?.getIncreaseLimitAPI(param, headers)
  }


}
