/*
 * An empty AppCompatActivity subclass whose onCreate only calls the superclass implementation.
 */
package spice.mudra.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PrinterBase extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
