package app.ui.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.navigation.NavigationView;
import com.valdaro.strangerchat.CommunicateActivity;
import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/**
 * The drawer's items: edit profile, help, bug report, and linking a guest account to Google.
 */
public class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public NavigationListener(HomeActivity activity) {this.activity=activity;}

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_edit_profile_item) {
            activity.startActivity(new Intent(activity, EditProfileActivity.class));
        } else if (id == R.id.nav_help_item || id == R.id.nav_bug_item) {
            Intent intent = new Intent(activity, CommunicateActivity.class);
            intent.putExtra("com.valdaro.strangerchat.type", id == R.id.nav_help_item ? "Help" : "Bug Report");
            activity.startActivity(intent);
        } else if (id == R.id.nav_connect_google_item) {
            // The result comes back to HomeActivity under request code 1955, which links the account.
            GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(GoogleSignInOptions.DEFAULT_SIGN_IN.scopes), null, true,
                    false, false, activity.getString(R.string.default_web_client_id), null, new HashMap<>(), null);
            activity.startActivityForResult(new GoogleSignInClient(activity, options).getSignInIntent(), 1955);
        }
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
