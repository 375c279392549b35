/*
 * Selects the given device on the fragment and shows the try-iris option when isIrisEnable is
 * true. It does nothing while the binding is null and never hides the option.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import android.view.View

suspend fun setDeviceFromApi(fragment: AepsRevampFragment, selectedDevice: String, isIrisEnable: Boolean) {

    if (fragment.aepsRevampFragmentBinding != null) {
        fragment.onItemSelected(selectedDevice)
        if(isIrisEnable) {
            fragment.aepsRevampFragmentBinding!!.constraintTryIris.visibility = View.VISIBLE
        }
    }
}
