/* Stand-in for Google Sign-In's GoogleSignInOptions, with the minified field names the code reads. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope z = new Scope("profile");
    public static final Scope A = new Scope("email");
    public static final Scope B = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope C = new Scope("https://www.googleapis.com/auth/games");
    /** The default sign-in options. */
    public static final GoogleSignInOptions D = new GoogleSignInOptions(3, new ArrayList<>(List.of(new Scope("openid"))),
            null, false, false, false, null, null, new HashMap<>(), null);

    /** Scopes, account, id token wanted, two more request flags, server client id, hosted domain, extensions, log session. */
    public final ArrayList<Scope> p;
    public final Account q;
    public final boolean r;
    public final boolean s;
    public final boolean t;
    public final String u;
    public final String v;
    public final ArrayList<g.m.b.c.b.e.f.c.a> w;
    public final String x;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain,
                               Map<Integer, g.m.b.c.b.e.f.c.a> extensions, String logSessionId) {
        p = scopes;
        q = account;
        r = idTokenRequested;
        s = serverAuthCodeRequested;
        t = forceCodeForRefreshToken;
        u = serverClientId;
        v = hostedDomain;
        w = new ArrayList<>(extensions.values());
        x = logSessionId;
    }

    /** The extensions by type. */
    public static Map<Integer, g.m.b.c.b.e.f.c.a> x0(List<g.m.b.c.b.e.f.c.a> extensions) {
        Map<Integer, g.m.b.c.b.e.f.c.a> byType = new HashMap<>();
        if (extensions != null) {
            for (g.m.b.c.b.e.f.c.a extension : extensions) byType.put(extension.type, extension);
        }
        return byType;
    }
}
