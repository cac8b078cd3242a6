/*
 * Shows one conversation in a RecyclerView, turning each ChatDataModel into a text, image, video
 * or audio row, right-aligned when the signed-in user sent it and left-aligned otherwise. A media
 * message names its file in textmsg: the local copy is mediaDir plus that name, and the remote
 * copy is that name under a Firebase Storage folder for the two users. Binding drives the
 * transfers: sent media uploads while its status is below 21, received images and audio download
 * at once, and received videos wait for a tap. Click listener classes reach the adapter through
 * each media holder's adapter field, and all audio rows share the static MediaPlayer.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.StrangerChat;
import com.valdaro.strangerchat.VideoPlayerActivity;
import com.valdaro.strangerchat.model.ChatDataModel;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.FileDownloadTask;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

/**
 * The base ViewHolder type lets one adapter return eight unrelated holder classes;
 * onBindViewHolder casts each back according to its view type.
 */
public class ChatAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * The caller's list, kept by reference rather than copied; getItemCount and onBindViewHolder
     * read it directly, so changes the caller makes appear once it notifies the adapter.
     */
    public ArrayList<ChatDataModel> messages;
    /**
     * Shared by sent and downloaded media: local paths in this file are built as mediaDir + "/" +
     * textmsg, or + the storage object's name when downloading.
     */
    public String mediaDir;
    /**
     * Static, so one player serves every audio row in both directions; both audio click listeners
     * release the current player before creating a new one, so at most one clip plays at a time.
     */
    public static MediaPlayer mediaPlayer = null;
    public FirebaseUser currentUser;
    /**
     * ownChatRef is where the signed-in user's uploads go; peerChatRef is where the peer's uploads
     * are read from.
     */
    public StorageReference peerChatRef,ownChatRef;
    public DatabaseReference messagesRef;

    /**
     * Builds both folders from the same two uids in opposite order. With users A and B, A's
     * ownChatRef is users/A/chats/B, which is exactly B's peerChatRef, so a file A uploads is
     * found by B under the same name. A signed-in user is required, since currentUser is
     * dereferenced here.
     */
    public ChatAdapter(Activity activity1, ArrayList<ChatDataModel> messages, String peerUid) {
        activity = activity1;
        this.messages = messages;
        mediaDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        currentUser = FirebaseAuth.getInstance().currentUser;
        peerChatRef = FirebaseStorage.getInstance().getReference().child("users/" + peerUid + "/chats/" + currentUser.getUid());
        ownChatRef = FirebaseStorage.getInstance().getReference().child("users/" + currentUser.getUid() + "/chats/" + peerUid);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // View types: 3/6 text, 4/7 image, 5/8 video, 9/10 audio; the first of each pair is a sent message
    @Override
    public int getItemViewType(int position) {
        // msgtype 0 is text, 1 image, 2 video and 11 audio; sender_uid is compared with the
        // signed-in uid to pick the sent or received variant. For example, an audio message from
        // the peer (msgtype 11, other uid) fails every earlier check and gets 10.
        ChatDataModel message = messages.get(position);

        if (message.msgtype == 0 && message.sender_uid.equals(currentUser.getUid())) {
            return 3;
        }

        if (message.msgtype == 0 && !message.sender_uid.equals(currentUser.getUid())) {
            return 6;
        }

        if (message.msgtype == 1 && message.sender_uid.equals(currentUser.getUid())) {
            return 4;
        }

        if (message.msgtype == 1 && !message.sender_uid.equals(currentUser.getUid())) {
            return 7;
        }

        if (message.msgtype == 2 && message.sender_uid.equals(currentUser.getUid())) {
            return 5;
        }

        if (message.msgtype == 2 && !message.sender_uid.equals(currentUser.getUid())) {
            return 8;
        }

        if (message.msgtype == 11 && message.sender_uid.equals(currentUser.getUid())) {
            return 9;
        }

        if (message.msgtype == 11 && !message.sender_uid.equals(currentUser.getUid())) {
            return 10;
        }

        // Any other msgtype, for example 3, ends here; onCreateViewHolder has no branch for -1 and
        // returns null.
        return -1;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each sent/received pair inflates the same layout; the two holder classes differ in
        // alignment and padding, set in their constructors, plus the background for text and audio
        // and the button visibility for video.
        if(viewType==3){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text,parent,false);
            return new SenderTextHolder(view);
        }
        if(viewType==6){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text,parent,false);
            return new ReceiverTextHolder(view);
        }
        if(viewType==4){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false);
            return new SenderImageHolder(view);
        }
        if(viewType==7){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false);
            return new ReceiverImageHolder(view);
        }
        if(viewType==5){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,parent,false);
            return new SenderVideoHolder(view);
        }
        if(viewType==8){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,parent,false);
            return new ReceiverVideoHolder(view);
        }
        if(viewType==9){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio,parent,false);
            return new SenderAudioHolder(view);
        }
        if(viewType==10){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio,parent,false);
            return new ReceiverAudioHolder(view);
        }
        return null;
    }

    // Status 21 and above: upload started or finished; 24: download running; 25: file is on disk
    @Override
    public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder, final int position) {
        final ChatDataModel chatMessage=messages.get(position);
        // Switching on the holder's view type, which RecyclerView recorded from getItemViewType
        // when the holder was made, keeps each cast matched to the class built for it.
        switch (holder.getItemViewType()){
            case 3:
                ((SenderTextHolder)holder).messageText.setText(chatMessage.textmsg);
                break;

            case 6:
                ((ReceiverTextHolder)holder).messageText.setText(chatMessage.textmsg);
                break;

            case 4:
                SenderImageHolder senderImageHolder=(SenderImageHolder)holder;
                // The sender keeps the file under its own name in mediaDir, so the thumbnail loads
                // from disk even while the upload is still running.
                String localImagePath=senderImageHolder.adapter.mediaDir+"/"+chatMessage.textmsg;
                if(StrangerChat.isContextAvailable(senderImageHolder.adapter.activity)){
                    Glide.with(senderImageHolder.adapter.activity).load(localImagePath).centerCrop().into(senderImageHolder.thumbnail);
                }

                // The listener is attached on every bind, before the status check, so a tap works
                // whatever the upload state.
                senderImageHolder.thumbnail.setOnClickListener(new SenderImageClickListener(senderImageHolder,localImagePath));

                // uploadMedia moves the status to 21 before its task starts, so a row rebound
                // mid-upload or after success breaks here instead of uploading twice; a message
                // still below 21 falls through and uploads.
                if(chatMessage.getUpload_seen_status() >= 21) break;
                senderImageHolder.progressBar.setVisibility(View.VISIBLE);
                // The storage object takes the same name as the local file, inside the signed-in
                // user's folder for this peer.
                StorageReference ref1= senderImageHolder.adapter.ownChatRef.child(chatMessage.textmsg);
                uploadMedia(senderImageHolder.adapter,chatMessage,position,senderImageHolder.progressBar,ref1);
                break;

            case 7:
                ReceiverImageHolder receiverImageHolder=(ReceiverImageHolder)holder;
                // 24 means downloadMedia already started for this message; returning here avoids a
                // second transfer of the same file.
                if(chatMessage.getUpload_seen_status()==24) break;

                // The thumbnail loads from the local copy, the spinner hides and a tap opens the
                // file from disk.
                if(chatMessage.getUpload_seen_status()==25) {
                    String filePath=receiverImageHolder.adapter.mediaDir+"/"+chatMessage.textmsg;
                   if(StrangerChat.isContextAvailable(receiverImageHolder.adapter.activity)){
                       Glide.with(receiverImageHolder.adapter.activity).load(filePath).centerCrop().into(receiverImageHolder.thumbnail);
                   }

                    receiverImageHolder.progressBar.setVisibility(View.INVISIBLE);
                    receiverImageHolder.thumbnail.setOnClickListener(new ReceiverImageClickListener(receiverImageHolder,filePath));
                }else{
                    // Any other status, such as a message never downloaded, starts the download
                    // right away; received images need no tap, unlike received videos.
                    receiverImageHolder.progressBar.setVisibility(View.VISIBLE);
                    // textmsg names the object in the peer's folder, and downloadMedia saves it
                    // under that same name in mediaDir.
                    StorageReference ref= receiverImageHolder.adapter.peerChatRef.child(chatMessage.textmsg);
                    downloadMedia(receiverImageHolder.adapter,ref,chatMessage,receiverImageHolder.thumbnail,null,receiverImageHolder.progressBar,null);
                }
                break;

            case 5:
                SenderVideoHolder senderVideoHolder=(SenderVideoHolder)holder;
                String localVidPath=senderVideoHolder.adapter.mediaDir+"/"+chatMessage.textmsg;
                if(StrangerChat.isContextAvailable(senderVideoHolder.adapter.activity)){
                    Glide.with(senderVideoHolder.adapter.activity).load(localVidPath).centerCrop().into(senderVideoHolder.thumbnail);
                }

                // Thumbnail and play icon both open the local file through openMedia, which sends
                // .gif files to the image viewer and anything else to the video player.
                senderVideoHolder.thumbnail.setOnClickListener(new SenderVideoOpenListener(senderVideoHolder,localVidPath));

                senderVideoHolder.playButton.setOnClickListener(new SenderVideoThumbListener(senderVideoHolder,localVidPath));

                // Same once-only upload rule as sent images; the spinner is shown by uploadMedia
                // itself rather than here.
                if(chatMessage.getUpload_seen_status() >= 21) break;
                StorageReference ref2= senderVideoHolder.adapter.ownChatRef.child(chatMessage.textmsg);
                uploadMedia(senderVideoHolder.adapter,chatMessage,position,senderVideoHolder.progressBar,ref2);
                break;

            case 8:
                ReceiverVideoHolder receiverVideoHolder=(ReceiverVideoHolder)holder;
                // Download under way: nothing is rebound, so no second download starts.
                if(chatMessage.getUpload_seen_status() == 24) break;

                if(chatMessage.getUpload_seen_status() == 25){
                    String filePath=receiverVideoHolder.adapter.mediaDir+"/"+chatMessage.textmsg;
                    if(StrangerChat.isContextAvailable(receiverVideoHolder.adapter.activity)){
                        Glide.with(receiverVideoHolder.adapter.activity).load(filePath).centerCrop().into(receiverVideoHolder.thumbnail);
                    }

                    // Once the file is on disk the download button gives way to the play icon,
                    // which opens the local copy.
                    receiverVideoHolder.downloadButton.setVisibility(View.INVISIBLE);
                    receiverVideoHolder.playButton.setVisibility(View.VISIBLE);
                    receiverVideoHolder.playButton.setOnClickListener(new ReceiverVideoClickListener(receiverVideoHolder,filePath));
                }else{
                    // Not downloaded yet: the download button is shown and nothing transfers until
                    // the user taps it.
                    receiverVideoHolder.downloadButton.setVisibility(View.VISIBLE);
                    receiverVideoHolder.downloadButton.setOnClickListener(new ReceiverDownloadClickListener(receiverVideoHolder,chatMessage));
                }
                break;

            case 9:
                SenderAudioHolder senderAudioHolder=(SenderAudioHolder)holder;
                String localAudPath=senderAudioHolder.adapter.mediaDir+"/"+chatMessage.textmsg;

                // The label shows textmsg, the same string that names the audio file in mediaDir
                // and in storage.
                senderAudioHolder.durationText.setText(chatMessage.textmsg);

                senderAudioHolder.playButton.setOnClickListener(new SenderAudioClickListener(senderAudioHolder,localAudPath));

                // Sent audio uploads under the same once-only rule as sent images and videos.
                if(chatMessage.getUpload_seen_status() >= 21) break;
                StorageReference ref3= senderAudioHolder.adapter.ownChatRef.child(chatMessage.textmsg);
                uploadMedia(senderAudioHolder.adapter,chatMessage,position,senderAudioHolder.progressBar,ref3);
                break;

            case 10:
                ReceiverAudioHolder receiverAudioHolder=(ReceiverAudioHolder)holder;
                // The label is set before the status checks, so it shows during a download too.
                receiverAudioHolder.durationText.setText(chatMessage.textmsg);
                if(chatMessage.getUpload_seen_status() == 24) break;

                if(chatMessage.getUpload_seen_status() == 25){
                    String fileLoc=receiverAudioHolder.adapter.mediaDir+"/"+chatMessage.textmsg;
                    receiverAudioHolder.playButton.setOnClickListener(new ReceiverAudioClickListener(receiverAudioHolder,fileLoc));
                }else{
                    // Received audio downloads at once; the play icon goes in the image slot and
                    // the holder itself is passed as ah.
                    StorageReference ref=receiverAudioHolder.adapter.peerChatRef.child(chatMessage.textmsg);
                    downloadMedia(receiverAudioHolder.adapter,ref,chatMessage,receiverAudioHolder.playButton,null,receiverAudioHolder.progressBar,receiverAudioHolder);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Starts an upload of mediaDir/textmsg to reference. Each listener gets the adapter; success
     * also gets the model, spinner and position, progress the spinner, and failure the model and
     * position.
     */
    public static void uploadMedia(final ChatAdapter adapter, final ChatDataModel model, final int position, final ProgressBar pb, final StorageReference reference) {
        HomeActivity.showInterstitial(adapter.activity);
        // The status changes before the task exists, so a rebind during the upload already sees 21
        // and skips.
        model.setUpload_seen_status(21);
        pb.setVisibility(View.VISIBLE);
        // From onBindViewHolder, a textmsg of a.jpg reads mediaDir/a.jpg and writes
        // ownChatRef/a.jpg, so local and remote names match.
        File f=new File(adapter.mediaDir+"/"+model.textmsg);
        final Uri fileUri;
        fileUri= Uri.fromFile(f);

        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri= FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider",f);
        }else{ contentUri=fileUri; }

        // putFile starts the transfer at once; listeners added on the following lines still run,
        // even if the task has already finished.
        UploadTask uploadTask = reference.putFile(contentUri);
        uploadTask.addOnSuccessListener(new UploadCompleteListener(adapter,model,pb,position));
        uploadTask.addOnProgressListener(new UploadProgressListener(adapter,pb));
        uploadTask.addOnFailureListener(new UploadFailureListener(adapter,model,position));
    }

    /**
     * Saves reference into mediaDir under the object's own name. thumbnailOrAudio is the thumbnail
     * for images and videos and the play icon for audio; videoDownloadedPlay is passed by the
     * video download button, while image and audio binds pass null; ah is the audio row, null from
     * images and videos.
     */
    public static void downloadMedia(final ChatAdapter adapter, final StorageReference reference, final ChatDataModel model,
                                      final ImageView thumbnailOrAudio, final ImageView videoDownloadedPlay,
                                      final ProgressBar pb,final ReceiverAudioHolder ah) {
        // getName is the last segment of the object path, which for the child(textmsg) refs built
        // here is textmsg itself; peerChatRef.child("v.mp4") saves to mediaDir/v.mp4.
        String filePath=adapter.mediaDir+"/"+reference.getName();
        File localFile=new File(filePath);
        try{
            // A path that resolves outside mediaDir, or cannot be resolved, ends the method before
            // the status changes or any file is created.
            if(!adapter.isInsideMediaDir(localFile)) return;
        }catch (IOException e){
            e.printStackTrace();
            return;
        }
        // Set before the task starts, so a rebind during the download sees 24 and leaves the row
        // alone.
        model.setUpload_seen_status(24);
        try{
            // createNewFile makes an empty file when none exists and returns false, ignored here,
            // when one does; getFile then writes the object into that file.
            localFile.createNewFile();
            Uri fileUri= Uri.fromFile(localFile);
            FileDownloadTask downloadtask = reference.getFile(fileUri);
            downloadtask.addOnSuccessListener(new MediaMessageBindListener(adapter,model,filePath,thumbnailOrAudio,videoDownloadedPlay,ah,pb));
            downloadtask.addOnFailureListener(new DownloadFailureListener(adapter,model,pb));
            downloadtask.addOnProgressListener(new DownloadProgressListener(adapter,pb));
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a toast when path is missing. The .gif test is case-sensitive: anim.gif opens in the
     * image viewer, while clip.mp4 or ANIM.GIF start VideoPlayerActivity with the path as an
     * extra.
     */
    public static void openMedia(final ChatAdapter adapter, final String path) {
        boolean exist=adapter.fileExists(path);
        if(!exist){
            Toast.makeText(adapter.activity, "File Doesn't Exists", Toast.LENGTH_SHORT).show();
            return;
        }
        File file=new File(path);
        if(file.getName().endsWith(".gif")) adapter.showImageViewer(path);
        else{
            Intent i=new Intent(adapter.activity, VideoPlayerActivity.class);
            i.putExtra("com.valdaro.strangerchat.video_path",path);
            adapter.activity.startActivity(i);
        }
    }

    public class SenderImageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public View cardView;
        public ProgressBar progressBar;
        // Owning adapter, reachable from the listener classes
        public ChatAdapter adapter = ChatAdapter.this;

        public SenderImageHolder(View itemView){
            super(itemView);
            thumbnail=itemView.findViewById(R.id.chat_img_item_id);
            progressBar=itemView.findViewById(R.id.image_item_PB_id);
            cardView=itemView.findViewById(R.id.item_image_card);
            // Pinning the card right and padding 220 px on the left pushes sent bubbles to the
            // right edge; setPadding takes pixels, so the visible gap depends on screen density.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            cardView.setLayoutParams(params);
            itemView.setPadding(220, 20, 20, 20);
        }
    }

    public class ReceiverImageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public View cardView;
        public ProgressBar progressBar;
        public ChatAdapter adapter = ChatAdapter.this;

        public ReceiverImageHolder(View itemView){
            super(itemView);
            thumbnail=itemView.findViewById(R.id.chat_img_item_id);
            progressBar=itemView.findViewById(R.id.image_item_PB_id);
            cardView=itemView.findViewById(R.id.item_image_card);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            // Mirror of the sent image row: card pinned left, 220 px padding on the right.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            cardView.setLayoutParams(params);
            itemView.setPadding(20, 20, 220, 20);
        }
    }

    public class SenderVideoHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ImageView thumbnail,playButton;
        public View cardView;
        public ProgressBar progressBar;
        public ChatAdapter adapter = ChatAdapter.this;

        public SenderVideoHolder(View itemView){
            super(itemView);
            thumbnail=itemView.findViewById(R.id.chat_thumb_item_id);
            playButton=itemView.findViewById(R.id.item_video_play_img_id);
            // Sent videos have no download step, so the play icon is shown from the moment the
            // holder is made.
            playButton.setVisibility(View.VISIBLE);
            ImageView downloadButton=itemView.findViewById(R.id.chat_vid_download_img_id);
            progressBar=itemView.findViewById(R.id.item_video_pb_id);
            cardView=itemView.findViewById(R.id.item_video_card_id);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            cardView.setLayoutParams(params);
            itemView.setPadding(220, 20, 20, 20);
        }
    }

    public class ReceiverVideoHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ImageView thumbnail,playButton,downloadButton;
        public View cardView;
        public ProgressBar progressBar;
        public ChatAdapter adapter = ChatAdapter.this;

        public ReceiverVideoHolder(View itemView){
            super(itemView);
            thumbnail=itemView.findViewById(R.id.chat_thumb_item_id);
            playButton=itemView.findViewById(R.id.item_video_play_img_id);
            downloadButton=itemView.findViewById(R.id.chat_vid_download_img_id);
            progressBar=itemView.findViewById(R.id.item_video_pb_id);
            cardView=itemView.findViewById(R.id.item_video_card_id);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            cardView.setLayoutParams(params);
            itemView.setPadding(20, 20, 220, 20);
            // Received video rows start with the download icon; onBindViewHolder hides it once the
            // status reaches 25.
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    public class SenderAudioHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public View container;
        public TextView durationText;
        public ImageView playButton;
        public ProgressBar progressBar;
        /**
         * Whether this row currently shows the stop icon; set and cleared by the audio click
         * listener and its completion callback.
         */
        public boolean isPlaying=false;
        // The shared player as this row last started it
        public MediaPlayer player;
        public ChatAdapter adapter = ChatAdapter.this;

        public SenderAudioHolder(View itemView){
            super(itemView);
            durationText=itemView.findViewById(R.id.audio_file_time_secs_txt_id);
            progressBar=itemView.findViewById(R.id.aud_item_PB_id);
            playButton=itemView.findViewById(R.id.audio_play_img_id);
            container=itemView.findViewById(R.id.rec_item_aud_container_id);
            // Sent and received audio rows share item_audio; the background drawable, alignment
            // and padding set here tell them apart.
            container.setBackgroundResource(R.drawable.sender_message_back);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            container.setLayoutParams(params);
            itemView.setPadding(220, 20, 20, 20);
        }
    }

    public class ReceiverAudioHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public View container;
        public TextView durationText;
        public ImageView playButton;
        public ProgressBar progressBar;
        public boolean isPlaying=false;
        // The shared player as this row last started it
        public MediaPlayer player;
        public ChatAdapter adapter = ChatAdapter.this;

        public ReceiverAudioHolder(View itemView){
            super(itemView);
            durationText=itemView.findViewById(R.id.audio_file_time_secs_txt_id);
            progressBar=itemView.findViewById(R.id.aud_item_PB_id);
            playButton=itemView.findViewById(R.id.audio_play_img_id);
            container=itemView.findViewById(R.id.rec_item_aud_container_id);
            container.setBackgroundResource(R.drawable.receiver_message_back);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            container.setLayoutParams(params);
            itemView.setPadding(20, 20, 220, 20);
        }
    }

    public class SenderTextHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView messageText;
        public View container;

        public SenderTextHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.chat_msg_text_id);
            container = itemView.findViewById(R.id.rec_item_txt_container_id);
            // item_text serves both directions; the sent bubble gets the sender background, right
            // alignment and left padding.
            container.setBackgroundResource(R.drawable.sender_message_back);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            container.setLayoutParams(params);
            itemView.setPadding(220, 20, 20, 20);
        }
    }

    public class ReceiverTextHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView messageText;
        public View container;

        public ReceiverTextHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.chat_msg_text_id);
            container = itemView.findViewById(R.id.rec_item_txt_container_id);
            container.setBackgroundResource(R.drawable.receiver_message_back);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            container.setLayoutParams(params);
            itemView.setPadding(20, 20, 220, 20);
        }
    }

    /**
     * Presence check on disk, used before opening, viewing or playing a file.
     */
    public final boolean fileExists(String path){
        File f=new File(path);
        return f.exists();
    }

    private boolean isInsideMediaDir(File file) throws IOException {
        // Appending the separator stops a sibling folder from passing the prefix test: with
        // mediaDir /x/Pictures, /x/Pictures/a.jpg passes but /x/Pictures2/a.jpg does not.
        // Canonical paths resolve .. segments and symbolic links first, so /x/Pictures/../a.jpg
        // becomes /x/a.jpg and fails.
        String base=new File(mediaDir).getCanonicalPath()+File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Opens one local file full screen on black after the same existence check as openMedia; the
     * viewer hands each list entry to the loader as Object, so it is cast back to the String path
     * and loaded with Glide.
     */
    public final void showImageViewer(final String path){
        if(!fileExists(path)) {
            Toast.makeText(activity,"File Doesn't Exists",Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> paths= Collections.singletonList(path);
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, Object image) {
                String url=(String) image;
                if(StrangerChat.isContextAvailable(activity)) {
                    Glide.with(activity).load(url).into(imageView);
                }
            }
        };
        BuilderData builder = new BuilderData<>(paths, imageLoader);
        builder.backgroundColor = Color.BLACK;
        ImageViewerDialog viewer = new ImageViewerDialog<>(activity, builder);
        if (!builder.images.isEmpty()) {
            viewer.animateOpen = true;
            viewer.dialog.show();
        } else Log.w(activity.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
    }
}
