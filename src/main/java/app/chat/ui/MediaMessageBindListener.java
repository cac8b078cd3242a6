/*
 * Runs when a chat message's media file has finished downloading. It sets upload status 25 on the
 * message and writes that field under the message's msg_id in the messages database reference. It
 * then wires the views by message type: types 1 and 2 load the URL into the image view with Glide
 * and attach a click handler, and type 11 attaches an audio play handler. The click handlers
 * receive this listener itself and read owner and url back from its fields. The progress bar, if
 * any, is removed last.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valdaro.strangerchat.StrangerChat;
import com.valdaro.strangerchat.model.ChatDataModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.FileDownloadTask;

public class MediaMessageBindListener implements OnSuccessListener {
    public final ChatAdapter owner;
    public final ChatDataModel message;
    public final String url;
    public final ImageView imageView;
    public final ImageView secondaryImage;
    public final ChatAdapter.ReceiverAudioHolder holder;

    public final ProgressBar progressBar;

    public MediaMessageBindListener(ChatAdapter owner, ChatDataModel message, String url, ImageView imageView, ImageView secondaryImage, ChatAdapter.ReceiverAudioHolder holder, ProgressBar progressBar) {
        this.owner = owner;
        this.message = message;
        this.url = url;
        this.imageView = imageView;
        this.secondaryImage = secondaryImage;
        this.holder = holder;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess(Object o) {
        FileDownloadTask.TaskSnapshot taskSnapshot = (FileDownloadTask.TaskSnapshot) o;
        message.setUpload_seen_status(25);
        // Only the upload_seen_status child is written, so the message's other stored fields are
        // left as they are.
        owner.messagesRef.child(message.msg_id).child("upload_seen_status").setValue(message.getUpload_seen_status());
        if (message.msgtype == 1) {
            // Glide is called only while the activity context is available; the click handler is
            // attached either way.
            if (StrangerChat.isContextAvailable(owner.activity)) {
                Glide.with(owner.activity).load(url).centerCrop().into(imageView);
            }
            imageView.setOnClickListener(new DownloadedImageClickListener(this));
        } else if (message.msgtype == 2) {
            if (StrangerChat.isContextAvailable(owner.activity)) {
                Glide.with(owner.activity).load(url).centerCrop().into(imageView);
            }
            imageView.setOnClickListener(new MediaClickListener(this));
            // For type 2, secondaryImage is hidden when the URL ends in .gif and shown otherwise.
            if (url.endsWith(".gif")) {
                secondaryImage.setVisibility(View.GONE);
            } else {
                secondaryImage.setVisibility(View.VISIBLE);
            }
        } else if (message.msgtype == 11) {
            holder.playButton.setOnClickListener(new ReceiverAudioClickListener(holder, url));
        }
        // GONE here, unlike INVISIBLE on failure, so the finished row keeps no space for the bar.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
