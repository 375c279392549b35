/*
 * Turns filter values into display text. toTitleCase lowercases a value and capitalises its first
 * letter. Any value holding "|" is split by splitValueString, which returns only the last part,
 * title-cased.
 */
@file:JvmName("FilterRevampedAdapterKt")

package spice.mudra.activity.requestdistributor.adapter

import com.crashlytics.android.Crashlytics

fun splitValueString(input: String): String {
    try {
        var value = ""
        var array = input.split("|")
        // Each pass overwrites value, so "neft|IMPS" yields "Imps", and an empty last part yields
        // an empty string.
        array.forEach {
            value = toTitleCase(it)
        }
        return value
    } catch (ex: Exception) {
        Crashlytics.logException(ex)
        return input
    }
}

fun toTitleCase(input: String): String {
    try {
        // Parts produced by the split hold no "|", so the two functions recurse only one level.
        if (input.contains("|")) return splitValueString(input)
        val lower = input.lowercase()
        // Throws on empty input, which falls back to returning the input unchanged
        return lower[0].toString().uppercase() + lower.substring(1)
    } catch (ex: Exception) {
        Crashlytics.logException(ex)
        return input
    }
}
