/*
 * First step of opening a chat room. Once a preceding task succeeds, it writes this user's name,
 * uid, picture, room id and a server timestamp into the friend's friends list, keyed by this
 * user's uid. On success it continues to ChatRoomCreateSuccessListener, which reads activity and
 * chatRoomId back from this object. On failure it goes to FriendAddFailureListener.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.model.FriendChatInfo;

public class FriendChatInfoSuccessListener implements OnSuccessListener {
    public final ChatRoomActivity activity;
    public final String chatRoomId;

    public FriendChatInfoSuccessListener(ChatRoomActivity activity, String chatRoomId) {
        this.activity = activity;
        this.chatRoomId = chatRoomId;
    }

    @Override
    public void onSuccess(Object o) {
        FriendChatInfo friendChatInfo = new FriendChatInfo();
        friendChatInfo.name = activity.publicProfile.name;
        friendChatInfo.uid = activity.currentUser.getUid();
        friendChatInfo.profile_pic = activity.publicProfile.user_gogle_img_link;
        friendChatInfo.chatroom_id = chatRoomId;
        // The database replaces ServerValue.TIMESTAMP with its own clock time when the write is
        // applied, so the device clock does not affect the stored value.
        friendChatInfo.timestamp_obj = ServerValue.TIMESTAMP;
        DatabaseReference reference = activity.database.getReference()
                .child("friends/" + activity.friendInfo.uid + "/" + activity.currentUser.getUid());
        ChatRoomCreateSuccessListener createSuccessListener = new ChatRoomCreateSuccessListener(this);
        FriendAddFailureListener failureListener = new FriendAddFailureListener(this);
        reference.setValue(friendChatInfo)
                .addOnSuccessListener(createSuccessListener)
                .addOnFailureListener(failureListener);
    }
}
