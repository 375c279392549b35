/*
 * Treats two Devices as the same row with unchanged content only when they are equal by equals.
 */
package spice.mudra.ekycsdk.ui.authentication.deviceselect

import androidx.recyclerview.widget.DiffUtil

import spice.mudra.ekycsdk.model.Devices

class PPDiffUtil : DiffUtil.ItemCallback<Devices>() {

    override fun areItemsTheSame(oi: Devices, ni: Devices): Boolean {
        return oi == ni
    }

    override fun areContentsTheSame(oi: Devices, ni: Devices): Boolean {
        return oi == ni
    }

}
