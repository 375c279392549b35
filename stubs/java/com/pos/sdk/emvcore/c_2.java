// Stand-in for com.pos.sdk.emvcore.c_2, a class of the POS terminal SDK absent from com.pos.sdk
// (its names are the library's own short names): the terminal's EMV kernel, which takes the PIN
// entry outcome. The kernel is a device this build does not rebuild; the outcome is kept.
package com.pos.sdk.emvcore;

import android.os.Bundle;

public class c_2 {
    private Bundle lastResult;

    /** Hands the PIN entry outcome to the kernel. */
    public void x(Bundle result) {
        lastResult = result;
    }
}
