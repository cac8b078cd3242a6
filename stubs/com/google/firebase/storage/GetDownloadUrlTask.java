/* Stand-in for Firebase Storage's get-download-URL step: a URI that opens the stored bytes. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;

public class GetDownloadUrlTask implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<Uri> source;

    public GetDownloadUrlTask(StorageReference reference, TaskCompletionSource<Uri> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        // Gives a local file URI, where Firebase Storage gives an HTTPS download URL.
        if (reference.file().isFile()) source.setResult(Uri.fromFile(reference.file()));
        else source.setException(new FileNotFoundException("Object does not exist at location: " + reference.path));
    }
}
