/*
 * Stand-in for Firebase's CustomClassMapper: turns model objects (public fields,
 * setters) into plain values and back. Plain values are Maps, Longs, Doubles, Booleans, Strings and
 * Dates.
 */
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class CustomClassMapper {

    /** A plain value for a model object or value; null fields are left out. */
    public static Object convertToPlainJavaTypes(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date) {
            return value;
        }
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        // Any other Number becomes a long here, where Firebase rejects number types other than
        // int, long, float and double.
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = convertToPlainJavaTypes(entry.getValue());
                // Keys are turned into strings, where Firebase rejects maps with non-string keys.
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map;
        }
        // Only public fields are read, where Firebase also reads public getters and honours
        // @Exclude.
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                Object child = convertToPlainJavaTypes(field.get(value));
                if (child != null) map.put(field.getName(), child);
            } catch (IllegalAccessException e) {
                throw new DatabaseException(e.toString());
            }
        }
        return map;
    }

    /** The stored value as the given class; null when nothing is stored. */
    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null) return null;
        if (type == Object.class || type.isInstance(value) && !(value instanceof Map)) return (T) value;
        if (value instanceof Number) {
            Number number = (Number) value;
            // A long outside int range is truncated here, where Firebase throws.
            if (type == Integer.class || type == int.class) return (T) Integer.valueOf(number.intValue());
            if (type == Long.class || type == long.class) return (T) Long.valueOf(number.longValue());
            if (type == Double.class || type == double.class) return (T) Double.valueOf(number.doubleValue());
            if (type == Date.class) return (T) new Date(number.longValue());
        }
        if (type == Map.class && value instanceof Map) return (T) value;
        if (!(value instanceof Map) || type.isPrimitive() || type.getName().startsWith("java.")) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String name = String.valueOf(entry.getKey());
                Field field;
                try {
                    field = type.getField(name);
                } catch (NoSuchFieldException e) {
                    // Unknown keys are skipped silently, where Firebase logs a warning for each.
                    continue;
                }
                Object converted = convertToCustomClass(entry.getValue(), field.getType());
                Method setter = setter(type, name, field.getType());
                if (setter != null) setter.invoke(object, converted);
                else field.set(object, converted);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object: " + e);
        }
    }

    private static Method setter(Class<?> type, String name, Class<?> fieldType) {
        try {
            return type.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), fieldType);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
