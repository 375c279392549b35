/*
 * Wraps one search string that Gson writes under the JSON key searchstr.
 */
package spice.mudra.nsdl.model.fetchOtp.getCustData

import com.google.gson.annotations.SerializedName

data class GetCustDataRequest(@SerializedName("searchstr") val searchstr: String)
