/*
 * Completion handler for linking the current account with a Google credential. Success logs, shows
 * a short toast and hides the drawer's connect item. Failure logs the exception and shows a
 * failure toast.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.valdaro.strangerchat.HomeActivity;

public class GoogleLinkListener implements OnCompleteListener<AuthResult> {
    public final HomeActivity activity;

    public GoogleLinkListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("StrangerChat", "linkWithCredential:success");
            Toast.makeText(activity, "Account is link with Google", Toast.LENGTH_SHORT).show();
            // menuItem is assigned only after HomeDataListener has built the drawer, so a link
            // that completes before the profile loads finds it null.
            if (activity.menuItem != null)
                activity.menuItem.setVisible(false);
        } else {
            Log.w("StrangerChat", "linkWithCredential:failure", task.getException());
            Toast.makeText(activity, "Failed to link with Google", Toast.LENGTH_SHORT).show();
        }
    }
}
