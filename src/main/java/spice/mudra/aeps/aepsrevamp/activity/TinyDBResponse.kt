package spice.mudra.aeps.aepsrevamp.activity

/**
 * One value handed back through VolleyResponse.tinyDB; the balance enquiry screen receives the
 * list and reads nothing from it.
 */
class TinyDBResponse
