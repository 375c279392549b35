/*
 * Reformats a date-time string by parsing it with the input pattern, which defaults to dd-MM-yyyy
 * HH:mm:ss, and formatting the result with the output pattern; null input or unparseable text
 * yields null.
 */
package spice.mudra.gmspice.spicemoneyoffers.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

fun getAbbreviatedFromDateTime(dateTime: String?, inputDateFormat: String? = "dd-MM-yyyy HH:mm:ss", outputDateFormate:String): String? {
    val sdf: DateFormat = SimpleDateFormat(inputDateFormat)
    val sdfDate: DateFormat = SimpleDateFormat(outputDateFormate)
    try {
        val convertedDate = sdf.parse(dateTime ?: return null)
        return sdfDate.format(convertedDate)
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return null
}
