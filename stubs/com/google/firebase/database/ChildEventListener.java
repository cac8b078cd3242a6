/* Stand-in for Firebase Realtime Database's ChildEventListener. */
package com.google.firebase.database;

public interface ChildEventListener {
    void onCancelled(DatabaseError error);

    /** A child changed. */
    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    /** A child was added. */
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    /** A child moved. */
    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    /** A child was removed. */
    void onChildRemoved(DataSnapshot snapshot);
}
