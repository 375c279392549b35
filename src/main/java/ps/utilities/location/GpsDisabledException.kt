/*
 * Exception signalling that device GPS is off, default message supplied.
 */
package ps.utilities.location

class GpsDisabledException(message: String = "Please turn on device GPS") : Exception(message)
