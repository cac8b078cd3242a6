/*
 * Stand-in for the video-meeting SDK (not served by any registry): a view that takes a meeting
 * room URL, shows which room it is in and joins nothing. Leaving ends the meeting for its listener.
 */
package org.jitsi.meet.sdk;

import android.content.Context;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MeetingView extends LinearLayout {
    private final TextView roomText;
    private Uri room;
    private Runnable onLeft;

    public MeetingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        roomText = new TextView(context);
        addView(roomText);
        Button leave = new Button(context);
        leave.setText("Leave");
        leave.setOnClickListener(v -> leave());
        addView(leave);
    }

    public void join(Uri room) {
        this.room = room;
        roomText.setText(room.toString());
    }

    public Uri getRoom() {
        return room;
    }

    /** Called once the meeting ends. */
    public void setOnLeftListener(Runnable onLeft) {
        this.onLeft = onLeft;
    }

    public void leave() {
        if (room == null) return;
        room = null;
        if (onLeft != null) onLeft.run();
    }
}
