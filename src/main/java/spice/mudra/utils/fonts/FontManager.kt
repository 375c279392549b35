/*
 * Loads five Roboto typefaces from the app's assets and keeps them in one shared object so callers
 * reuse the same Typeface instances. The init block fills every field eagerly through the private
 * setters, so the first access to FontManager needs MudraApplication's context to be available.
 * Each public getter returns the cached value and reloads from the same asset path only when its
 * field is null.
 */
package spice.mudra.utils.fonts

import android.graphics.Typeface

import spice.mudra.application.MudraApplication

/**
 * Purpose : To create instances of fonts for every requirement
 */
object FontManager
{

    // Nullable caches, one per style; a null value is what makes a getter load that font again.
    private var robotoLightFont:Typeface?
    private var robotoRegularFont:Typeface?
    private var robotoBoldFont:Typeface?
    private var robotoMediumFont:Typeface?
    private var robotoItalicFont:Typeface?

    init {
        //Initializing
        robotoLightFont = null
        robotoRegularFont = null
        robotoBoldFont = null
        robotoMediumFont = null
        robotoItalicFont = null

        // These setters run once, on first access to the object; the getters repeat the load only
        // as a fallback.
        setRobotoRegular()
        setRobotoBold()
        setRobotoMedium()
        setRobotoItalic()
        setRobotoLight()
    }

    private fun setRobotoBold()
    {
        // Asset paths are case-sensitive and mixed in style (underscore versus camel case), so
        // each setter and its getter must keep the identical path.
        robotoBoldFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/roboto_bold.ttf")
    }

    private fun setRobotoItalic()
    {
        robotoItalicFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/robotoItalic.ttf")
    }

    private fun setRobotoLight()
    {
        robotoLightFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/robotoLight.ttf")
    }

    private fun setRobotoMedium()
    {
        robotoMediumFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/roboto_medium.ttf")
    }

    private fun setRobotoRegular()
    {
        robotoRegularFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/roboto_regular.ttf")
    }

    fun getRobotoBold(): Typeface?
    {
        // Only a null field triggers loading, so after init this check normally just returns the
        // cached typeface.
        if (robotoBoldFont == null) {
            robotoBoldFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/roboto_bold.ttf")
        }

        return robotoBoldFont
    }

    fun getRobotoItalic(): Typeface?
    {
        if (robotoItalicFont == null) {
            robotoItalicFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/robotoItalic.ttf")
        }

        return robotoItalicFont
    }

    fun getRobotoLight(): Typeface?
    {
        if (robotoLightFont == null) {
            robotoLightFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/robotoLight.ttf")
        }

        return robotoLightFont
    }

    fun getRobotoMedium(): Typeface?
    {
        if (robotoMediumFont == null) {
            robotoMediumFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/roboto_medium.ttf")
        }

        return robotoMediumFont
    }

    fun getRobotoRegular(): Typeface?
    {
        if (robotoRegularFont == null) {
            robotoRegularFont = Typeface.createFromAsset(MudraApplication.getAppContext().assets, "fonts/roboto_regular.ttf")
        }

        return robotoRegularFont
    }

}
