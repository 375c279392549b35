/*
 * Pairs the list of CustCat groups with a version string that can be reassigned.
 */
package spice.mudra.addtools.model.api_model.user_cat_by_service

data class UsercatServiceResponse(
    val custCat: List<CustCat>,
    var version :String
)
