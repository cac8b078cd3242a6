/* Stand-in for Firebase Realtime Database's DatabaseConfig. */
package com.google.firebase.database.core;

public class DatabaseConfig {
    /** Persistence enabled. */
    public boolean persistenceEnabled;
    /** Frozen: the database is in use. */
    public boolean frozen;
}
