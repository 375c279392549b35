package spice.mudra.ekycsdk.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the eKYC SDK's authentication screens.
 */
open class BaseActivity : AppCompatActivity()
