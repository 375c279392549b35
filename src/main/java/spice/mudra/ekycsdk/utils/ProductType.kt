/*
 * Names the eKYC product types, each carrying its identifier string.
 */
package spice.mudra.ekycsdk.utils

enum class ProductType(val value: String) {
    AUTHBIO("AUTHBIO"),
    AUTHOTP("AUTHOTP"),
    AUTHFACE("AUTHFACE"),
    DEMOBIO("DEMOBIO"),
    DEMOOTP("DEMOOTP"),
    DEMOFACE("DEMOFACE"),
    BFD("BFD")
}
