/*
 * Exception signalling that location data could not be obtained.
 */
package ps.utilities.location

class LocationUnavailableException(message: String = "Location data unavailable") :
    Exception(message)
