/*
 * Lists four question input kinds, each tied to a fixed integer code returned by get().
 */
package spice.mudra.aob_for_distributor.adapters

enum class QuesTypes (val vt: Int){
    RADIO(1),DROPDOWN(2),CHECKBOX(3),FREETEXT(4);
    fun get() = vt
}
