package spice.mudra.movetodistributor.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Scoped to the wallet screens that host the move-funds fragments; they keep no state in it.
 */
class SpiceMoneyWalletViewModel : ViewModel()
