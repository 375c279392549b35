// Stand-in for com.ralvario.finosdk.activity.MainTransactionActivity, the micro-ATM SDK's card
// transaction screen, absent from com.ralvario.finosdk. The card reader it drives is a device this
// build does not rebuild: with no reader attached, the screen returns at once with the SDK's error
// extra ("ErrorDtls"), which the app's result handling reads.
package com.ralvario.finosdk.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainTransactionActivity extends AppCompatActivity {
    /** The line under the title of the SDK's summary screen. */
    public CharSequence subtitle = "";
    /** Seconds after which the SDK's summary screen closes by itself. */
    public int autoFinishSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoFinishSeconds = getIntent().getIntExtra("ReturnTime", 0);
        setResult(RESULT_OK, new Intent().putExtra("ErrorDtls", "Card reader not connected"));
        finish();
    }
}
