/*
 * Wraps a mutable certificate list with five untyped udf fields.
 */
package spice.mudra.settingtds_more.model

data class Payload(
    val certificates: MutableList<Certificate>,
    val udf1: Any,
    val udf2: Any,
    val udf3: Any,
    val udf4: Any,
    val udf5: Any
)
