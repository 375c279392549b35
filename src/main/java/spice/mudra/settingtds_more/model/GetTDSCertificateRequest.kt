/*
 * Builds the certificate request from client, agent, mobile and token fields on top of
 * CommonHeader.
 */
package spice.mudra.settingtds_more.model

import java.io.UnsupportedEncodingException

import spice.mudra.addakotlin.model.common_header.CommonHeader

/**
 * Declared to throw UnsupportedEncodingException, which Java callers must catch or rethrow.
 */
data class GetTDSCertificateRequest @Throws(UnsupportedEncodingException::class) constructor(
    var reqMedium: String,
    var clientId: String,
    var requestFor: String,
    var mobileNo: String,
    var bcAgentId: String,
    var token: String):CommonHeader()
