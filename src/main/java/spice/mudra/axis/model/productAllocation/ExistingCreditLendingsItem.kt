/*
 * Holds one existing credit facility as mutable nullable strings that default to null, and is
 * Java-serializable.
 */
package spice.mudra.axis.model.productAllocation

import java.io.Serializable

data class ExistingCreditLendingsItem(
	var lendingFacility: String? = null,
	var sanctionAmount: String? = null,
	var lendingFacilityType: String? = null,
	var lendingBank: String? = null,
	var lendingBranch: String? = null,
) : Serializable
