/*
 * Click check for the record button that acts only when record audio permission is missing. It
 * asks for the permission, showing the activity's rationale first when Android reports that one
 * should be shown. It then turns off the button's record listening and shows a toast. When
 * permission is granted, it does nothing.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valdaro.strangerchat.ChatRoomActivity;

public class RecordAudioClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public RecordAudioClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean recordAudioPermissionGranted = (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        if (!recordAudioPermissionGranted) {
            String[] permissions = {Manifest.permission.RECORD_AUDIO};
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                activity.showPermissionRationale("Record Audio Permission", permissions, 8468);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, 8468);
            }
            // Turning off record listening keeps the press from going on to a recording while
            // permission is still missing.
            this.activity.recordButton.setListenForRecord(false);
            Toast.makeText(activity, "Record Audio permission is needed.", Toast.LENGTH_LONG).show();
        }
    }
}
