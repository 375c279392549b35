/*
 * Holds the two status values the detail screen toggles between.
 */
@file:JvmName("TeamMemberDetailAfdScreenKt")

package spice.mudra.aob_for_distributor

const val AOB_ACTIVE = "ACTIVE"

const val AOB_DEACTIVE = "DEACTIVE"
