package spice.mudra.aob_for_distributor

/** Transaction status values the AOB distributor screens compare against. */
object AppConstants {
    const val SPICE_PENDING = "PENDING"
}
