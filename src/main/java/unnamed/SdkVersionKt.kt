@file:JvmName("SdkVersionKt")

package unnamed

import android.os.Build

/**
 * True when the device runs this Android API level or a later one.
 */
fun isSdkAtLeast(version: Int): Boolean = Build.VERSION.SDK_INT >= version
