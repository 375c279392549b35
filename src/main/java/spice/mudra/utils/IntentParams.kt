/*
 * Mutable key-value pair; fields start empty but can later be set to null.
 */
package spice.mudra.utils

class IntentParams(key: String = "", value: String = "") {
    var key: String? = key
    var value: String? = value
}
