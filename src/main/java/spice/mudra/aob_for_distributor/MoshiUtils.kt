package spice.mudra.aob_for_distributor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The JSON converter the employee transaction-detail screen hands to [Utility] to read a response
 * as plain field/value data.
 */
class MoshiUtils private constructor() {

    private val gson = Gson()

    fun toMap(value: Any?): Map<String, Any?> {
        if (value == null) return emptyMap()
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        return gson.fromJson(gson.toJson(value), type) ?: emptyMap()
    }

    companion object {
        val instance: MoshiUtils by lazy { MoshiUtils() }
    }
}
