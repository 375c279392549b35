/*
 * A Gson model for the campaign payload: conversion and survey flags, splash entries, dashboard
 * and product sections, and the campaign list. Lists start empty and the sections start
 * default-constructed.
 */
package spice.mudra.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignData(
    @field:SerializedName("converted")
    var converted: Int? = null,
    @field:SerializedName("survey_enabled")
    var surveyEnabled: Int? = null,
    @field:SerializedName("splash")
    var splash: ArrayList<Splash> = arrayListOf(),
    @field:SerializedName("dashbaord")
    var dashbaord: Dashbaord? = Dashbaord(),
    @field:SerializedName("product")
    var product: PRODUCT? = PRODUCT(),
    @field:SerializedName("campaigns")
    var campaigns: ArrayList<CAMPAIGN> = arrayListOf()
)
