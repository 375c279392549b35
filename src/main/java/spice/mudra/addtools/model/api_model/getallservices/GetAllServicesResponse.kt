/*
 * Subclasses ArrayList of Adds with no added members, so it behaves exactly as that list.
 */
package spice.mudra.addtools.model.api_model.getallservices

import spice.mudra.addtools.model.api_model.broadcast_config.Adds

class GetAllServicesResponse : ArrayList<Adds>()
