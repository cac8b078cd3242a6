/* Stand-in for Firebase Storage's task scheduler: storage work runs on the main looper. */
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class StorageTaskScheduler {
    public static final Executor EXECUTOR = TaskExecutors.MAIN_THREAD;
}
