package com.mf.mpos.yj;

/**
 * Single-method callback taking an untyped result.
 */
public interface ResultCallback2 {
    public void onResult( Object result);
}
