/*
 * Starts the download of a received video when its download button is tapped, hiding the button,
 * showing progress and handing the thumbnail and play icon to downloadMedia.
 */
package app.chat.ui;

import static app.chat.ui.ChatAdapter.downloadMedia;

import android.view.View;

import com.valdaro.strangerchat.model.ChatDataModel;

import app.chat.ui.ChatAdapter.ReceiverVideoHolder;

import com.google.firebase.storage.StorageReference;

public class ReceiverDownloadClickListener implements View.OnClickListener {
    public final ReceiverVideoHolder holder;
    public final ChatDataModel chatModel;

    public ReceiverDownloadClickListener(ReceiverVideoHolder holder1, ChatDataModel chatModel1){
        holder=holder1;
        chatModel=chatModel1;
    }

    @Override
    public void onClick(View v) {
        // Hiding the button first keeps a second tap from starting another download of the same
        // file while this one runs.
        holder.downloadButton.setVisibility(View.INVISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        StorageReference ref=holder.adapter.peerChatRef.child(chatModel.textmsg);
        downloadMedia(holder.adapter,ref,chatModel,holder.thumbnail,holder.playButton,holder.progressBar,null);
    }
}
