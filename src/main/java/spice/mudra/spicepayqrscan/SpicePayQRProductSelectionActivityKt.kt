/*
 * Holds the marker string this flow passes as the incoming-from extra.
 */
@file:JvmName("SpicePayQRProductSelectionActivityKt")

package spice.mudra.spicepayqrscan

val _SPICEPAYQRSCAN_ by lazy { "_SPICEPAYQRSCAN_" }
