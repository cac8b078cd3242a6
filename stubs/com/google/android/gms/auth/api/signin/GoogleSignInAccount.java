/* Stand-in for Google Sign-In's GoogleSignInAccount. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final String idToken;

    GoogleSignInAccount(String email, String displayName, String idToken) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The SDK returns null here unless the sign-in options asked for an id token; this stub never
     * looks at the options.
     */
    public String getIdToken() {
        return idToken;
    }
}
