package spice.mudra.movetodistributor.interfaces

/**
 * Callback for the move-to-distributor calls; resultCode carries the request tag given to the
 * network layer ("fetch_dist_data", "generate_reverse_otp", ...), so one listener can tell the
 * replies apart.
 */
interface NetworkCallResult {
    fun getResult(result: String, resultCode: String)
}
