/*
 * Parses "flag|count" text, so "Y|6" means enabled with 6 items. A null text means "N|8".
 */
@file:JvmName("AdapterDDashTileKt")

package spice.mudra.dynamicDash.adapters

fun isExpandFeatureEnable(expFeature: String?) =
    (expFeature?.split("|") ?: "N|8".split("|")).getOrNull(
        0
    ).equals("Y", true)

fun showItemCount(expFeature: String?) =
    (expFeature?.split("|") ?: "N|8".split("|")).getOrNull(1)?.toInt() ?: 8
