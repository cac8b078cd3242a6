/* Stand-in for the Mobile Ads SDK (not served by any registry): AdError. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * This stub takes only a message. The SDK's AdError also takes a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
