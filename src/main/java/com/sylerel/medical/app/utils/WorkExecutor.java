package com.sylerel.medical.app.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide executor with three targets: a fixed pool sized to the core count, a single disk IO
 * thread, and the main thread.
 */
public class WorkExecutor implements Executor
{
    private static final String TAG = WorkExecutor.class.getName();

    private final ExecutorService diskIO;

    private final ThreadPoolExecutor pool;

    // For Singleton instantiation
    private static volatile WorkExecutor workExecutor;

    // private constructor
    private WorkExecutor()
    {
        int numCores = Runtime.getRuntime().availableProcessors();

        diskIO = Executors.newSingleThreadExecutor();
        // Core size equals max size and the queue is unbounded, so the pool never grows past
        // numCores; extra tasks wait in the queue instead.
        pool = new ThreadPoolExecutor(numCores,    // Initial pool size
                numCores,   // Max pool size
                1L,             // Time to wait before killing extra threads
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());

        Runtime.getRuntime().addShutdownHook(new Thread(this::shutdownAndAwaitTermination));
    }

    /**
     * workExecutor is volatile, so the second null check sees a fully built instance.
     */
    public static WorkExecutor getInstance() {
        // Double check locking, sparingly synchronize expensive instantiation
        if (workExecutor == null) {
            synchronized (WorkExecutor.class) {
                if (workExecutor == null) {
                    workExecutor = new WorkExecutor();
                }
            }
        }

        return workExecutor;
    }

     public void shutdownAndAwaitTermination() {
        pool.shutdown(); // Disable new tasks from being submitted
        // Disk IO tasks are interrupted at once and queued ones are dropped. The pool gets up to
        // 60s, then another 60s after cancellation.
        diskIO.shutdownNow();

        try {
            // Wait a while for existing tasks to terminate
            if (!pool.awaitTermination(60, TimeUnit.SECONDS)) {
                pool.shutdownNow(); // Cancel currently executing tasks
                // Wait a while for tasks to respond to being cancelled
                if (!pool.awaitTermination(60, TimeUnit.SECONDS)) {
                    Log.d(TAG, () -> "Pool did not terminate");
                }
            }
        } catch (InterruptedException ie) {
            // (Re-)Cancel if current thread also interrupted
            pool.shutdownNow();
        }
    }

    @Override
    public void execute(@NonNull Runnable command)
    {
        // After shutdown this throws RejectedExecutionException.
        pool.execute(command);
    }

    public void executeIO(@NonNull Runnable command) {diskIO.execute(command);}

    public void runOnUiThread(@NonNull Runnable command) {
        // Posting always defers the command, even when the caller is already on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(command);
    }
}
