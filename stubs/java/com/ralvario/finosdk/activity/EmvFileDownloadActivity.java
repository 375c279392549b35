// Stand-in for com.ralvario.finosdk.activity.EmvFileDownloadActivity, a device screen of the micro-ATM card-reader
// SDK absent from com.ralvario.finosdk. The reader is a device this build does not rebuild, so the
// screen has nothing to set up and closes at once.
package com.ralvario.finosdk.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EmvFileDownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
