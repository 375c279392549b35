/*
 * Holds the outcome of a permission request: the request code, the requested permissions, an error
 * message and a status flag.
 */
package ps.module.base.activities

import androidx.annotation.Keep

@Keep
data class PermissionResult(
    @field:Keep
    val requestCode: Int,

    @field:Keep
    val permissions: Array<String>,

    @field:Keep
    val errorMessage: String,

    @field:Keep
    val status: Boolean
) {
    /**
     * A data class compares arrays by reference, so this override uses contentEquals; two results
     * with distinct but equal permission arrays are then equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionResult) return false

        return requestCode == other.requestCode &&
                permissions.contentEquals(other.permissions) &&
                errorMessage == other.errorMessage &&
                status == other.status
    }

    /**
     * Uses contentHashCode so that results which are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = requestCode
        result = 31 * result + permissions.contentHashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
