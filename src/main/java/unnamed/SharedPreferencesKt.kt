/*
 * Extension functions that copy, write or clear SharedPreferences entries. putAnyValue picks the
 * typed setter from the value's runtime type.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.copyTo(dest: SharedPreferences) {
    // copy all key-value pairs from this preferences file to dest
    val currentSP = this
    val dstSP = dest
    // Each entry is written in its own edit and apply, not in one batch.
    currentSP.all.entries.forEach { pair ->
        val k = pair.key
        val v = pair.value
        dstSP.putAnyValue(k, v)
    }
}

fun SharedPreferences.putAnyValue(key: String?, value: Any?) {
    // The pattern String? also matches null, so a null value goes to putString(key, null), which
    // removes the key. Values of other types, such as string sets, fall to else and are not
    // written.
    when (value) {
        is String?->edit(){putString(key,value)}
        is Int->edit{putInt(key, value)}
        is Boolean->edit{putBoolean(key,value)}
        is Float->edit{putFloat(key,value)}
        is Long->edit{putLong(key,value)}
        else->{}
    }
}

fun SharedPreferences.clearAll() {
    this.edit {
        clear()
    }
}
