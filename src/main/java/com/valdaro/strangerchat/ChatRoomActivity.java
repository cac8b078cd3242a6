/*
 * Runs a one-to-one chat screen with a friend whose uid, name and picture arrive as intent extras.
 * onCreate checks sign-in and reads the friendship entry once. It then hands the message list,
 * emoji popup, attach, voice-record and send controls to listener classes, which call back into
 * the public fields and helpers here. Images, recordings and picked files come back through
 * onActivityResult and are appended as local messages, while sendMessage writes a message under
 * messagesRef. A video call is started from the menu by raising this user's flag under the
 * chatroom's video node and watching the friend's flag; onPause lowers it again, and onDestroy
 * writes a chat summary to the friend's entry and removes the database listeners.
 */
package com.valdaro.strangerchat;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.model.ChatDataModel;
import com.valdaro.strangerchat.model.FriendChatInfo;
import com.valdaro.strangerchat.model.PublicPD;
import com.valdaro.strangerchat.videocall.VideoCallActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import app.chat.ui.ChatAdapter;
import app.ui.listeners.AttachClick;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.CaptureMediaDialogListener;
import app.ui.listeners.ChatMessageListener;
import app.ui.listeners.ChatPermissionDialogListener;
import app.ui.listeners.ChatRoomInfoListener;
import app.ui.listeners.CancelCallDialogListener;
import app.ui.listeners.ChatRoomStateListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.ChatDialogDismissListener;
import app.ui.listeners.FriendInRoomListener;
import app.ui.listeners.MediaPickerClickListener;
import app.ui.listeners.MessageTextWatcher;
import app.ui.listeners.NoopSuccessListener;
import app.ui.listeners.ChatErrorLogListener;
import app.ui.listeners.RecordAudioClickListener;
import app.ui.listeners.VoiceNoteRecordListener;
import app.ui.listeners.RemoveFriendDialogListener;
import app.ui.listeners.SendMessageClickListener;
import app.ui.listeners.SendMessageFailure;
import app.ui.listeners.TaskResultStringContinuation;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.database.ServerValue;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import id.zelory.compressor.Compressor;
import androidx.loader.content.CursorLoader;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import hani.momanii.supernova_emoji_library.Helper.SoftKeyboardLayoutListener;
import hani.momanii.supernova_emoji_library.Actions.RestoreEmojiIconListener;
import hani.momanii.supernova_emoji_library.Actions.EmojiInsertListener;
import hani.momanii.supernova_emoji_library.Actions.BackspaceKeyListener;
import hani.momanii.supernova_emoji_library.Actions.DismissOnKeyboardCloseListener;
import hani.momanii.supernova_emoji_library.Actions.ToggleClickListener;

public class ChatRoomActivity extends AppCompatActivity {

    public MediaRecorder mediaRecorder;

    public FriendChatInfo friendInfo, pendingFriendInfo;

    public FirebaseUser currentUser;
    public FirebaseDatabase database;

    public Toolbar toolbar;

    public FirebaseFunctions functions;

    public TextView loadingText;
    public View loadingContainer;

    //Views for VideoCalls
    public DatabaseReference videoStateRef;
    public Button videoJoinButton;
    public boolean videoCallActive;
    public ValueEventListener friendListener, videoCallListener;
    /**
     * videoQuery watches the friend's flag and videoStateRef is this user's own flag, both under
     * chatrooms_new/<chatroomId>/video/; they stay null until a call is started from the menu,
     * which is why detachListeners checks them.
     */
    public DatabaseReference videoQuery, friendQuery;
    // The friend's video flag as the join card watches it, until onDestroy
    public DatabaseReference videoCardQuery;
    public ValueEventListener videoCardListener;
    public View videoRoomCard;
    public AlertDialog callDialog;
    public CircleImageView videoDialogImage;

    public View senderContainer;

    public RecordButton recordButton;
    public RecordView recordView;

    //Recycle Views
    public RecyclerView chatRecyclerView;

    public ChatAdapter chatAdapter;

    public ImageView emojiButton, attachButton, sendButton;
    public EmojiconEditText messageEditText;

    public EmojIconActions emojiActions;

    //chatroom
    public DatabaseReference messagesRef;
    public ChildEventListener messageListener;

    /**
     * cameraFilePath is where a camera capture is expected and recordedAudioPath the last
     * recording; onActivityResult reads them and then resets both to null after every result.
     */
    public String cameraFilePath = null;
    public String pendingFilePath = null;

