/*
 * Holds a filter label whose mutable selection flag starts false.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
class ModelAobFilter(val text:String? = "", var isSelected:Boolean = false)
