/*
 * Shows the rel_panactivity_main layout as this activity's screen when it is created, with no
 * further logic.
 */
package com.evrevan.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evrevan.R

class PanSDKMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rel_panactivity_main)
    }
}
