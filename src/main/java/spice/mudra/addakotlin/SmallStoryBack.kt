/*
 * Reports the position of a clicked story to its implementer.
 */
package spice.mudra.addakotlin

interface SmallStoryBack {
    fun onStoryClickListener(position:Int)
}
