/* Stand-in for Firebase Realtime Database's FirebaseDatabase: the database of this app's process, in memory. */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.DatabaseConfig;

public class FirebaseDatabase {
    /** The configuration; frozen once the database is in use. */
    public final DatabaseConfig config = new DatabaseConfig();
    /** The data repository, null until the database is first used. */
    public Repo repo;

    public static FirebaseDatabase getInstance() {
        return FirebaseApp.getInstance().component(FirebaseDatabase.class, FirebaseDatabase::new);
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        synchronized (this) {
            if (repo == null) {
                repo = new Repo();
                config.frozen = true;
            }
        }
        return new DatabaseReference(repo, "");
    }
}
