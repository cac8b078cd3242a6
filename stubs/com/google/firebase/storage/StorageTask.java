/*
 * Stand-in for Firebase Storage's StorageTask: a Task of its snapshot that copies
 * bytes on the main looper and reports progress on the way.
 */
package com.google.firebase.storage;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completes a Task through a private TaskCompletionSource once start posts transfer; every Task
 * method forwards to that inner task, and write reports progress exactly twice, at the midpoint
 * and at the end.
 */
public abstract class StorageTask<R> extends Task<R> {
    private final TaskCompletionSource<R> source = new TaskCompletionSource<>();
    /** The progress listeners. */
    final Listeners onProgressListenerManager = new Listeners();
    /** Total bytes of an upload. */
    long totalByteCount = -1;

    public StorageTask<R> addOnProgressListener(OnProgressListener listener) {
        onProgressListenerManager.addListener(null, null, listener);
        return this;
    }

    public StorageTask<R> addOnProgressListener(Activity activity, OnProgressListener listener) {
        onProgressListenerManager.addListener(activity, null, listener);
        return this;
    }

    /** Copies the bytes; returns the snapshot to complete with. */
    abstract R transfer() throws Exception;

    void start() {
        FirebaseApp.post(() -> {
            try {
                source.setResult(transfer());
            } catch (Exception e) {
                source.setException(e);
            }
        });
    }

    static byte[] read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            input.transferTo(bytes);
            return bytes.toByteArray();
        }
    }

    /** Writes in two halves, telling the listeners of each. */
    void write(byte[] bytes, OutputStream out, java.util.function.LongFunction<Object> snapshot) throws Exception {
        try (OutputStream output = out) {
            int half = bytes.length / 2;
            output.write(bytes, 0, half);
            onProgressListenerManager.progress(snapshot.apply(half));
            output.write(bytes, half, bytes.length - half);
            onProgressListenerManager.progress(snapshot.apply(bytes.length));
        }
    }

    public final class Listeners {
        private final List<OnProgressListener> listeners = new ArrayList<>();

        /**
         * This stub ignores activity and executor, so listeners run on the thread calling progress
         * and are never removed; Firebase drops an activity-scoped listener when the activity
         * stops.
         */
        public void addListener(Activity activity, Executor executor, OnProgressListener listener) {
            listeners.add(listener);
        }

        void progress(Object snapshot) {
            for (OnProgressListener listener : new ArrayList<>(listeners)) listener.onProgress(snapshot);
        }
    }

    /** An upload's snapshot: bytes sent so far, and the task. */
    public static class SnapshotBase {
        private final long bytesTransferred;
        private final StorageTask<?> task;

        SnapshotBase(StorageTask<?> task, long bytes) {
            this.task = task;
            bytesTransferred = bytes;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return task.totalByteCount;
        }
    }

    private Task<R> task() {
        return source.getTask();
    }

    @Override public boolean isComplete() { return task().isComplete(); }
    @Override public boolean isSuccessful() { return task().isSuccessful(); }
    @Override public boolean isCanceled() { return task().isCanceled(); }
    @Override public R getResult() { return task().getResult(); }
    @Override public <X extends Throwable> R getResult(@NonNull Class<X> type) throws X { return task().getResult(type); }
    @Override public Exception getException() { return task().getException(); }
    /**
     * Returns the inner Task rather than this StorageTask as Firebase does, so
     * addOnProgressListener cannot be chained after it.
     */
    @NonNull @Override public Task<R> addOnSuccessListener(@NonNull OnSuccessListener<? super R> l) { return task().addOnSuccessListener(l); }
    @NonNull @Override public Task<R> addOnSuccessListener(@NonNull Executor e, @NonNull OnSuccessListener<? super R> l) { return task().addOnSuccessListener(e, l); }
    @NonNull @Override public Task<R> addOnSuccessListener(@NonNull Activity a, @NonNull OnSuccessListener<? super R> l) { return task().addOnSuccessListener(a, l); }
    @NonNull @Override public Task<R> addOnFailureListener(@NonNull OnFailureListener l) { return task().addOnFailureListener(l); }
    @NonNull @Override public Task<R> addOnFailureListener(@NonNull Executor e, @NonNull OnFailureListener l) { return task().addOnFailureListener(e, l); }
    @NonNull @Override public Task<R> addOnFailureListener(@NonNull Activity a, @NonNull OnFailureListener l) { return task().addOnFailureListener(a, l); }
    @NonNull @Override public Task<R> addOnCompleteListener(@NonNull OnCompleteListener<R> l) { return task().addOnCompleteListener(l); }
    @NonNull @Override public Task<R> addOnCompleteListener(@NonNull Executor e, @NonNull OnCompleteListener<R> l) { return task().addOnCompleteListener(e, l); }
    @NonNull @Override public Task<R> addOnCompleteListener(@NonNull Activity a, @NonNull OnCompleteListener<R> l) { return task().addOnCompleteListener(a, l); }
    @NonNull @Override public Task<R> addOnCanceledListener(@NonNull OnCanceledListener l) { return task().addOnCanceledListener(l); }
    @NonNull @Override public <C> Task<C> continueWith(@NonNull Continuation<R, C> c) { return task().continueWith(c); }
    @NonNull @Override public <C> Task<C> continueWithTask(@NonNull Continuation<R, Task<C>> c) { return task().continueWithTask(c); }
}
