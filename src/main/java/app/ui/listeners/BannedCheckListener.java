/*
 * Shows a ban notice when a boolean value read from the realtime database is true. The screen gets
 * a long toast and then a dialog built from the banned layout, which setCancelable(false) keeps
 * from closing by back press or outside touch. A missing or false value does nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;

public class BannedCheckListener implements ValueEventListener {
    public final HomeActivity activity;

    public BannedCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Boolean banned = dataSnapshot.getValue(Boolean.class);
        // getValue returns null when the node is absent, so the null check stops an unset flag
        // from unboxing into a NullPointerException.
        if (banned != null && banned) {
            Toast.makeText(activity, "Your Account is Banned. contact us support@mail.example", Toast.LENGTH_LONG).show();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setView(activity.getLayoutInflater().inflate(R.layout.banned_dialog, null));
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
