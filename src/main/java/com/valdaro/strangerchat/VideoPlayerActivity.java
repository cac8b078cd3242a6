/*
 * Plays the video whose path arrives in the intent extra com.valdaro.strangerchat.video_path by
 * handing it to an AndExoPlayerView.
 */
package com.valdaro.strangerchat;

import android.os.Bundle;
import android.widget.Toast;

import com.potyvideo.library.AndExoPlayerView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoPlayerActivity extends AppCompatActivity {
    public AndExoPlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        playerView = findViewById(R.id.ExoPlayerView);

        String videoPath = getIntent().getStringExtra("com.valdaro.strangerchat.video_path");

        // Without the extra, the activity shows a toast and closes itself instead of starting
        // playback.
        if (videoPath != null)
            playerView.setSource(videoPath);
        else{
            Toast.makeText(this,"File not Found",Toast.LENGTH_LONG).show();
            finish();
        }

    }
}
