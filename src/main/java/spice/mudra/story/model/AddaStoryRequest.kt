/*
 * Request model holding medium, client, mobile, agent and token strings on top of CommonHeader.
 */
package spice.mudra.story.model

import java.io.UnsupportedEncodingException

import spice.mudra.addakotlin.model.common_header.CommonHeader

data class AddaStoryRequest @Throws(UnsupportedEncodingException::class) constructor(
    var reqMedium:String,
    var clientId :String,
    var requestFor :String,
    var mobileNo:String,
    var bcAgentId:String,
    var token : String,
): CommonHeader()
