/*
 * A fund-transfer tab screen that swaps the activity's R.id.dis_container between a move-to-bank
 * screen and a move-to-distributor flow, and highlights the chosen tile. onAttach and onCreateView
 * set the context and preferences, and initView binds the tiles. When the fragment is visible it
 * loads the bank screen, either at view creation or later through setUserVisibleHint if the
 * container is still empty. A distributor tap picks one of three fragments from two preference
 * flags. Each swap is skipped when a fragment of that type already fills the container, and every
 * swap is pushed onto the back stack.
 */
package spice.mudra.movetodistributor.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa

import `in`.calnoria.R

import spice.mudra.aeps.fragments.MoveToBankAeps
import spice.mudra.application.MudraApplication
import spice.mudra.movetodistributor.TransferBalanceFragment
import spice.mudra.utils.defPref
import spice.mudra.utils.pubsub.model.PubsubReqestModel

class MoveToFundsTransfer : Fragment(), View.OnClickListener {

    /**
     * Set in onAttach and again in onCreateView. It is cast to AppCompatActivity for fragment
     * transactions, so a host of another type makes the cast throw, and the exception is only
     * logged.
     */
    private lateinit var mContext: Context
    /**
     * Only assigned in onCreateView, and onClick reads it for the distributor flags.
     */
    private lateinit var pref: SharedPreferences
    private lateinit var llMoveToBank: LinearLayout
    private lateinit var llMoveToDistibutor: LinearLayout
    private lateinit var ivMoveToBank: ImageView
    private lateinit var ivMoveToDistibutor: ImageView
    private lateinit var tvMoveToDistibutor: TextView
    private lateinit var tvMoveToBank: TextView


    companion object {
        fun newInstance(): MoveToFundsTransfer {
            return MoveToFundsTransfer()
        }
    }

