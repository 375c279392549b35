/*
 * Model description object passed to AntiSpoofEngine.create; constructed from four ints.
 */
package com.zennetia.android.sdk.facesdk.analysis;

public final class ModelSpec {

    public ModelSpec(int zero, int one, int two, int three) {
    }
}
