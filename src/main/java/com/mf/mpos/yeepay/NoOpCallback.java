/*
 * Implements Display with show and clear doing nothing, discarding all output.
 */
package com.mf.mpos.yeepay;

import com.mf.yeepay.mpos.support.Display;

public class NoOpCallback implements Display {
    @Override
    public void show(String s, int i) {

    }

    @Override
    public void clear() {

    }
}