    /**
     * Runs from onCreateView after mContext and pref are set, so replaceFragment and the click
     * handlers can rely on them.
     */
    private fun initView(view: View) {
        try {
            llMoveToBank = view.findViewById(R.id.llMoveToBank)
            llMoveToDistibutor = view.findViewById(R.id.llMoveToDistibutor)
            ivMoveToBank = view.findViewById(R.id.ivMoveToBank)
            ivMoveToDistibutor = view.findViewById(R.id.ivMoveToDistibutor)
            tvMoveToDistibutor = view.findViewById(R.id.tvMoveToDistibutor)
            tvMoveToBank = view.findViewById(R.id.tvMoveToBank)

            llMoveToBank.setOnClickListener(this)
            llMoveToDistibutor.setOnClickListener(this)
            // Only loads the default bank screen if the fragment is already marked visible.
            // Otherwise setUserVisibleHint does it once the fragment becomes visible and resumed.
            if (userVisibleHint) {
                try {
                    replaceFragment(MoveToBankAeps())
                    setViewsForStates(true, false)
                    setLandEvent()
                } catch (exp: Exception) {
                    Crashlytics.logException(exp)
                }
            }
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Uses the activity's fragment manager, so the container and its back stack are shared with
     * the host activity. Every replace is added to the back stack, so Back returns to the
     * previously shown screen.
     */
    private fun replaceFragment(dummyFragment: Fragment) {
        try {
            (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.dis_container, dummyFragment)
                .addToBackStack(null).commit()
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Each flag is applied on its own. For example, (true, false) gives the bank tile its active
     * icon, blue_background text and alpha 1.0, and the distributor tile its inactive icon and
     * more_text colour.
     */
    private fun setViewsForStates(isSelectedForBank: Boolean, isSelectedForDistributor: Boolean) {
            try {
                if (isSelectedForBank) {
                    ivMoveToBank.setImageResource(R.drawable.bank_active)
                    tvMoveToBank.setTextColor(resources.getColor(R.color.blue_background))
                    tvMoveToBank.alpha = 1.0f
                }
                else {
                    ivMoveToBank.setImageResource(R.drawable.bank_inactive)
                    tvMoveToBank.setTextColor(resources.getColor(R.color.more_text))
                    tvMoveToBank.alpha = 0.57f
                }
                if (isSelectedForDistributor) {
                    ivMoveToDistibutor.setImageResource(R.drawable.distributor_active)
                    tvMoveToDistibutor.setTextColor(resources.getColor(R.color.blue_background))
                    tvMoveToDistibutor.alpha = 1.0f
                }
                else {
                    ivMoveToDistibutor.setImageResource(R.drawable.distributor_inactive)
                    tvMoveToDistibutor.setTextColor(resources.getColor(R.color.more_text))
                    tvMoveToDistibutor.alpha = 1.0f
                }
            } catch (exp: Exception) {
                Crashlytics.logException(exp)
            }
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            try {
                mContext = context
            } catch (exp: Exception) {
                Crashlytics.logException(exp)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.move_to_funds_transfer, container, false)

            try {
                // Replaces the context from onAttach with the activity. requireActivity throws if
                // the fragment is detached, and that exception is caught and logged below.
                mContext = requireActivity()
                pref = PreferenceManager.getDefaultSharedPreferences(mContext)
                initView(view)
            } catch (exp: Exception) {
                Crashlytics.logException(exp)
            }
            return view
        }

        override fun onClick(v: View?) {

            try {
                // Read before any swap, so a repeated tap on the tile already shown does not push
                // a duplicate screen onto the back stack.
                val currentFragment: Fragment? = (mContext as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.dis_container)

                if (v === llMoveToBank) {
                    MudraApplication.setGoogleEvent(
                        MoveToFundsTransfer::class.java.simpleName + "- Move to bank AEPS",
                        "clicked",
                        "Move to bank AEPS"
                    )
                    // The landing event and its preference reset run on every bank tap, even when
                    // the bank screen is already showing.
                    setLandEvent()
                    if (currentFragment !is MoveToBankAeps) {
                        try {
                            TordaZa.logEvent("MoveToFundsTransfer MoveToBankAeps Called")
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                        }
                        replaceFragment(MoveToBankAeps())
                    }
                    setViewsForStates(true, false)
                } else if (v === llMoveToDistibutor) {
                    MudraApplication.setGoogleEvent(
                        MoveToFundsTransfer::class.java.simpleName + "- Move to distributor AEPS",
                        "clicked",
                        "Move to distributor AEPS"
                    )
                    // Both flags default to "" and are compared case-insensitively. If visibility
                    // is "Y" and acceptance is "y", TransferBalanceFragment is shown. If
                    // visibility is "y" and acceptance is "n" or missing, MoveToDistributorIntro
                    // is shown. If visibility is anything other than "y", NoServiceFragment is
                    // shown.
                    if (pref.getString("retailer_tile_visibility","").equals("y",true)) {
                        if (pref.getString("retailer_tc_acceptance","").equals("y",true)) {
                            if (currentFragment !is TransferBalanceFragment) {
                                try {
                                    TordaZa.logEvent("MoveToFundsTransfer TransferBalanceFragment Called")
                                } catch (exp: Exception) {
                                    exp.printStackTrace()
                                }
                                replaceFragment(TransferBalanceFragment())
                            }
                        } else {
                            if (currentFragment !is MoveToDistributorIntro) {
                                try {
                                    TordaZa.logEvent("MoveToFundsTransfer MoveToDistributorIntro Called")
                                } catch (exp:Exception) {
                                    exp.printStackTrace()
                                }
                                replaceFragment(MoveToDistributorIntro())
                            }
                        }
                    } else {
                        if (currentFragment !is NoServiceFragment) {
                            try {
                            TordaZa.logEvent("MoveToFundsTransfer NoServiceFragment Called")
                            } catch (exp:Exception) {
                                exp.printStackTrace()
                            }
                            replaceFragment(NoServiceFragment())
                        }
                    }
                    // Highlights the distributor tile whichever of the three screens was chosen,
                    // including when no swap happened.
                    setViewsForStates(false, true)
                }
            } catch (exp: Exception) {
                Crashlytics.logException(exp)
            }
    }
    /**
     * Stores the landing time in milliseconds and clears isTxnDone through two separate
     * asynchronous apply calls. It then publishes an event named after the m2b_tag string with
     * "Landed" appended, using this class's simple name as the screen.
     */
    fun setLandEvent(){
        defPref(this@MoveToFundsTransfer).edit().putLong("service_land_time", System.currentTimeMillis()).apply()
        defPref(this@MoveToFundsTransfer).edit().putBoolean("isTxnDone", false).apply()
        val event = resources.getString(R.string.m2b_tag)+ "Landed"
        val screenName = MoveToFundsTransfer::class.java.simpleName
        MudraApplication.setEventView(PubsubReqestModel(event,"Clicked",screenName))
    }
    /**
     * Handles the fragment becoming visible after its view exists, as when a pager switches to
     * this page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            try {
                // The default bank screen is loaded only when the container is empty, so returning
                // to this tab keeps whichever screen the user last chose.
                if ((mContext as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.dis_container) == null) {
                    replaceFragment(MoveToBankAeps())
                    setViewsForStates(true, false)
                    setLandEvent()
                }
            } catch (exp: Exception) {
                Crashlytics.logException(exp)
            }

        }
    }
}
