/*
 * Generic callback that reports a tapped sender item of type T.
 */
package spice.mudra.dmt2_0.interfaces

interface OnSenderItemCLick<T> {

    fun onSenderClick(data:T)
}
