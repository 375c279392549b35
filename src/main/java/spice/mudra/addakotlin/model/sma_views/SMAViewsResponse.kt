/*
 * Data holder for a reply's status code, message and integer views count.
 */
package spice.mudra.addakotlin.model.sma_views

data class SMAViewsResponse(val code : Int,
                            val message : String,
                            val sma_views : Int)
