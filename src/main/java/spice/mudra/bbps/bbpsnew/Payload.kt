/*
 * Bundles a catalogue version string with optional mapping, circle and biller lists into one
 * Serializable value, each defaulting to null.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

import spice.mudra.bbps.CircleData

data class Payload(

        val catVer: String? = null,

        val mapping: List<MappingItem>? = null,

        val circleData: List<CircleData>? = null,

        val billerMdm: List<BillerMdmItem>? = null
) : Serializable
