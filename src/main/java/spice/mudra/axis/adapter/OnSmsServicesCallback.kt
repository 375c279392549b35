package spice.mudra.axis.adapter

/**
 * Tap on one Axis SMS service tile; the row binding passes its node, which may be null.
 */
interface OnSmsServicesCallback<T> {
    fun onSmsService(node: T?)
}