    //for data
    public ArrayList<ChatDataModel> messages;

    /**
     * chatroomId is part of every chatroom path built below (video, state, report extras), so it
     * must be assigned before those features are used.
     */
    public String chatroomId, picturesPath, cachePath, recordedAudioPath = null;

    /**
     * When true, onDestroy leaves the friend's unread_count untouched.
     */
    public Boolean unreadMuted = false;
    public boolean isOnline = false;
    public Boolean friendInRoom = false;

    /**
     * unreadCount and lastMessage are the values onDestroy copies into the friend's entry for this
     * user.
     */
    public int unreadCount = 0;
    public String lastMessage = "";

    /**
     * Supplies the sender name for notifications and the picture written in onDestroy; both
     * dereference it, so it must be set before a call is placed or before onDestroy runs with
     * isOnline true.
     */
    public PublicPD publicProfile;

    /**
     * Static so listener classes holding the activity can call it; it reveals only the emoji,
     * attach and text views and leaves the send button's visibility as it is.
     */
    public static void showInputViews(ChatRoomActivity activity) {
        activity.emojiButton.setVisibility(View.VISIBLE);
        activity.attachButton.setVisibility(View.VISIBLE);
        activity.messageEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);

        // Both are app-specific external directories; compressed images and copied files are
        // written under picturesPath.
        picturesPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        cachePath = getExternalCacheDir().getAbsolutePath();
        messages = new ArrayList<>();

        Bundle extras = getIntent().getExtras();

        //Create Friend Info
        String friendUid = extras.getString("com.valdaro.strangerchat.uid");
        String friendName = extras.getString("com.valdaro.strangerchat.name");
        String friendPic = extras.getString("com.valdaro.strangerchat.pic");

        // ServerValue.TIMESTAMP is a placeholder that the database replaces with its own time when
        // the object is written.
        friendInfo = new FriendChatInfo(friendName, friendPic, null, friendUid, ServerValue.TIMESTAMP, 0);

        toolbar = findViewById(R.id.chat_toolbar);
        CircleImageView circleImg = toolbar.findViewById(R.id.friend_chat_pic_img);
        TextView title = toolbar.findViewById(R.id.friend_chat_name_text);

        ImageView backImg = toolbar.findViewById(R.id.chatroom_back_img);
        backImg.setOnClickListener(new BackClickListener(this));

        // The friend's picture is loaded twice, once into the toolbar avatar and once into the
        // video dialog image.
        Picasso.get().
                load(friendPic).
                into(circleImg, null);

        videoDialogImage = findViewById(R.id.chat_video_dialog_img);
        Picasso.get().
                load(friendPic).
                into(videoDialogImage, null);

        title.setText(friendName);
        getDelegate().setSupportActionBar(toolbar);

        currentUser = FirebaseAuth.getInstance().currentUser;
        functions = FirebaseFunctions.getInstance();

        // Only the reads above run without a user; a signed-out user is sent to MainActivity and
        // this activity finishes before any database work.
        if (currentUser == null) {
            startActivity(new Intent(ChatRoomActivity.this, MainActivity.class));
            finish();
            return;
        }

        //message listener
        database = FirebaseDatabase.getInstance();
        friendListener = new FriendInRoomListener(this);
        messageListener = new ChatMessageListener(this);

        // Reads friends/<me>/<friend> once; ChatRoomInfoListener gets the activity so it can fill
        // in the fields the rest of the screen depends on.
        DatabaseReference friendsInfoRef = database.getReference().
                child("/friends/" + currentUser.getUid() + "/" + friendInfo.uid);

        ChatRoomInfoListener listener = new ChatRoomInfoListener(this);
        friendsInfoRef.addListenerForSingleValueEvent(listener);

        //LoadingView
        senderContainer = findViewById(R.id.msg_sender_container_id);
        // The input row starts invisible; the loading views are held in fields so listeners given
        // this activity can update them.
        senderContainer.setVisibility(View.INVISIBLE);
        loadingContainer = findViewById(R.id.chatroom_loading_container);
        loadingText = findViewById(R.id.chatroom_loading_msg);

        //Initialize video call view
        videoJoinButton = findViewById(R.id.chat_video_join_btn);
        videoRoomCard = findViewById(R.id.chat_video_room_card);

