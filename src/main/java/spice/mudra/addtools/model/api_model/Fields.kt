/*
 * Holds three string properties, and data-class equality compares all three.
 */
package spice.mudra.addtools.model.api_model

data class Fields(
    val additionalProp1: String,
    val additionalProp2: String,
    val additionalProp3: String
)
