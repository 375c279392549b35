/*
 * Wraps a RenderScript script named mean, built from the bitcode and checksum HexUtil supplies. It
 * exposes the script's invokable at slot 0 and its kernels at slots 1 and 2. accumulate runs
 * kernel 1 over a U8_4 allocation, and computeMean runs kernel 2 writing into an I32 allocation.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

public class MeanScript extends ScriptC {

    public Element rgbaElement;
    public Element intElement;

    public void reset() {
        invoke(0);
    }

    public void computeMean(Allocation aout) {
        // Element types are checked before launch, so a wrong allocation fails with
        // RSRuntimeException instead of reaching the kernel.
        if (!aout.getType().getElement().isCompatible(intElement)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        forEach(2, (Allocation) null, aout, (FieldPacker) null, (Script.LaunchOptions) null);
    }

    public void accumulate(Allocation alloc) {
        if (!alloc.getType().getElement().isCompatible(rgbaElement)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(1, alloc, null, null, null);
    }

    public MeanScript(RenderScript renderScript) {
        super(renderScript, "mean", HexUtil.getBitcode(), HexUtil.getChecksum());
        this.rgbaElement = Element.U8_4(renderScript);
        this.intElement = Element.I32(renderScript);
    }
}
