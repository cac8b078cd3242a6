package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.ChatRoomActivity;

public class ChatDialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * The activity argument is neither stored nor used; only the dialog passed to onClick matters.
     */
    public ChatDialogDismissListener(ChatRoomActivity activity) {}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog and does nothing else.
        dialog.dismiss();
    }
}
