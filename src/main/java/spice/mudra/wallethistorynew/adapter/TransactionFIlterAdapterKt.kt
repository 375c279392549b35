/*
 * Title-case helpers for filter labels; JvmName fixes the class name that Java code sees.
 */
@file:JvmName("TransactionFIlterAdapterKt")

package spice.mudra.wallethistorynew.adapter

import com.crashlytics.android.Crashlytics

fun splitValueString(input:String) : String {
    try {
        var result = ""
        // Each part overwrites result, so only the last "|" part is kept: "x|PAID" returns "Paid".
        input.split("|")
            .forEach {
                result = toTitleCase(it)
            }



        return result
    }catch (e:Exception){
        Crashlytics.logException(e)
    }

    return input
}

fun toTitleCase(input: String): String {
    try {
        if (input.contains("|"))
            return splitValueString(input)

        val lower = input.lowercase()
        // "hELLO" returns "Hello". Empty input throws at lower[0], which is logged, and the input
        // is returned unchanged.
        return lower[0].toString().uppercase() + lower.substring(1)
    }catch (e:Exception){
        Crashlytics.logException(e)
    }

    return input
}
