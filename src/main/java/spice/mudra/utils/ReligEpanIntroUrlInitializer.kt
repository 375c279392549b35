package spice.mudra.utils

/**
 * A lazy initializer that returns a constant key string.
 *
 * @return A string constant representing the key for ePAN related details.
 */
internal object ReligEpanIntroUrlInitializer : Function0<String> {
    /**
     * The fixed key "Epanstatic"; changing it orphans any value already stored under the old key.
     */
    override fun invoke(): String {
        return "Epanstatic"
        }
}
