package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;

/**
 * Keeps the chat activity it was built with. It adds no methods.
 */
public class ChatActivityHolder implements g.g.a.g_2 {
    public final ChatRoomActivity activity;

    public ChatActivityHolder(ChatRoomActivity activity) {
        this.activity = activity;
    }
}
