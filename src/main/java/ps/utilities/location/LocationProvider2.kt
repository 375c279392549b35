package ps.utilities.location

/**
 * Selects which location source supplies updates.
 */
enum class LocationProvider2 {
    FUSED,
    LEGACY
}
