/*
 * Exception for a location whose accuracy exceeds the accepted threshold.
 */
package ps.utilities.location

class LocationAccuracyException(message: String = "Location accuracy is beyond acceptance threshold") :
    Exception(message)
