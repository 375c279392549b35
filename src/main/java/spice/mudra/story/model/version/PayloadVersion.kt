/*
 * Carries the addaInitVersion string plus five udf string fields, all declared non-null.
 */
package spice.mudra.story.model.version

data class PayloadVersion(
							val addaInitVersion: String,
							val udf1: String,
							val udf2: String,
							val udf3: String,
							val udf4: String,
							val udf5: String
)
