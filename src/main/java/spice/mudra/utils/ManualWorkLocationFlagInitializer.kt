package spice.mudra.utils

/**
 * A lazy initializer that returns a constant key string.
 *
 * @return A string constant representing the key for the manual work location flag.
 */
internal object ManualWorkLocationFlagInitializer : Function0<String> {
    /**
     * Returns the same key on every call, so every caller reads and writes the same stored entry.
     */
    override fun invoke(): String {
        return "manualWorklocationFlag"

    }
}
