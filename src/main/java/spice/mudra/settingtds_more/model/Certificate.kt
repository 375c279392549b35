/*
 * Immutable record pairing a certificate name with service, action and subservice strings.
 */
package spice.mudra.settingtds_more.model

data class Certificate(val cerName:String,val service:String, val serviceAction:String, val subservice:String)
