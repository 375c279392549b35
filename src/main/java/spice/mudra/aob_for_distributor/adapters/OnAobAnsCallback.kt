/*
 * Reports option clicks and text edits by question and option position.
 */
package spice.mudra.aob_for_distributor.adapters

interface OnAobAnsCallback {
    fun onOptionClick(id: String, outPos:Int, innerPos :Int,isChecked: Boolean)
    fun onTextChange(freeText: String?, id: String, outPos:Int, innerPos :Int)
}
