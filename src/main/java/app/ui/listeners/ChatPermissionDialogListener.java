/*
 * Dialog button handler that asks the system for the stored permissions under the stored request
 * code. The chat room's permission-result callback then receives that code and can tell which
 * request it answers.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.ChatRoomActivity;
import androidx.core.app.ActivityCompat;

public final class ChatPermissionDialogListener implements DialogInterface.OnClickListener {
    public final ChatRoomActivity activity;
    public final String[] permissions;
    public final int requestCode;

    public ChatPermissionDialogListener(ChatRoomActivity activity,
                            final String[] permissions, int requestCode){
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
