/*
 * Single-method callback that receives one result object.
 */
package com.mf.mpos.yj;

public interface AsyncResultCallback {
    public void onResult( Object result);
}
