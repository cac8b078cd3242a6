/*
 * Stand-in for Google Sign-In's GoogleSignIn (not served by any registry). The account picker is
 * another app: its result intent carries the chosen account as the extras "email" and
 * "displayName" (a test or the start command supplies it). Issued id tokens are kept so the Auth
 * stand-in can check them, as Google's servers would.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleSignIn {
    private static final Map<String, GoogleSignInAccount> ISSUED = new HashMap<>();

    private GoogleSignIn() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            // 12501: the user cancelled the sign-in.
            return Tasks.forException(new ApiException(12501));
        }
        // The id token is a random UUID here, unlike the signed JWT id tokens Google issues.
        String idToken = UUID.randomUUID().toString();
        GoogleSignInAccount account = new GoogleSignInAccount(email, data.getStringExtra("displayName"), idToken);
        synchronized (ISSUED) {
            ISSUED.put(idToken, account);
        }
        return Tasks.forResult(account);
    }

    public static GoogleSignInAccount issuedAccount(String idToken) {
        synchronized (ISSUED) {
            return ISSUED.get(idToken);
        }
    }
}
