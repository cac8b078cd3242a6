/*
 * On a failed upload, sets the message's status to 20, shows a long toast asking the user to
 * retry, and removes the message from the adapter's list.
 */
package app.chat.ui;

import android.widget.Toast;

import com.valdaro.strangerchat.model.ChatDataModel;
import com.google.android.gms.tasks.OnFailureListener;

public class UploadFailureListener implements OnFailureListener {
    public final ChatAdapter owner;
    public final ChatDataModel message;
    public final int position;

    public UploadFailureListener(ChatAdapter owner, ChatDataModel message, int position) {
        this.owner = owner;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onFailure(Exception e) {
        message.setUpload_seen_status(20);
        Toast.makeText(owner.activity, "Failed To Upload, please try Again !", Toast.LENGTH_LONG).show();
        // Drop the pending message from the list, wherever it now stands, and refresh the row
        int position = owner.messages.indexOf(message);
        owner.messages.remove(position);
        owner.notifyItemRangeRemoved(position, 1);
        // After the removal, this refreshes the row that has moved up into the freed position.
        owner.notifyItemRangeChanged(position, 1);
    }
}
