/*
 * Carries the result of a cash-deposit fund transfer and turns it into screen content. A
 * Gson-mapped, Parcelable data class holds the response, and top-level data-binding adapters map
 * its fields to views. Most adapters branch on the response code: "00" and "900" get their own
 * handling, while "999" and any other code, null included, are handled identically in every
 * adapter. A null code never matches a literal, because the nullable `equals` with `ignoreCase`
 * returns false, so it falls to the final else.
 */
package spice.mudra.axis.model.cashdeposit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import `in`.calnoria.R
import kotlin.text.equals
import kotlin.text.replace
import spice.mudra.utils.NumToWords

/**
 * Every field is a nullable String defaulting to null, so missing JSON keys leave nulls and the
 * no-argument form can be built field by field.
 */
data class TransferFundResponse(


	@SerializedName("responseCode")
	var responseCode: String? = null,

	@SerializedName("responseStatus")
	var responseStatus: String? = null,

	@SerializedName("responseMessage")
	var responseMessage: String? = null,

	@SerializedName("referenceId")
	var referenceId: String? = null,

	@SerializedName("partnerReferenceId")
	var partnerReferenceId: String? = null,

	@SerializedName("accountNumber")
	var accountNumber: String? = null,

	@SerializedName("branchName")
	var branchName: String? = null,

	@SerializedName("customerName")
	var customerName: String? = null,

	@SerializedName("accountType")
	var accountType: String? = null,

	@SerializedName("transactionAmount")
	var transactionAmount: String? = null,

	@SerializedName("transactionType")
	var transactionType: String? = null,

	@SerializedName("transactionDate")
	var transactionDate: String? = null,

	@SerializedName("transactionTime")
	var transactionTime: String? = null,


	@SerializedName("message")
	var message: String? = null,

	@SerializedName("agentId")
	var agentId: String? = null,

	@SerializedName("bcPartnerName")
	var bcPartnerName: String? = null,

	@SerializedName("spiceAgentId")
	var spiceAgentId: String? = null,

	@SerializedName("spiceAgentName")
	var spiceAgentName : String? =null,

	@SerializedName("topMessage")
	var topMessage: String? = null
): Parcelable {
	/**
	 * Reads the 19 strings in declaration order, which must stay identical to the write order in
	 * writeToParcel. A field added or reordered in only one place shifts every later value into
	 * the wrong property.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * Write order is the contract with the Parcel constructor above, from responseCode first to
	 * topMessage last.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(responseCode)
		parcel.writeString(responseStatus)
		parcel.writeString(responseMessage)
		parcel.writeString(referenceId)
		parcel.writeString(partnerReferenceId)
		parcel.writeString(accountNumber)
		parcel.writeString(branchName)
		parcel.writeString(customerName)
		parcel.writeString(accountType)
		parcel.writeString(transactionAmount)
		parcel.writeString(transactionType)
		parcel.writeString(transactionDate)
		parcel.writeString(transactionTime)
		parcel.writeString(message)
		parcel.writeString(agentId)
		parcel.writeString(bcPartnerName)
		parcel.writeString(spiceAgentId)
		parcel.writeString(spiceAgentName)
		parcel.writeString(topMessage)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR because Android locates a Parcelable's creator by that static
	 * field name. Both methods simply delegate to the Parcel constructor or allocate an empty
	 * array.
	 */
	companion object CREATOR : Parcelable.Creator<TransferFundResponse> {
		override fun createFromParcel(parcel: Parcel): TransferFundResponse {
			return TransferFundResponse(parcel)
		}

		override fun newArray(size: Int): Array<TransferFundResponse?> {
			return arrayOfNulls(size)
		}
	}
}

/**
 * Both attributes are required here. The text is always assigned, but only codes "00" and "900"
 * make the message visible, and every other code leaves it set yet GONE.
 */
@BindingAdapter("tranResponse", "tranResponseCode")
fun addDetailsMsg(view: TextView, tranResponse: String?, tranResponseCode: String?) {
    try {
        if (tranResponseCode.equals("00", true)) {
            view.text = tranResponse
            view.visibility = View.VISIBLE
        } else if (tranResponseCode.equals("900", true)) {
            view.text = tranResponse
            view.visibility = View.VISIBLE
        } else if (tranResponseCode.equals("999", true)) {
            view.text = tranResponse
            view.visibility = View.GONE
        } else {
            view.text = tranResponse
            view.visibility = View.GONE
        }
    } catch (ex: Exception) {
        view.text = tranResponse
        view.visibility = View.GONE
    }
}

/**
 * With requireAll = false the adapter runs when either attribute is bound, and an unbound
 * isTopBanner arrives as false. For example, "500" renders as the rupee prefix plus "500/-" on the
 * top banner, and as the prefix plus "500" elsewhere.
 */