        //Initialize views
        chatRecyclerView = findViewById(R.id.chatroom_rec_view);
        emojiButton = findViewById(R.id.emoji_img_id);
        attachButton = findViewById(R.id.attach_img_id);
        sendButton = findViewById(R.id.send_img_id);
        messageEditText = findViewById(R.id.emojiEditText);

        //chat adapter
        chatAdapter = new ChatAdapter(this, messages, friendInfo.uid);

        // A plain top-to-bottom list, so scrolling to the last index shows the newest message.
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(ChatRoomActivity.this,
                LinearLayoutManager.VERTICAL,
                false
        ));

        chatRecyclerView.setAdapter(chatAdapter);

        //Add TextWatcher
        messageEditText.addTextChangedListener(new MessageTextWatcher(this));

        //emoji portion
        emojiActions = new EmojIconActions(
                ChatRoomActivity.this,
                senderContainer,
                messageEditText,
                emojiButton
        );

        emojiActions.keyboardIcon = R.drawable.keyboard;
        emojiActions.smileyIcon = R.drawable.emoji;

        //wire up the emoji popup and its toggle button
        if (emojiActions.editText == null) {
            // When EmojIconActions holds a list of edit texts instead of a single one, the first
            // is used as the target for inserts and backspace.
            emojiActions.editText = emojiActions.editTexts.get(0);
        }
        EmojiconsPopup emojiconsPopup = emojiActions.popup;
        // The global layout listener lets the popup follow the soft keyboard's opening and
        // closing.
        emojiconsPopup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardLayoutListener(emojiconsPopup));
        emojiActions.popup.setOnDismissListener(new RestoreEmojiIconListener(emojiActions));
        emojiconsPopup = emojiActions.popup;
        emojiconsPopup.onEmojiconClickedListener = new EmojiInsertListener(emojiActions);
        emojiconsPopup.onEmojiconBackspaceClickedListener = new BackspaceKeyListener(emojiActions);
        emojiconsPopup.onSoftKeyboardOpenCloseListener = new DismissOnKeyboardCloseListener(emojiActions);
        emojiActions.emojiButton.setOnClickListener(new ToggleClickListener(emojiActions));

        attachButton.setOnClickListener(new AttachClick(this));

        recordButton = findViewById(R.id.audio_recBtn_id);
        recordView = findViewById(R.id.audio_RV_id);
        recordButton.setRecordView(recordView);
        // Recording stays off until onResume or onRequestPermissionsResult finds RECORD_AUDIO
        // granted.
        recordButton.setListenForRecord(false);

        recordButton.setOnClickListener(new RecordAudioClickListener(this));
        recordView.setOnRecordListener(new VoiceNoteRecordListener(this));

        sendButton.setOnClickListener(new SendMessageClickListener(this));

        HomeActivity.showInterstitial(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Removing a friend goes through a Yes/No confirmation; the listeners receive the activity
        // to act on it.
        if (id == R.id.remove_friend_item) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
            dialog.setTitle("Remove Friend");
            dialog.setMessage("are you sure ?");
            dialog.setPositiveButton("Yes", new RemoveFriendDialogListener(this));
            dialog.setNegativeButton("No", new ChatDialogDismissListener(this));
            dialog.create().show();

            return true;
        } else if (id == R.id.video_call_menu) {
            // When HomeActivity.J is false the menu opens BillingActivity instead and no call
            // state is touched.
            if (!HomeActivity.J) {
                Intent intent = new Intent(this, BillingActivity.class);
                startActivity(intent);
                return true;
            }

            //Listen to the friend's video state
            videoQuery = database.getReference()
                    .child("chatrooms_new/" + chatroomId + "/video/" + friendInfo.uid);

            videoStateRef = database.getReference().
                    child("chatrooms_new/" + chatroomId + "/video/" + currentUser.getUid());

            videoCallListener = new ChatRoomStateListener(this);

            videoQuery.addValueEventListener(videoCallListener);

            String msg = "Waiting for " + friendInfo.name + " to join!";

            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
            dialog.setTitle("Video Calling..");
            dialog.setMessage(msg);
            dialog.setNegativeButton("Cancel Call", new CancelCallDialogListener(this));
            // Not cancelable, so the dialog closes only through Cancel Call or through
            // detachListeners dismissing it.
            dialog.setCancelable(false);
            callDialog = dialog.create();

            callDialog.show();

            // The push notification is requested before this user's video flag is written.
            String notification = currentUser.getDisplayName() + " is Video calling you!";
            sendFriendNotification(notification, friendInfo.uid);
            videoStateRef.setValue(true);

            return true;
        }

        if (id == R.id.report_user_item) {
            // The type and extra keys match what CommunicateActivity reads to show the report form
            // for this friend and chatroom.
            Intent intent = new Intent(this, CommunicateActivity.class);
            intent.putExtra("com.valdaro.strangerchat.type", "Report User");
            intent.putExtra("com.valdaro.strangerchat.reportuser_uid", friendInfo.uid);
            intent.putExtra("com.valdaro.strangerchat.chatroom", chatroomId);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Marks this user present in the chatroom's state node again on return, but only while a
        // video call is active.
        if (videoCallActive) setOnlineState(true);

        // Re-enables recording on every resume if the permission was granted while the screen was
        // away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            if (recordButton != null) {
                recordButton.setListenForRecord(true);
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (videoCallActive)
            if (isOnline) setOnlineState(false);

        // Runs on every pause, so leaving the screen drops the watch on the friend's flag, writes
        // false to this user's flag if a call was started, and closes the call dialog.
        detachListeners(true);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        //update the friend entry with the latest chat info
        if (isOnline) {
            // Writes to friends/<friend>/<me>, the mirror of the entry read in onCreate;
            // timestamp_obj is filled in by the server.
            DatabaseReference friendRef = database.getReference()
                    .child("friends/" + friendInfo.uid + "/" + currentUser.getUid());

            friendRef.child("timestamp_obj").setValue(ServerValue.TIMESTAMP);
            friendRef.child("profile_pic").setValue(publicProfile.user_gogle_img_link);
            friendRef.child("last_msg").setValue(lastMessage);
            if (!unreadMuted) {
                friendRef.child("unread_count").setValue(unreadCount);
            }
        }

        // Each listener is removed only if its reference was assigned, since some are set only
        // when the related feature was used.
        if (messagesRef != null) {
            messagesRef.removeEventListener(messageListener);
        }

        if (friendQuery != null) {
            friendQuery.removeEventListener(friendListener);
        }
        if (videoCardQuery != null) {
            videoCardQuery.removeEventListener(videoCardListener);
        }
        super.onDestroy();
    }

    //access camera
    public final void requestCameraPermission() {
        int REQUEST_CODE = 8446;
        String permission = "Camera Permission";

        String[] perms;

        perms = new String[]{
                Manifest.permission.CAMERA
        };

        // The rationale is shown only when the system reports an earlier denial; otherwise the
        // system prompt appears directly with the same request code.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

            showPermissionRationale(permission, perms, REQUEST_CODE);

        } else {
            ActivityCompat.requestPermissions(this, perms, REQUEST_CODE);
        }
    }

    public final void requestStoragePermission() {
        int REQUEST_CODE = 5614;
        String permission = "Storage Permission";

        String[] perms = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Same pattern as requestCameraPermission, for reading external storage.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {

            showPermissionRationale(permission, perms, REQUEST_CODE);

        } else {
            ActivityCompat.requestPermissions(this, perms, REQUEST_CODE);
        }
    }

    /**
     * Asks camera or gallery; both listeners receive the isCameraSource flag so the chosen path
     * can later be passed to sendImage.
     */
    public static void showImagePicker(ChatRoomActivity activity, boolean isCameraSource) {
        MaterialAlertDialogBuilder image_picker = new MaterialAlertDialogBuilder(activity);

        image_picker.setMessage(R.string.select_source);
        image_picker.setPositiveButton(R.string.camera, new CaptureMediaDialogListener(activity, isCameraSource));
        image_picker.setNegativeButton(R.string.gallery, new MediaPickerClickListener(activity, isCameraSource));
        image_picker.create().show();
    }

    /**
     * Turns a chosen image into a local message: GIFs are copied unchanged, and other images are
     * scaled, saved as WEBP under picturesPath and added as a type 1 message; a camera original is
     * then deleted. IO errors are only logged, while a null path or a failed decode raises a
     * NullPointerException and shows a toast.
     */
    public final void sendImage(String filePath, boolean isCameraSource) {
        try {
            // For a GIF the message keeps the original path, not the copy's.
            if (filePath.endsWith(".gif")) {
                //No need to compress gif
                File f = new File(filePath);

                //send a copy to pictures dir
                copyToPicturesDir(f, f.getName());
                addMessage(1, filePath);

                return;
            }

            //compress
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.WEBP;
            File source = new File(filePath);
            // The source file name is kept, extension included, so /x/IMG_1.jpg becomes
            // picturesPath/IMG_1.jpg holding WEBP data at quality 50.
            String compressedPath = picturesPath + File.separator + source.getName();

            File parentDir = new File(compressedPath).getParentFile();
            // mkdirs creates picturesPath itself if it does not exist yet.
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(compressedPath);
                // The bitmap is scaled to fit within 300 by 400 pixels before being encoded.
                new Compressor(this).setMaxWidth(300).setMaxHeight(400).compressToBitmap(source).compress(compressFormat, 50, out);
            } finally {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }

            addMessage(1, new File(compressedPath).getAbsolutePath());

            // Only camera captures are removed, since the compressed copy now holds the image;
            // gallery files are left in place.
            if (isCameraSource) {
                File cameraFile = new File(filePath);
                if (cameraFile.exists()) cameraFile.delete();
            } //camera source

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            Toast.makeText(this, "ERROR : please choose different Image!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Appends a message to the local list and shows it at once; type 1 is used for images and type
     * 2 for recordings and picked files.
     */
    public final void addMessage(int type, String filePath) {
        ChatDataModel msg = new ChatDataModel();
        msg.msgtype = type;
        msg.timestamp = System.currentTimeMillis();
        msg.sender_uid = currentUser.getUid();
        // Only the file name is stored, so /a/b/IMG_1.jpg becomes IMG_1.jpg.
        msg.textmsg = new File(filePath).getName();

        messages.add(msg);
        //notify the adapter that one item was inserted at the end
        chatAdapter.notifyItemRangeInserted(chatAdapter.messages.size() - 1, 1);
        chatRecyclerView.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, but the reset at the end runs for every result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 18758) {
                //camera capture
                sendImage(cameraFilePath, true);
            } else if (requestCode == 11563) {
                //gallery image
                sendImage(getPathFromUri(data.getData(), true), false);
            } else if (requestCode == 15234) {
                //recorded audio
                addMessage(2, recordedAudioPath);
            } else if (requestCode == 14665) {
                //picked file
                Uri pickedUri = data.getData();
                String filePath = getPathFromUri(pickedUri, false);
                File picked = new File(filePath);

                // The limit is 5 * 1024 * 1024 = 5242880 bytes, so a file of 5242881 bytes gets
                // the large-file dialog.
                if (picked.length() > 5242880L) {    //if file size exceeds 5mb
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);

                    dialog.setTitle("Large File");
                    dialog.setMessage(R.string.select_small_file);
                    dialog.setPositiveButton(R.string.Okay, DismissDialogListener.instance);
                    dialog.create().show();

                } else {
                    //copy to media dir
                    File f = new File(filePath);
                    copyToPicturesDir(f, f.getName());
                    // The message points at the copy under picturesPath; if a file of that name
                    // was already there, copyToPicturesDir kept it and the message refers to that
                    // file.
                    filePath = picturesPath + "/" + new File(filePath).getName();
                    addMessage(2, filePath);
                }
            }
        }

        // Clearing both paths keeps a later result from reusing a stale capture or recording.
        recordedAudioPath = cameraFilePath = null;  //reset
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array means the request was interrupted, so nothing is granted.
        if (grantResults.length <= 0) {
            return;
        }

        // Only the first result is checked, as each request here asks for one permission.
        boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

        //audio record permission
        if (permissionGranted && requestCode == 8468) {
            recordButton.setListenForRecord(true);
        }
    }

    /**
     * Calls the newFriendNotification callable function with the text, target uid and this user's
     * profile name; the result goes through TaskResultStringContinuation and completion is
     * reported on the main thread to ChatErrorLogListener.
     */
    public final void sendFriendNotification(String message, String friendUid) {
        Map<String, Object> data = new HashMap<>();
        data.put("text", message);
        data.put("friend_uid", friendUid);
        data.put("sender_name", publicProfile.name);

        //call the "newFriendNotification" cloud function
        Task task = functions.getHttpsCallable("newFriendNotification").call(data)
                .continueWith(TaskResultStringContinuation.instance);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, ChatErrorLogListener.INSTANCE);
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column of the first row
     * the query returns.
     */
    public final String getPathFromUri(Uri uri, boolean image) {
        String[] projection = {MediaStore.Images.Media.DATA};

        CursorLoader loader = new CursorLoader(
                ChatRoomActivity.this,
                uri,
                projection,
                null,
                null,
                null
        );

        // loadInBackground runs the query synchronously on the calling thread.
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String res = cursor.getString(column_index);
        cursor.close();

        return res;
    }

    /**
     * Shows the join card while the friend's video flag is true and hides it when the flag is
     * false or the node is missing; the listener stays attached until onDestroy.
     */
    public final void watchVideoCallState(String chatroomID, String friendUid) {
        DatabaseReference mRef = database.getReference()
                .child("chatrooms_new/" + chatroomID + "/video/" + friendUid);

        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Boolean videoCallOn = snapshot.getValue(Boolean.class);

                if (videoCallOn != null) {
                    if (videoCallOn) {
                        videoRoomCard.setVisibility(View.VISIBLE);
                    } else videoRoomCard.setVisibility(View.GONE);

                } else videoRoomCard.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };

        // The listener is kept so that onDestroy removes it.
        mRef.addValueEventListener(listener);
        videoCardQuery = mRef;
        videoCardListener = listener;
    }

    /**
     * Explains why a permission is needed; Okay hands the permissions and request code to
     * ChatPermissionDialogListener, and cancel only closes the dialog.
     */
    public final void showPermissionRationale(String title,
                                              String[] permissions,
                                              int code) {

        MaterialAlertDialogBuilder permission = new MaterialAlertDialogBuilder(this);
        permission.setTitle(title);
        permission.setMessage("Permission is required for app to work properly.");
        permission.setPositiveButton(R.string.Okay, new ChatPermissionDialogListener(this, permissions, code));
        permission.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        permission.create().show();
    }

    /**
     * Returns on a null id; otherwise starts VideoCallActivity with ACTION_VIEW, a meeting URL
     * built from the chatroomId field, and the id as an extra.
     */
    public final void openVideoCall(String chatroomID) {
        if (chatroomID == null) return;

        Uri serverURL;

        //meeting room named after the chatroom
        serverURL = Uri.parse("https://meet.jit.si/" + chatroomId);

        //Build configuration to be sent to the call
        Intent intent = new Intent(this, VideoCallActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(serverURL);
        intent.putExtra("com.valdaro.strangerchat.chatroomid", chatroomID);

        //Start the call activity
        startActivity(intent);
    }

    /**
     * Copies src into picturesPath under fileName by reading the whole file into memory; IO errors
     * are only logged.
     */
    public final void copyToPicturesDir(File src, String fileName) {
        String copiedFilePath = picturesPath + "/" + fileName;

        File copiedFile = new File(copiedFilePath);

        // The buffer is sized to the file length cast to int.
        int size = (int) src.length();
        byte[] buff = new byte[size];

        try {
            BufferedInputStream reader = new BufferedInputStream(new FileInputStream(src));

            reader.read(buff, 0, size);
            reader.close();

            // An existing file with the same name is left as it is and not overwritten.
            if (!copiedFile.exists()) {
                copiedFile.createNewFile();

                BufferedOutputStream writer = new BufferedOutputStream(new FileOutputStream(copiedFile));
                writer.write(buff);
                writer.flush();
                writer.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //detach the video call listener, optionally reset own video state, and close the call dialog
    public final void detachListeners(boolean resetVideoState) {
        if (videoQuery != null && videoCallListener != null)
            videoQuery.removeEventListener(videoCallListener);
        // Callers that pass false close the dialog and stop watching without changing the stored
        // flag.
        if (resetVideoState && videoStateRef != null) videoStateRef.setValue(false);

        if (callDialog != null)
            callDialog.dismiss();
    }

    public final void sendMessage(ChatDataModel message) {
        // push() generates a new unique child key on the client; it is stored as msg_id before the
        // write so the saved record carries its own key.
        String uid = messagesRef.push().getKey();
        message.msg_id = uid;

        //set message
        messagesRef.
                child(uid).
                setValue(message).
                addOnSuccessListener(this, NoopSuccessListener.instance).
                addOnFailureListener(this, new SendMessageFailure(this));
    }

    /**
     * Writes this user's presence as a boolean at chatrooms_new/<chatroomId>/state/<uid>.
     */
    public final void setOnlineState(boolean onlineState) {
        String url = "/chatrooms_new/" + chatroomId + "/state/";
        DatabaseReference mRef = database.getReference()
                .child(url + currentUser.getUid());

        mRef.setValue(onlineState);
    }
}
