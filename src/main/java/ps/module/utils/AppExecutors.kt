package ps.module.utils

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 */
@Keep
class AppExecutors
    (// The thread pool executor for disk I/O operations
    private val diskIO: Executor,
     // The thread pool executor for network request
    private val networkIO: Executor,
     // The main thread executor for UI notifications
    private val mainThread: Executor
) {
    /**
     * Creates a new instance of [AppExecutors].
     */
    constructor() : this(
        Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(THREAD_COUNT),
        MainThreadExecutor()
    )

    // A single-thread executor by default, so disk tasks run one at a time in submission order.
    fun diskIO(): Executor = diskIO

    fun mainThread(): Executor = mainThread

    // By default a fixed pool of THREAD_COUNT threads, so at most ten network tasks run at once
    // and extra ones queue.
    fun networkIO(): Executor = networkIO

    private class MainThreadExecutor : Executor {
        private val mainHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posts to the main looper, so the command runs later even when execute is called on
            // the main thread.
            mainHandler.post(command)
        }
    }

    companion object {
        // Number of threads in the thread pool
        private const val THREAD_COUNT = 10
    }
}
