/*
 * Holds a list of per-component charges with service charges and a note; each entry exposes its
 * text trimmed and never null through its show methods.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep

@Keep
data class ModelComponentWiseCharges(
    val componentAndChargesModelList: ArrayList<ComponentAndChargesModel>?,
    val note: String?,
    val rc: String?,
    val rd: String?,
    val rs: String?,
    val serviceCharges: String?
){
	@Keep
    data class ComponentAndChargesModel(
        val charges: String?,
        val componentName: String?
    ){
		
        /**
         * Trims charges; a null value becomes an empty string, so callers never get null.
         */
        fun showCharges():String{
            return charges?.trim()?: ""
        }

        /**
         * Same rule, applied to componentName.
         */
        fun showCompName():String{
            return componentName?.trim()?: ""
        }

    }
}
