/* Stand-in for Firebase Realtime Database's DatabaseError. */
package com.google.firebase.database;

public class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
