/*
 * Holds a KYC fixed-deposit initiation reply; every property is nullable and defaults to null, and
 * the class implements Serializable.
 */
package spice.mudra.axis.model.fd_calculater

import java.io.Serializable

data class InitiateKycFdResponse(

	var accountNumber: String? = null,

	var appRefId: String? = null,

	var customerName: String? = null,

	var customerType: String? = null,

	var detailedStageData: DetailedStageData? = null,

	var isFreshNomineeRequired: String? = null,

	var isJourneyCompleted: String? = null,

	var nextStage: String? = null,

	var responseCode: String? = null,

	var responseMessage: String? = null,

	var responseStatus: String? = null,

	var stage: String? = null,

	var subStage: String? = null
):Serializable
