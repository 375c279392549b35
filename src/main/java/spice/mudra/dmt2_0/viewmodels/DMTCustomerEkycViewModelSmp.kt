/*
 * One shared MutableStateFlow of String, created lazily with a fixed starting text.
 */
package spice.mudra.dmt2_0.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow

val smp: MutableStateFlow<String> by lazy { MutableStateFlow("Hello state flow") }
