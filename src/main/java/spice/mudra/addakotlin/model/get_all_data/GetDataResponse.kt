/*
 * Pairs a list of Document items with a nextToken string, the same field name GetDataRequest
 * sends.
 */
package spice.mudra.addakotlin.model.get_all_data

data class GetDataResponse(
    val documents: List<Document>,
    val nextToken: String
)
