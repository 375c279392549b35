// Stand-in for com.zennetia.android.sdk.octus.decode.RangeAction: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public class RangeAction extends java.util.concurrent.RecursiveAction {
    public final int index;
    public final int start;
    public final int end;
    public final int threshold;
    public final RangeTask task;

    public RangeAction(int index, int start, int end, int threshold, RangeTask task) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.threshold = threshold;
        this.task = task;
    }

    @Override
    protected void compute() {
        if (end - start <= threshold) {
            task.accept(start, end);
        } else {
            int mid = start + (end - start) / 2;
            invokeAll(new RangeAction(index, start, mid, threshold, task),
                    new RangeAction(index, mid, end, threshold, task));
        }
    }
}
