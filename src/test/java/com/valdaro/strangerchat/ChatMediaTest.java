/*
 * Robolectric tests for the media side of a chat room: gallery pictures and videos, the size
 * limit, the emoji keyboard and held-button voice notes. Each test starts from Al's open chat with
 * Bea. Helpers drive the attach menu and gallery result, read the raw message entries from the
 * in-memory database, and lay out the message list so its rows exist. Receiving is tested by
 * switching the signed-in user to Bea and opening her side of the same room.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdaro.strangerchat.model.ChatDataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import app.chat.ui.ChatAdapter;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaTest {
    private FirebaseUser al, bea;
    private ChatRoomActivity chat;

    @Before
    public void openChat() {
        // Sets up providers and two users with profiles. The chat opened with Bea afterwards is
        // Al's, as beaOpensTheChat shows by signing Bea in before opening hers.
        Host.providers();
        // The two permissions are granted before the chat opens, so the activity finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        bea = Host.userWithProfile("Bea", "Female");
        al = Host.userWithProfile("Al", "Male");
        chat = ChatRoomTest.openChat(bea, "Bea").get();
    }

    @After
    public void playersAsCreated() {
        // The create listener is static on ShadowMediaPlayer, so one test that sets it would
        // otherwise change every player created in later tests.
        ShadowMediaPlayer.setCreateListener(null);
    }

    /** Attach, photo or video, then the gallery. */
    private ShadowActivity.IntentForResult openGallery(int photoOrVideo) {
        // Opens the attach popup, picks the photo or video item by id, then takes the dialog's
        // negative button as the gallery choice.
        chat.attachButton.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(photoOrVideo, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        // Returns the started gallery request. receiveResult uses it to deliver the answer under
        // the same request code.
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /** The gallery answers with the file. */
    private void pickFromGallery(int photoOrVideo, File file) {
        shadowOf(chat).receiveResult(openGallery(photoOrVideo).intent, Activity.RESULT_OK, Host.picked(file));
        Host.idle();
    }

    private List<ChatDataModel> stored(String room) {
        List<ChatDataModel> messages = new ArrayList<>();
        // Reads the raw map under the room's messages node and converts each entry. The tests
        // treat index 0 as the greeting and index 1 as the first item sent.
        for (Object message : ((Map<?, ?>) FirebaseDatabase.getInstance().getReference().repo.get("chatrooms_new/" + room + "/messages")).values()) {
            messages.add(CustomClassMapper.convertToCustomClass(message, ChatDataModel.class));
        }
        return messages;
    }

    private static RecyclerView.ViewHolder row(ChatRoomActivity chat, int position) {
        // A RecyclerView binds no rows until it is measured and laid out. A 1000 by 3000 layout
        // leaves room for every row these tests look at.
        chat.chatRecyclerView.measure(0, 0);
        chat.chatRecyclerView.layout(0, 0, 1000, 3000);
        return chat.chatRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private ChatRoomActivity beaOpensTheChat() {
        // The signed-in user switches to Bea, and her chat is opened with Al, so both sides see
        // the same room.
        Host.signIn("Bea");
        return ChatRoomTest.openChat(al, "Al").get();
    }

    @Test
    public void aGalleryPictureIsCompressedUploadedAndDownloadedByTheFriend() throws Exception {
        pickFromGallery(R.id.menu_photo, Host.picture("beach.png"));

        // The compressed copy is stored under the chat's pictures folder, keeping the picked
        // file's name.
        File compressed = new File(chat.picturesPath, "beach.png");
        assertTrue(compressed.isFile());
        ChatDataModel sent = stored(chat.chatroomId).get(1);
        assertEquals(1, sent.msgtype);
        assertEquals("beach.png", sent.textmsg);
        // After upload the status is 22. It becomes 25 once Bea's chat has downloaded the picture,
        // as the later check shows.
        assertEquals(22, sent.upload_seen_status);
        byte[] uploaded = Files.readAllBytes(compressed.toPath());
        // The local copy is deleted before Bea opens the chat. A file that reappears, byte for
        // byte the same, can then only come from her download.
        compressed.delete();

        ChatRoomActivity beasChat = beaOpensTheChat();
        assertTrue(compressed.isFile());
        assertArrayEquals(uploaded, Files.readAllBytes(compressed.toPath()));
        assertEquals(25, stored(chat.chatroomId).get(1).upload_seen_status);
        ChatAdapter.ReceiverImageHolder picture = (ChatAdapter.ReceiverImageHolder) row(beasChat, 1);
        picture.thumbnail.performClick();
        // Tapping a received picture's thumbnail opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void twoPicturesUploadingAtOnceAreEachListedOnce() throws Exception {
        // Both gallery requests are open before either returns, so the two uploads overlap.
        ShadowActivity.IntentForResult first = openGallery(R.id.menu_photo);
        ShadowActivity.IntentForResult second = openGallery(R.id.menu_photo);
        shadowOf(chat).receiveResult(first.intent, Activity.RESULT_OK, Host.picked(Host.picture("one.png")));
        row(chat, 1); // drawn: its upload starts
        shadowOf(chat).receiveResult(second.intent, Activity.RESULT_OK, Host.picked(Host.picture("two.png")));
        Host.idle();

        List<String> listed = new ArrayList<>();
        for (ChatDataModel message : chat.messages) listed.add(message.textmsg);
        // Three entries means the greeting plus one each for the two pictures. A picture listed a
        // second time would show up as a fourth entry, here or in storage.
        assertEquals(3, listed.size());
        assertTrue(listed.containsAll(Arrays.asList("one.png", "two.png")));
        assertEquals(3, stored(chat.chatroomId).size());
    }

    @Test
    public void theEmojiButtonTogglesAnEmojiKeyboardThatTypesIntoTheMessage() {
        chat.emojiButton.performClick();
        // One click shows the popup. Its first key types EMOJI[0] and makes the send button
        // visible.
        assertTrue(chat.emojiActions.popup.isShowing());
        android.view.ViewGroup keys = (android.view.ViewGroup) chat.emojiActions.popup.getContentView();
        keys.getChildAt(0).performClick();
        assertEquals(EmojiconsPopup.EMOJI[0], chat.messageEditText.getText().toString());
        assertEquals(View.VISIBLE, chat.sendButton.getVisibility());

        chat.emojiButton.performClick();
        // A second click on the same button hides the popup again.
        assertTrue(!chat.emojiActions.popup.isShowing());
    }

    @Test
    public void aFileOverFiveMegabytesIsRefused() throws Exception {
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.mp4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // Exactly 5 MiB plus one byte, so the file is just over the limit. setLength makes the
            // file that size without writing its bytes.
            file.setLength(5L * 1024 * 1024 + 1);
        }
        pickFromGallery(R.id.menu_video, big);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Large File", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The refused video adds nothing: the greeting is still the only message, both on screen
        // and in storage.
        assertEquals(1, chat.messages.size());
        assertEquals(1, stored(chat.chatroomId).size());
    }

    /** Holds the record button for a second and a half: the note is sent. */
    private String recordVoiceNote() throws Exception {
        // The clock moves on 2000 ms before each note. When two notes are recorded one after the
        // other, their time-based names then differ.
        Host.idleFor(2000); // each note is named after the time
        long down = SystemClock.uptimeMillis();
        chat.recordButton.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Writes four bytes to the path the recorder was given, so the sent note has content.
        try (FileOutputStream microphone = new FileOutputStream(chat.recordedAudioPath)) {
            microphone.write(new byte[]{1, 2, 3, 4});
        }
        // The path is read while the button is still held. This is the file the release sends.
        String path = chat.recordedAudioPath;
        // Released 1500 ms after the press, so the button was held for a second and a half.
        chat.recordButton.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, 5, 5, 0));
        Host.idle();
        // The shadow player needs media info for a source before it can load it. This gives the
        // note a 1500 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1500, 0));
        return path;
    }

    @Test
    public void aHeldRecordButtonSendsAVoiceNoteThatPlays() throws Exception {
        String path = recordVoiceNote();

        ChatDataModel note = stored(chat.chatroomId).get(1);
        // A voice note is stored with type 11, and its text is the recorded file's name.
        assertEquals(11, note.msgtype);
        assertEquals(new File(path).getName(), note.textmsg);

        ChatAdapter.SenderAudioHolder voice = (ChatAdapter.SenderAudioHolder) row(chat, 1);
        // The first tap starts playback and the second stops it, as the isPlaying flag shows each
        // time.
        voice.playButton.performClick();
        assertTrue(voice.isPlaying);
        voice.playButton.performClick();
        assertTrue(!voice.isPlaying);
    }

    @Test
    public void tappingAVoiceNoteThatAnotherNoteStoppedLeavesTheOtherPlaying() throws Exception {
        recordVoiceNote();
        recordVoiceNote();
        ChatAdapter.SenderAudioHolder first = (ChatAdapter.SenderAudioHolder) row(chat, 1);
        ChatAdapter.SenderAudioHolder second = (ChatAdapter.SenderAudioHolder) row(chat, 2);
        first.playButton.performClick();
        // Playing the second note stops the first, since both use the single static
        // ChatAdapter.mediaPlayer.
        second.playButton.performClick();
        // After the second note took over, tapping the first leaves it stopped and the second
        // still playing. The same is checked for received notes on Bea's side.
        first.playButton.performClick();
        assertTrue(!first.isPlaying);
        assertTrue(second.isPlaying);
        assertTrue(ChatAdapter.mediaPlayer.isPlaying());

        ChatRoomActivity beasChat = beaOpensTheChat();
        ChatAdapter.ReceiverAudioHolder received = (ChatAdapter.ReceiverAudioHolder) row(beasChat, 1);
        ChatAdapter.ReceiverAudioHolder other = (ChatAdapter.ReceiverAudioHolder) row(beasChat, 2);
        received.playButton.performClick();
        other.playButton.performClick();
        received.playButton.performClick();
        assertTrue(!received.isPlaying);
        assertTrue(other.isPlaying);
        assertTrue(ChatAdapter.mediaPlayer.isPlaying());
    }

    @Test
    public void aVoiceNoteThatCannotBeLoadedLeavesNoPlayerBehind() throws Exception {
        String path = recordVoiceNote();
        // Loading this path now throws an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("unreadable"));
        // As on a device, a call the player's state does not allow fails.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // With the load failing, neither the sender's nor the receiver's row is left playing, and
        // the shared player is null afterwards.
        ChatAdapter.SenderAudioHolder voice = (ChatAdapter.SenderAudioHolder) row(chat, 1);
        voice.playButton.performClick();
        assertTrue(!voice.isPlaying);
        assertNull(ChatAdapter.mediaPlayer);

        ChatAdapter.ReceiverAudioHolder received = (ChatAdapter.ReceiverAudioHolder) row(beaOpensTheChat(), 1);
        received.playButton.performClick();
        assertTrue(!received.isPlaying);
        assertNull(ChatAdapter.mediaPlayer);
    }

    @Test
    public void aReceivedVideoDownloadsOnTapAndOpensThePlayer() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{9, 8, 7});
        pickFromGallery(R.id.menu_video, video);
        // A video is stored with type 2. The sender's copy is deleted so that Bea's side must
        // download it.
        assertEquals(2, stored(chat.chatroomId).get(1).msgtype);
        new File(chat.picturesPath, "clip.mp4").delete();

        ChatRoomActivity beasChat = beaOpensTheChat();
        ChatAdapter.ReceiverVideoHolder clip = (ChatAdapter.ReceiverVideoHolder) row(beasChat, 1);
        // The download button fetches the file into Bea's pictures folder. Only then does a
        // thumbnail tap open the player.
        clip.downloadButton.performClick();
        Host.idle();
        clip.thumbnail.performClick();

        Intent player = shadowOf(beasChat).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the downloaded file's path as an extra. The check reads the same three
        // bytes back from it.
        String path = player.getStringExtra("com.valdaro.strangerchat.video_path");
        assertEquals(new File(beasChat.picturesPath, "clip.mp4").getPath(), path);
        assertArrayEquals(new byte[]{9, 8, 7}, Files.readAllBytes(new File(path).toPath()));
        // The player activity is started with that intent and must build its view without
        // finishing at once.
        VideoPlayerActivity playing = org.robolectric.Robolectric.buildActivity(VideoPlayerActivity.class, player).setup().get();
        assertNotNull(playing.playerView);
        assertTrue(!playing.isFinishing());
    }
}
