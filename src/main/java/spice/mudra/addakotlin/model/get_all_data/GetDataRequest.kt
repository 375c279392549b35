/*
 * Carries an id, a next-token and a limit, each as a mutable String.
 */
package spice.mudra.addakotlin.model.get_all_data

data class GetDataRequest (
    var csp_id: String,
    var nextToken: String,
    var limit: String
    )
