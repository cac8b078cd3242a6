/* Stand-in for the Mobile Ads SDK (not served by any registry): the mediation adapters; there are none. */
package com.google.android.gms.internal.ads;

public class MediationAdapters {
}
