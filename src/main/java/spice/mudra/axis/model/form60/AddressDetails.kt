/*
 * Holds editable address input: a permanent address, a same-as-permanent answer stored as a
 * String, communication pincode, city, state and full address, and a nearest branch, all null at
 * first.
 */
package spice.mudra.axis.model.form60

import spice.mudra.axis.model.nearestBranch.NearestBranchItem

data class AddressDetails(

    var applicantPermanentAddress: String? = null,
    var applicantCommunicationAddressSamePermanent: String? = null,
    var communicationAddressPincode: String? = null,
    var communcationAddressCity: String? = null,
    var communcationAddressState: String? = null,
    var communcationFullAddress: String? = null,
    var nearestBranchItem: NearestBranchItem? = null


)
