/*
 * Keeps one shared ForkJoinPool and splits an index range into RangeAction tasks on it, blocking
 * until they finish. setParallelism replaces the pool only when asked for more than one thread.
 * Otherwise it just clears parallelEnabled, which forRange does not read.
 */
package com.zennetia.android.sdk.octus.decode;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;

public class ParallelUtil {
    public static boolean parallelEnabled = true;
    public static ForkJoinPool pool = new ForkJoinPool();

    public static void setParallelism(int numThreads) {
        if (numThreads > 1) {
            parallelEnabled = true;
            pool = new ForkJoinPool(numThreads);
        } else {
            parallelEnabled = false;
        }
    }

    public static void forRange(int start, int end, RangeTask rangeTask) {
        ForkJoinPool customPool = pool;
        int numThreads = customPool.getParallelism();
        int range = end - start;
        if (range == 0) return;
        if (range < 0)
            throw new IllegalArgumentException("end must be more than start. " + start + " -> " + end);
        // This is the chunk size per task: a range of 100 on 4 threads gives 25, and fewer items
        // than threads gives 1.
        int threshold = Math.max(1, range / numThreads);
        try {
            customPool.submit(new RangeAction(-1, start, end, threshold, rangeTask)).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }
}
