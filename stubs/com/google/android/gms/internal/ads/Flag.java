/* Stand-in for the Mobile Ads SDK (not served by any registry): one flag. */
package com.google.android.gms.internal.ads;

public class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
