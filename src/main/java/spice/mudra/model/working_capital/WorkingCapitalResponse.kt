/*
 * Carries an InitContentModel alongside the three string fields rc, rd and rs.
 */
package spice.mudra.model.working_capital

data class WorkingCapitalResponse(val initContentModel: InitContentModel,
                                  val rc: String,
                                  val rd: String,
                                  val rs: String)
