/*
 * Callback interface; its default method takes any strings and does nothing.
 */
package spice.mudra.devicerepair.commondevicerepair

interface OnBottomCallbackMantra {

    fun onDialogClickReceiveData(vararg data:String) {

    }
}
