/* Stand-in for Firebase Realtime Database's DataSnapshot. */
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** Maps, Longs, Doubles, Booleans and Strings; null when nothing is stored. */
    public Object getValue() {
        return value;
    }

    /** The value as the given class; null when nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(value, valueType);
    }
}
