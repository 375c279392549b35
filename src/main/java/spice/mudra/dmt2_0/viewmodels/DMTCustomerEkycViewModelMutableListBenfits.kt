/*
 * Read once from DmtConstants.getStaticBenefitsOfEkyc() on first access and then cached; it may be
 * null.
 */
package spice.mudra.dmt2_0.viewmodels

import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent

val mutableListBenfits: List<ModelDMTStaticContent.Payload.Benefit>? by lazy { DmtConstants.getStaticBenefitsOfEkyc() }
