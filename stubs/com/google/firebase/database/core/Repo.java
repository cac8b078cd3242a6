/*
 * Part of the Firebase Realtime Database stand-in: the data tree of this process and its
 * listeners. Writes apply at once; listeners hear of them on the main looper, as local events.
 */
package com.google.firebase.database.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ServerValue;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

/**
 * Writes never reach a server and listeners never get onCancelled here, unlike Firebase, which
 * syncs the tree with its backend and cancels listeners on permission errors.
 */
public final class Repo {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Object root;
    private final List<EventRegistration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private long lastPushTime;
    private final int[] lastRandomChars = new int[12];

    public static String join(String path, String child) {
        StringBuilder joined = new StringBuilder();
        for (String part : (path + "/" + child).split("/")) {
            if (!part.isEmpty()) joined.append(joined.length() == 0 ? "" : "/").append(part);
        }
        return joined.toString();
    }

    private static List<String> parts(String path) {
        return path.isEmpty() ? Collections.emptyList() : Arrays.asList(path.split("/"));
    }

    public synchronized Object get(String path) {
        Object node = root;
        for (String part : parts(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    public synchronized void set(String path, Object value) {
        // ServerValue.TIMESTAMP becomes this device's clock once and stays so, unlike Firebase,
        // which shows a server-offset estimate locally and then keeps the server's own write time.
        root = with(root, parts(path), 0, resolve(value, System.currentTimeMillis()));
        for (EventRegistration registration : new ArrayList<>(registrations)) {
            dispatch(registration, get(registration.path));
        }
    }

    /** Replaces server values (the write time) and drops empty maps. */
    private static Object resolve(Object value, long now) {
        if (ServerValue.TIMESTAMP.equals(value)) return now;
        if (!(value instanceof Map)) return value;
        TreeMap<String, Object> resolved = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = resolve(entry.getValue(), now);
            if (child != null) resolved.put(String.valueOf(entry.getKey()), child);
        }
        return resolved.isEmpty() ? null : resolved;
    }

    /** A copy of node with value at the path below it; maps are never changed in place. */
    private static Object with(Object node, List<String> parts, int index, Object value) {
        if (index == parts.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        String key = parts.get(index);
        Object child = with(map.get(key), parts, index + 1, value);
        if (child == null) map.remove(key);
        else map.put(key, child);
        return map.isEmpty() ? null : map;
    }

    public synchronized void add(Object registration) {
        EventRegistration added = (EventRegistration) registration;
        registrations.add(added);
        added.last = null;
        Object now = get(added.path);
        if (added instanceof ValueEventRegistration) {
            added.last = now;
            FirebaseApp.post(() -> {
                if (registrations.contains(added)) ((ValueEventListener) added.listener).onDataChange(new DataSnapshot(key(added.path), now));
            });
        } else {
            dispatch(added, now);
        }
    }

    public synchronized void remove(Object registration) {
        registrations.remove(registration);
    }

    public void once(String path, ValueEventListener listener) {
        Object now = get(path);
        FirebaseApp.post(() -> listener.onDataChange(new DataSnapshot(key(path), now)));
    }

    private void dispatch(EventRegistration registration, Object now) {
        Object before = registration.last;
        if (Objects.equals(before, now)) return;
        registration.last = now;
        if (registration instanceof ValueEventRegistration) {
            ValueEventListener listener = (ValueEventListener) registration.listener;
            post(registration, () -> listener.onDataChange(new DataSnapshot(key(registration.path), now)));
            return;
        }
        ChildEventListener listener = (ChildEventListener) registration.listener;
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
        Map<?, ?> current = now instanceof Map ? (Map<?, ?>) now : Collections.emptyMap();
        for (Map.Entry<?, ?> entry : old.entrySet()) {
            if (!current.containsKey(entry.getKey())) {
                DataSnapshot snapshot = new DataSnapshot((String) entry.getKey(), entry.getValue());
                post(registration, () -> listener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<?, ?> entry : current.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot((String) entry.getKey(), entry.getValue());
            String previousKey = previous;
            if (!old.containsKey(entry.getKey())) {
                post(registration, () -> listener.onChildAdded(snapshot, previousKey));
            } else if (!old.get(entry.getKey()).equals(entry.getValue())) {
                post(registration, () -> listener.onChildChanged(snapshot, previousKey));
            }
            previous = (String) entry.getKey();
        }
    }

    private void post(EventRegistration registration, Runnable event) {
        FirebaseApp.post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) return;
            }
            event.run();
        });
    }

    private static String key(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** A push key: 8 characters of write time, then 12 random ones that count up within one millisecond. */
    public synchronized String push() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandomChars[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandomChars[i] == 63) lastRandomChars[i--] = 0;
            if (i >= 0) lastRandomChars[i]++;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandomChars[i]);
        return new String(key);
    }
}
