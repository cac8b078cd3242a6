package app.ui.listeners;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import com.google.android.gms.common.internal.Preconditions;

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
		GoogleSignInOptions gso = GoogleSignInOptions.D;
		new HashSet<>();
		new HashMap<>();
		Objects.requireNonNull(gso, "null reference");
		HashSet scopes = new HashSet<>(gso.p);
		boolean baseFirstFlag = gso.s;
		boolean baseSecondFlag = gso.t;
		String baseServerClientId = gso.u;
		Account baseAccount = gso.q;
		String baseExtraString = gso.v;
		Map<Integer, g.m.b.c.b.e.f.c.a> extensions = GoogleSignInOptions.x0(gso.w);
		String baseTrailingString = gso.x;
		String webClientId = activity.getString(R.string.default_web_client_id);
		Preconditions.checkNotEmpty(webClientId);
		// Fails if the defaults already name a different server client id.
		Preconditions.checkArgument(baseServerClientId == null || baseServerClientId.equals(webClientId),
				"two different server client ids provided");
		scopes.add(GoogleSignInOptions.z);
		// When one scope is present, the other is removed so both aren't requested together.
		if (scopes.contains(GoogleSignInOptions.C))
		{
			Scope scope = GoogleSignInOptions.B;
			if (scopes.contains(scope))
				scopes.remove(scope);
		}
		// Adds one more scope unless no account is set and the scope set is empty.
		if (baseAccount == null || !scopes.isEmpty())
			scopes.add(GoogleSignInOptions.A);
		// The true argument asks for an ID token, needed to build the link credential.
		GoogleSignInOptions linkOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), baseAccount, true,
				baseFirstFlag, baseSecondFlag, webClientId, baseExtraString, extensions, baseTrailingString);
		activity.loader = new g.m.b.c.b.e.f.a(activity, linkOptions);
		// The result comes back under request code 1955.
		activity.startActivityForResult(activity.loader.d(), 1955);
    }

	public GoogleLinkClickListener(EditProfileActivity activity)
	{
		this.activity = activity;
	}
}
