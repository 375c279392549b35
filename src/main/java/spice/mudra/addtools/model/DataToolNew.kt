/*
 * Holds one selectable tool entry with its image resource id, input settings, hint and entered
 * value.
 */
package spice.mudra.addtools.model

data class DataToolNew(var name: String, var image:Int, var isSelected:Boolean,
                  var inputType:String,
                  var maxLength: String,
                  var hint: String,
                  var value:String,
                  var valueText:String)
