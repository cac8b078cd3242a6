/* Stand-in for Google Sign-In's GoogleSignInClient (minified name). */
package g.m.b.c.b.e.f;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a {
    private final GoogleSignInOptions options;

    public a(Context context, GoogleSignInOptions options) {
        this.options = options;
    }

    /** The intent that opens the account picker. */
    public Intent d() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("serverClientId", options.u);
    }
}
