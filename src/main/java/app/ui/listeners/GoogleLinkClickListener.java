package app.ui.listeners;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/**
 * Starts a Google sign-in that requests an ID token for the web client, used to link the current
 * account.
 */
public class GoogleLinkClickListener implements View.OnClickListener
{
	public final EditProfileActivity activity;

	@Override
	public void onClick(View v)
	{
		// Disable button till it finishes
		activity.linkGoogleButton.setEnabled(false);

		// Copy the default options and add an ID token request for the web client
		GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
		Objects.requireNonNull(gso, "null reference");
		HashSet scopes = new HashSet<>(gso.scopes);
		boolean serverAuthCodeRequested = gso.serverAuthCodeRequested;
		boolean forceCodeForRefreshToken = gso.forceCodeForRefreshToken;
		String serverClientId = gso.serverClientId;
		Account account = gso.account;
		String hostedDomain = gso.hostedDomain;
		Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(gso.extensions);
		String logSessionId = gso.logSessionId;
		String webClientId = activity.getString(R.string.default_web_client_id);
		Preconditions.checkNotEmpty(webClientId);
		// Fails if the defaults already name a different server client id.
		Preconditions.checkArgument(serverClientId == null || serverClientId.equals(webClientId),
				"two different server client ids provided");
		scopes.add(GoogleSignInOptions.SCOPE_PROFILE);
		// When one scope is present, the other is removed so both aren't requested together.
		if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES))
		{
			Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
			if (scopes.contains(scope))
				scopes.remove(scope);
		}
		// Adds one more scope unless no account is set and the scope set is empty.
		if (account == null || !scopes.isEmpty())
			scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
		// The true argument asks for an ID token, needed to build the link credential.
		GoogleSignInOptions linkOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
				serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
		activity.googleSignInClient = new GoogleSignInClient(activity, linkOptions);
		// The result comes back under request code 1955.
		activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 1955);
    }

	public GoogleLinkClickListener(EditProfileActivity activity)
	{
		this.activity = activity;
	}
}
