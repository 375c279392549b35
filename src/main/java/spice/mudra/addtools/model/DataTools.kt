/*
 * Holds a tool's name, image resource id and whether it is selected.
 */
package spice.mudra.addtools.model

data class DataTools(var name: String, var image:Int, var isSelected:Boolean)
