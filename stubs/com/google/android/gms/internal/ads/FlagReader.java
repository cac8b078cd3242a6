/* Stand-in for the Mobile Ads SDK (not served by any registry): reads a flag. */
package com.google.android.gms.internal.ads;

public class FlagReader {
    public static <T> T read(Flag<T> flag) {
        return flag.value;
    }
}
