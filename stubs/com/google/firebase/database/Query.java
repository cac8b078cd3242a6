/* Stand-in for Firebase Realtime Database's Query: listens at one path. */
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.ValueEventRegistration;

public class Query {
    public final Repo repo;
    final String path;

    Query(Repo repo, String path) {
        this.repo = repo;
        this.path = path;
    }

    /** Reads the value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.once(path, listener);
    }

    /** Listens to the value until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addEventRegistration(new ValueEventRegistration(repo, listener, path));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        removeEventRegistration(new ValueEventRegistration(repo, listener, path));
    }

    /** Listens to the children until removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        addEventRegistration(new ChildEventRegistration(repo, listener, path));
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        removeEventRegistration(new ChildEventRegistration(repo, listener, path));
    }

    private void addEventRegistration(Object registration) {
        repo.add(registration);
    }

    private void removeEventRegistration(Object registration) {
        repo.remove(registration);
    }

    /** Keeps the path synced; everything is local here. */
    public void keepSynced(boolean keepSynced) {
    }
}
