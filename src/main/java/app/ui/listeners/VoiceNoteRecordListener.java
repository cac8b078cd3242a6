/*
 * Drives a MediaRecorder held on the chat activity through the record view's press callbacks,
 * sharing the recordedAudioPath and mediaRecorder fields with it. stopRecording and discard both
 * handle a recorder that is null because it failed or never started. Every path that ends a press
 * clears recordedAudioPath.
 */
package app.ui.listeners;

import android.media.MediaRecorder;
import android.util.Log;

import com.valdaro.strangerchat.ChatRoomActivity;

import java.io.File;
import java.io.IOException;
import com.devlomi.record_view.OnRecordListener;

/**
 * Records a voice note while the record button is held, into a new file in the pictures folder,
 * and sends it when the press ends; a cancelled or too short press discards it.
 */
public class VoiceNoteRecordListener implements OnRecordListener {
    public final ChatRoomActivity activity;

    public VoiceNoteRecordListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The current time in milliseconds names the file, so each press writes to a new file.
        activity.recordedAudioPath = activity.picturesPath + "/" + System.currentTimeMillis() + ".3gp";
        activity.mediaRecorder = new MediaRecorder();
        activity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        activity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        activity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        activity.mediaRecorder.setOutputFile(activity.recordedAudioPath);
        try {
            activity.mediaRecorder.prepare();
            activity.mediaRecorder.start();
        } catch (IOException | IllegalStateException e) {
            Log.e("StrangerChat", "onStart: recording failed", e);
            // A failed prepare or start releases the recorder and sets it to null. The later
            // finish then finds no recorder and sends nothing, though the path stays set until
            // that callback runs.
            stopRecording();
        }
    }

    @Override
    public void onCancel() {
        discard();
    }

    @Override
    public void onFinish(long recordTime) {
        if (stopRecording()) {
            activity.addMessage(11, activity.recordedAudioPath);
        }
        activity.recordedAudioPath = null;
    }

    @Override
    public void onLessThanSecond() {
        discard();
    }

    // Returns whether a recording was running and stopped cleanly.
    private boolean stopRecording() {
        if (activity.mediaRecorder == null) return false;
        boolean stopped = true;
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example after a
            // very short press. The recorder is released either way, and the method then returns
            // false.
            activity.mediaRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        activity.mediaRecorder.release();
        activity.mediaRecorder = null;
        return stopped;
    }

    private void discard() {
        stopRecording();
        // The file is deleted whether or not anything was written to it, and a missing file only
        // makes delete return false.
        if (activity.recordedAudioPath != null) new File(activity.recordedAudioPath).delete();
        activity.recordedAudioPath = null;
    }
}
