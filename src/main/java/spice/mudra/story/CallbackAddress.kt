/*
 * Callback contract through which an implementer receives one Address object.
 */
package spice.mudra.story

import spice.mudra.settingtds_more.model.Address

interface CallbackAddress {
    fun onCallBackAddress(address: Address)
}
