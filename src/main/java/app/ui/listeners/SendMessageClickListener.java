/*
 * Send button handler that turns the input text into a type 0 message from the current user,
 * timestamps it with the device clock and passes it to the activity's sendMessage. Empty input
 * shows an error instead.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.model.ChatDataModel;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public SendMessageClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String message = activity.messageEditText.getText().toString();
        // The field is cleared before the empty check, so a real message clears the field as soon
        // as it is sent, and an empty send leaves the field empty with an error. Text made only of
        // spaces is not empty and is sent.
        activity.messageEditText.setText("");
        if (!message.isEmpty()) {
            ChatDataModel chatDataModel = new ChatDataModel();
            chatDataModel.msgtype = 0;
            chatDataModel.textmsg = message;
            chatDataModel.sender_uid = activity.currentUser.getUid();
            chatDataModel.timestamp = System.currentTimeMillis();
            activity.sendMessage(chatDataModel);
            // The notification goes out only while the friend is not in the room. Each one sent
            // adds one to the friend's unread count.
            if (!activity.friendInRoom) {
                activity.sendFriendNotification(chatDataModel.textmsg, activity.friendInfo.uid);
                Log.d("StrangerChat", "sendFunction: Notificationsent");
                activity.unreadCount++;
            }
        } else
            activity.messageEditText.setError("Please enter something");
    }
}
