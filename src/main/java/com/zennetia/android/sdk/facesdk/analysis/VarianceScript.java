/*
 * Wraps a RenderScript script named variance, built from VarianceScriptData, with invokables at
 * slots 0 and 1 and kernels at slots 1 and 2. Slot numbers differ from MeanScript: here reset is
 * invokable 1 and setMean is invokable 0. Both kernel wrappers check the allocation's element type
 * and throw RSRuntimeException on a mismatch.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

public class VarianceScript extends ScriptC {
    public Element rgbaElement;
    public Element intElement;

    public void reset() {
        invoke(1);
    }

    public void accumulate(Allocation allocation) {
        if (!allocation.getType().getElement().isCompatible(rgbaElement)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(1, allocation, null, null, null);
    }

    /**
     * Packs the value as one 32-bit int into a 4-byte FieldPacker, the argument layout invokable 0
     * receives.
     */
    public void setMean(int i) {
        FieldPacker fieldPacker = new FieldPacker(4);
        fieldPacker.addI32(i);
        invoke(0, fieldPacker);
    }

    /**
     * Kernel 2 is launched output-only, writing into the given I32 allocation with no input
     * allocation.
     */
    public void computeVariance(Allocation allocation) {
        if (!allocation.getType().getElement().isCompatible(intElement)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        forEach(2, (Allocation) null, allocation, (FieldPacker) null, (Script.LaunchOptions) null);
    }

    public VarianceScript(RenderScript renderScript) {
        super(renderScript, "variance", VarianceScriptData.getBitcode(), VarianceScriptData.getChecksum());
        this.rgbaElement = Element.U8_4(renderScript);
        this.intElement = Element.I32(renderScript);
    }
}
