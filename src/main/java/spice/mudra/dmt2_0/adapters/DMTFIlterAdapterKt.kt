/*
 * Title-casing helpers for filter values; the JvmName lets Java callers reach them as static
 * methods on DMTFIlterAdapterKt.
 */
@file:JvmName("DMTFIlterAdapterKt")

package spice.mudra.dmt2_0.adapters

import com.crashlytics.android.Crashlytics
import java.util.Locale

fun splitValueString(input: String): String {
    try {
        // Only the last "|"-separated part ends up in the result
        var result = ""
        // toTitleCase never calls back into this function for a part, because split has removed
        // every "|", e.g. "neft|IMPS" yields "Imps".
        for (part in input.split("|")) result = toTitleCase(part)
        return result
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
    return input
}
fun toTitleCase(input: String): String {
    try {
        if (input.contains("|")) {
            return splitValueString(input)
        } else {
            val lower = input.lowercase(Locale.getDefault())
            // Lowercases everything and then uppercases the first character, e.g. "hELLO wORLD"
            // becomes "Hello world"; if indexing fails, the exception is logged and the input is
            // returned unchanged.
            return lower[0].toString().uppercase(Locale.getDefault()) + lower.substring(1)
        }
    }catch (e: Exception){
        Crashlytics.logException(e)
    }
    return input;
}
