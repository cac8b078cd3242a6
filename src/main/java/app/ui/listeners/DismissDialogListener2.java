package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.ChatRoomActivity;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(ChatRoomActivity activity) {}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog and does nothing else.
        dialog.dismiss();
    }
}
