/*
 * Holds the background dim level shared by dialog windows in this package.
 */
@file:JvmName("DialogRMAViewKt")

package spice.mudra.devicerepair.dialogs

const val DIALOG_BACK_RANGE = 0.8f
