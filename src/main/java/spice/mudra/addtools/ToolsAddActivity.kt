/*
 * Hosts the flow for creating or editing a message broadcast in a single fragment container.
 * onCreate picks the first fragment from the "isedit" extra. In edit mode it is an edit fragment
 * filled with the serialized Adds record; otherwise it is the list fragment for a new broadcast,
 * and an analytics event is logged either way. changeTitle sets the toolbar title from a step
 * number. onBackPressed closes the whole activity once the container holds FragmentSuccess;
 * otherwise it restores the create title and goes back normally.
 */
package spice.mudra.addtools

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNewAddMainTooolsBinding

import com.example.myapplication.addtools.AddToolsEditFragment

import spice.mudra.addtools.model.api_model.broadcast_config.Adds
import spice.mudra.application.MudraApplication

class ToolsAddActivity : AppCompatActivity() {
    private var _binding: ActivityNewAddMainTooolsBinding? = null
    private val binding get() = _binding!!
    /**
     * Types 0 and 1 each set a title; any other value hides the whole toolbar.
     */
    fun changeTitle(type: Int) {
        try {
            when (type) {
                0 -> {
                    binding.toolbar.titleText.text = getString(R.string.select_customer_target_base)
                }
                1 -> {
                    binding.toolbar.titleText.text = getString(R.string.create_new_message_tools)
                }
                else -> {
                    binding.toolbar.root.visibility = View.GONE
                }
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        try {
            var mSupportFragmentManager = supportFragmentManager
            // Only the fragment currently in R.id.container decides how back behaves.
            val currentFragment = mSupportFragmentManager?.findFragmentById(R.id.container)
            // From the success screen, back leaves the activity instead of returning to earlier
            // steps.
            if(currentFragment is FragmentSuccess) {
                finish()
            }else{
                // The title is reset before the default back handling pops the back stack or, if
                // it is empty, finishes the activity.
                binding.toolbar.titleText.text = getString(R.string.create_new_message_tools)
                super.onBackPressed()
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityNewAddMainTooolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if(intent!= null){
            // A missing extra falls back to false, which leads to the new-broadcast list.
            val isEdit = intent?.getBooleanExtra("isedit",false)?:false
            var mSupportFragmentManager = supportFragmentManager
            var mFragmentTransaction = mSupportFragmentManager?.beginTransaction()
            if(isEdit){
                try {
                    MudraApplication.setGoogleEventConsumer(
                        "Edit exiting Broadcast",
                        "Landed",
                        "Edit exiting Broadcast"
                    )
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
                try {
                    // If "data" is absent or not an Adds, the cast throws; the exception is logged
                    // and no fragment is placed in the container.
                    val data: Adds = intent?.getSerializableExtra("data") as Adds
                    val addEditFragment = AddToolsEditFragment()
                    val bundle = Bundle()
                    // The arguments tell the edit fragment it is editing, with type 1, and pass
                    // the record under "add".
                    bundle.putBoolean("isedit", true)
                    bundle.putInt("type", 1)
                    bundle.putSerializable("add",data)
                    addEditFragment.arguments = bundle
                    mFragmentTransaction?.replace(R.id.container,
                        addEditFragment)
                    // commitAllowingStateLoss commits even after the activity state was saved,
                    // where commit would throw.
                    mFragmentTransaction?.commitAllowingStateLoss()
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }else{
                try {
                    MudraApplication.setGoogleEventConsumer(
                        "New Broadcast List",
                        "Landed",
                        "New Broadcast List"
                    )
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
                try {
                    val addFragment = AddToolsListFragment()
                    mFragmentTransaction?.replace(R.id.container,
                        addFragment)
                    mFragmentTransaction?.commitAllowingStateLoss()
                }catch (e:Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }else {
            // Without an intent, the screen behaves like the non-edit branch: the same event and
            // the list fragment.
            try {
                MudraApplication.setGoogleEventConsumer(
                    "New Broadcast List",
                    "Landed",
                    "New Broadcast List"
                )
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
            try {
                var mSupportFragmentManager = supportFragmentManager
                var mFragmentTransaction = mSupportFragmentManager?.beginTransaction()
                val addFragment = AddToolsListFragment()
                mFragmentTransaction?.replace(R.id.container,
                    addFragment)
                mFragmentTransaction?.commitAllowingStateLoss()
            }catch (e:Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // The toolbar back arrow goes through the same FragmentSuccess check as the system back
        // button.
        binding.toolbar.backArrow.setOnClickListener {
            onBackPressed()
        }
    }

}
