/*
 * Dialog button handler for the profile screen. It requests the stored permissions with the stored
 * request code, so the result reaches the activity's permission callback tagged with that code.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.ProfileActivity;
import androidx.core.app.ActivityCompat;

public final class ProfilePermissionDialogListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;
    public final String[] permissions;
    public final int requestCode;

    public ProfilePermissionDialogListener(ProfileActivity activity, final String[] permission, int requestCode){
        this.activity = activity;
        this.permissions = permission;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
