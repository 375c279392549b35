/*
 * Inflates its view binding in onCreate and shows the binding's root as the content view; onResume
 * only calls the superclass.
 */
package com.normevik.umangwebview.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.normevik.umangwebview.databinding.ActivityBarCodeScannerBinding;

/**
 * Activity for the bar code scanner
 *
 */
public class BarCodeScannerActivity extends AppCompatActivity {


    /**
     * Set in onCreate, so it is null until that callback runs.
     */
    private ActivityBarCodeScannerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBarCodeScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
