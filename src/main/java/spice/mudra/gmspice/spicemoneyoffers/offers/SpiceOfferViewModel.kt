/*
 * Empty ViewModel with no state or methods of its own.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

import androidx.lifecycle.ViewModel

class SpiceOfferViewModel : ViewModel() {

}
