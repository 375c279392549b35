package spice.mudra.utils

/**
 * A lazy initializer that returns a constant key string.
 *
 * @return A string constant representing the key for the production SDK credentials.
 */
internal object ReligProdSdkCredsInitializer : Function0<String> {
    /**
     * The fixed key "relgProdDetails"; it must match whatever wrote the entry originally.
     */
    override fun invoke(): String {
        return "relgProdDetails"
    }
}
