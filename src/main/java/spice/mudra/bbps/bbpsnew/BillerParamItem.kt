/*
 * Describes one biller input field: its validation rules and display text, with lengths and flags
 * kept as strings.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

/**
 * Only helpText, optional and showTootip can change after construction.
 */
data class BillerParamItem(
    val billerId: String? = null,
    val regex: String? = null,
    var helpText: String? = null,
    val visibility: String? = null,
    val prefix: String? = null,
    val dataType: String? = null,
    val minLength: String? = null,
    var optional: String? = null,
    val paramName: String? = null,
    val postfix: String? = null,
    val regexJs: String? = null,
    val maxLength: String? = null,
    var showTootip : Boolean? = null
) : Serializable
