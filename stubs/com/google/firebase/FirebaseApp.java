/*
 * Stand-in for Firebase's app object (no registry serves Firebase). One app per application
 * process: when Android starts a new Application, every backend stand-in starts empty again, as a
 * fresh process would. It also runs the stand-ins' tasks on the main looper.
 */
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseApp {

    private static FirebaseApp current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * Makes an app on demand; Firebase's own getInstance throws IllegalStateException when no
     * default app was initialized.
     */
    public static synchronized FirebaseApp getInstance() {
        Application application = ActivityThread.currentApplication();
        if (current == null || current.context != application) {
            current = new FirebaseApp(application);
        }
        return current;
    }

    /** The app's single instance of a backend service, made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T component(Class<T> type, Callable<T> factory) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            components.put(type, component);
        }
        return (T) component;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs work on the main looper and completes the returned task with its result or failure. */
    public static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
