/* Stand-in for Firebase Storage's OnProgressListener. */
package com.google.firebase.storage;

public interface OnProgressListener {
    /**
     * Not generic, unlike the library's listener, which is typed by its snapshot.
     */
    void onProgress(Object snapshot);
}
