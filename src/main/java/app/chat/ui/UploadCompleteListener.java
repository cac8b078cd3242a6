package app.chat.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.valdaro.strangerchat.model.ChatDataModel;

import com.google.firebase.storage.StorageTask;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * On upload success, marks the message with status 22, writes it under a new key and removes the
 * local pending row.
 */
public class UploadCompleteListener implements OnSuccessListener {
    public final ChatAdapter owner;
    public final ChatDataModel message;
    public final ProgressBar progressBar;
    public final int position;

    public UploadCompleteListener(ChatAdapter owner, ChatDataModel message, ProgressBar progressBar, int position) {
        this.owner = owner;
        this.message = message;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public void onSuccess(Object o) {
        StorageTask.SnapshotBase taskSnapshot = (StorageTask.SnapshotBase) o;
        message.setUpload_seen_status(22);
        // Store the message under a newly generated key
        message.msg_id = owner.messagesRef.push().getKey();
        owner.messagesRef.child(message.msg_id).setValue(message);
        progressBar.setVisibility(View.GONE);
        // The pending row is dropped here because the stored copy replaces it; it is looked up by
        // the message, as rows added since it was drawn can have moved it.
        int position = owner.messages.indexOf(message);
        owner.messages.remove(position);
        owner.notifyItemRangeRemoved(position, 1);
        owner.notifyItemRangeChanged(position, 1);
    }
}
