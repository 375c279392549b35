package spice.mudra.fragment

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import spice.mudra.LockDown.AddaPollCallBack

/*
 * What the milestone "view more" links of the earnings charts (MpChartDayFragment) read: the saved
 * app settings (the page URL of each service, the signed-in community user, the earning services
 * with the screen each opens), the community login check and the service screens' class paths.
 * Written from those callers. Nothing in this program saves these settings, so they start empty
 * and a link finds no page to open.
 */

/** The saved app settings the links read; never null, as the links read it with !!. */
val savedAppSettings: SavedAppSettings? = SavedAppSettings()

class SavedAppSettings {
    /** The app model with the page URL of each service; null until one is saved. */
    val savedAPPModel: SavedAppModel? = null
    val userModel: CommunityUserModel = CommunityUserModel()
    val earningServices: EarningServiceList = EarningServiceList()
}

class SavedAppModel(val urls: HashMap<String, String> = HashMap())

/** The community user; userData is null while nobody is signed in. */
class CommunityUserModel(val userData: Any? = null)

class EarningServiceList(val items: ArrayList<EarningServiceItem> = ArrayList())

/** An earning service and the screen (a class path) its link opens. */
class EarningServiceItem(val name: String, val nav_link: String)

/** The screen waiting for the community login before it opens a link. */
var addaPollCallBack: AddaPollCallBack? = null

/** The community login check the links run before a page that needs a signed-in user. */
class CommonUtil {

    fun setAddAPollCallBack(callBack: AddaPollCallBack?) {
        addaPollCallBack = callBack
    }

    /** Asks the agent to sign in to the community first; the waiting screen opens nothing yet. */
    fun checkUserLogin(activity: Activity?) {
        activity?.let { Toast.makeText(it, "Please sign in to the community first", Toast.LENGTH_SHORT).show() }
    }
}

object DashboardUtils {
    /** The class path of the screen a service's nav link names. */
    @JvmStatic
    fun getServiceClassPath(navLink: String): String = navLink
}

/** Tells the agent why a link can't open. */
fun Fragment.showErrorLoading(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

/**
 * The screen a milestone offer's "view more" opens from the weekly and monthly charts: the
 * earnings dashboard.
 */
typealias DashboardEarnMoneyActivity = spice.mudra.activity.EarningDashboardActivity

/** Screen change animations. */
class Utility {

    /**
     * The animation of the screen change just started from activity: a fade when fade is set,
     * else a slide (back: from the left, else from the right; up is kept for the callers' form).
     */
    fun onActivityTransition(activity: Activity, back: Boolean, up: Boolean, fade: Boolean) {
        when {
            fade -> activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            back -> activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            else -> activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out)
        }
    }
}
