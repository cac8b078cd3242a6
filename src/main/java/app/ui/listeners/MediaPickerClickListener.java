/*
 * Dialog choice handler that starts a gallery pick for an image or a video, depending on isPhoto.
 * Both paths first require read external storage permission. Without it, they ask the activity to
 * request it, show a toast and start no pick, so the user has to choose again after granting.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valdaro.strangerchat.ChatRoomActivity;

public final class MediaPickerClickListener implements DialogInterface.OnClickListener {
    public final ChatRoomActivity activity;
    public final boolean isPhoto;

    public MediaPickerClickListener(ChatRoomActivity activity, boolean isPhoto) {
        this.activity = activity;
        this.isPhoto = isPhoto;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (isPhoto) {
            if (!((ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED))) {
                activity.requestStoragePermission();
                Toast.makeText(activity, "Storage permission is needed.", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result comes back to the activity's onActivityResult under this request
                // code, which must match the code the activity handles for images. The video pick
                // uses a different code.
                activity.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 11563);
            }
        } else if (!((ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED))) {
            activity.requestStoragePermission();
            Toast.makeText(activity, "Storage permission is needed.", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // A separate request code from the image pick lets the activity tell a picked video
            // from a picked image.
            activity.startActivityForResult(Intent.createChooser(intent, "Choose Video"), 14665);
        }
    }
}
