package com.valdaro.strangerchat.videocall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.jitsi.meet.sdk.MeetingView;

/**
 * Joins the meeting room given as the intent's data and closes when the call ends.
 */
public class VideoCallActivity extends AppCompatActivity {

    public MeetingView meetingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        meetingView = new MeetingView(this);
        // Registered before joining, so leaving the meeting closes this screen.
        meetingView.setOnLeftListener(this::finish);
        setContentView(meetingView);
        // Only the intent's data is read; it names the room.
        meetingView.join(getIntent().getData());
    }
}
