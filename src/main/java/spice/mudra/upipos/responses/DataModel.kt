/*
 * Immutable id and title pair; being a data class, it has value equality.
 */
package spice.mudra.upipos.responses

data class DataModel(val id: String, val title: String)
