/*
 * Names the two location provider kinds, FUSED and LEGACY.
 */
package ps.utilities.location

enum class LocationProviderType {
    FUSED,
    LEGACY
}