@BindingAdapter(value = [ "depositAmount", "isTopBanner" ], requireAll = false)
 fun TextView.addTranAmount(depositAmount: String?,isTopBanner:Boolean=false) {
    try {
        if(isTopBanner==true)
        {
            text = context.getString(R.string.rupayy) + depositAmount + "/-"
        }
        else {
            text = context.getString(R.string.rupayy) + depositAmount
        }
    } catch (ex: Exception) {
        text = ""
    }
}

/**
 * Produces "<date> at <time>", so date "D" and time "T" give "D at T". Only a null date blanks the
 * text.
 */
@BindingAdapter("tranDate", "tranTime")
fun addTranDateTime(view: TextView, date: String?, time: String?) {
    try {
        if (date != null) {
            view.text = "" + date + " at " + time
        }else{
            view.text = ""
        }
    } catch (ex: Exception) {
        view.text = ""
    }
}

@BindingAdapter("addTransId")
fun TextView.addTransId(value: String?) {
    // A null id still shows the label prefix, followed by an empty string.
    text = context.getString(R.string.trans_id) + (value ?: "")
}

/**
 * Grouping commas are stripped before conversion, so "1,500" is passed as "1500". A null amount
 * skips the block and leaves the existing text untouched, while a conversion exception blanks it.
 */
@BindingAdapter("addWordAmount")
fun TextView.addWordAmount(depositAmount: String?) {
    try {
        depositAmount?.let{
            val wordOfAmount = NumToWords.convert(it.replace(",",""))
            text = wordOfAmount ?: ""
        }

    }catch (ex:Exception){
        text = ""
    }
}

/**
 * The reference id is shown only for "00" and "900", with an empty string if it is null. Every
 * other code shows "-".
 */
@BindingAdapter(value = ["responseCode", "referenceId"])
fun setReferenceId(view: TextView, responseCode: String?, referenceId: String?) {
    if (responseCode.equals("00", true)) {
        view.text = referenceId ?: ""
    } else if (responseCode.equals("900", true)) {
        view.text = referenceId ?: ""
    } else if (responseCode.equals("999", true)) {
        view.text = "-"
    } else {
        view.text = "-"
    }
}

/**
 * The status view is visible only for code "900" and hidden for everything else.
 */
@BindingAdapter("setStatusVisibility")
fun setStatusVisibility(view: View, value: String?) {
    if (value.equals("00", true)) {
        view.visibility = View.GONE
    } else if (value.equals("900", true)) {
        view.visibility = View.VISIBLE
    } else if (value.equals("999", true)) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * The success view is visible only for code "00", the complement of the success case above.
 */
@BindingAdapter("setSuccessViewVisibility")
fun setSuccessViewVisibility(view: View, value: String?) {
    if (value.equals("00", true)) {
        view.visibility = View.VISIBLE
    } else if (value.equals("900", true)) {
        view.visibility = View.GONE
    } else if (value.equals("999", true)) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * "00" selects the tick drawable and "900" the unknown drawable. All other codes share the fail
 * drawable.
 */
@BindingAdapter("setTransImage")
fun setTransImage(view: AppCompatImageView, value: String?) {
    if (value.equals("00", true)) {
        view.setImageResource(R.drawable.tick_gree_icon)
    } else if (value.equals("900", true)) {
        view.setImageResource(R.drawable.white_unknown)
    } else if (value.equals("999", true)) {
        view.setImageResource(R.drawable.bc_fail)
    } else {
        view.setImageResource(R.drawable.bc_fail)
    }
}

/**
 * Sets a background color of success for "00", pending for "900", and failed for any other code.
 * The color is resolved from the view's own context resources.
 */
@BindingAdapter("setTransStatus")
fun setTransStatus(view: View, value: String?) {
    if (value.equals("00", true)) {
        view.context.resources?.let { resources ->
            view.setBackgroundColor(resources.getColor(R.color.magicash_success))
        }
    } else if (value.equals("900", true)) {
        view.context.resources?.let { resources ->
            view.setBackgroundColor(resources.getColor(R.color.magicash_pending))
        }
    } else if (value.equals("999", true)) {
        view.context.resources?.let { resources ->
            view.setBackgroundColor(resources.getColor(R.color.magicash_failed))
        }
    } else {
        view.context.resources?.let { resources ->
            view.setBackgroundColor(resources.getColor(R.color.magicash_failed))
        }
    }
}

/**
 * The icon is shown for "00" and "900" and hidden otherwise, the same split that addDetailsMsg
 * uses for the message.
 */
@BindingAdapter("setVoiceVisibility")
fun AppCompatImageView.setVoiceVisibility(tranResponseCode: String?) {
    if (tranResponseCode.equals("00", true)) {
        this.visibility = View.VISIBLE
    } else if (tranResponseCode.equals("900", true)) {
        this.visibility = View.VISIBLE
    } else if (tranResponseCode.equals("999", true)) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.GONE
    }
}
