/*
 * Immutable holder for the dashboard's start-up content: compliance and QR certificate texts,
 * filter status options, welcome HTML and a video URL.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

/**
 * All ten fields are non-null, so whatever builds it must supply every value.
 */
data class InitDashboardData(val scanComplianceCertificate: String,
                             val scanComplianceText: String,
                             val statusOptions: List<String>,
                             val welcomeHtml: String,
                             val gmsVideoUrl: String,
                             val complianceErrorMessage: String,
                             val complianceCertDesc: String,
                             val complianceCertTitleDesc: String,
                             val qrCertDesc: String,
                             val qrCertTitleDesc: String)
