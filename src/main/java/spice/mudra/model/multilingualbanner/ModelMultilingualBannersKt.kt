/*
 * Reads the cached multilingual banner JSON from default preferences and parses it into
 * ModelMultilingualBanners.
 */
@file:JvmName("ModelMultilingualBannersKt")

package spice.mudra.model.multilingualbanner

import com.google.gson.Gson
import spice.mudra.utils.defaultPrefInstance

fun fetchMultiLingualBanners(): ModelMultilingualBanners?{
    val prefs = defaultPrefInstance()
    // If defaultPrefInstance returns null, this is null and the function returns null.
    val gson = prefs?.getString("MULTI_LINGUAL_BANNERS_STATIC_RESPONSE","")
    return gson?.let { Gson().fromJson(it, ModelMultilingualBanners::class.java) }
}
