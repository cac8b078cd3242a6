/*
 * Launches the camera from a chat room dialog, for a still photo or a short video depending on
 * capturePhoto. Both paths first need the CAMERA permission. Without it they ask the activity to
 * request it, show a toast and stop, so the user must choose again after granting it. With the
 * permission, an empty file named by the current time is created and its path is stored on the
 * activity. The camera app is then started for a result, with that file as the output target.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valdaro.strangerchat.ChatRoomActivity;

import java.io.File;
import java.io.IOException;
import androidx.core.content.ContextCompat;

public final class CaptureMediaDialogListener implements DialogInterface.OnClickListener {
    public final ChatRoomActivity activity;
    /**
     * True selects the photo branch and false the video branch; which dialog button was pressed is
     * not read.
     */
    public final boolean capturePhoto;

    public CaptureMediaDialogListener(ChatRoomActivity activity,
                                        boolean capturePhoto){
        this.activity = activity;
        this.capturePhoto = capturePhoto;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        File captureFile;
        Intent recordIntent;
        if(capturePhoto){
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestCameraPermission();
                Toast.makeText(activity, "Camera permission is needed.",
                        Toast.LENGTH_LONG).show();
            } else {
                // Photos go under the activity's cachePath with a millisecond name, for example
                // cachePath + "/12345.jpg".
                captureFile = new File(activity.cachePath + "/"
                    + System.currentTimeMillis() + ".jpg");
                try {
                    captureFile.createNewFile();
                    // The path is stored before launching because a capture given EXTRA_OUTPUT
                    // returns no path in its result.
                    activity.cameraFilePath = captureFile.getAbsolutePath();
                    Uri uri = Uri.fromFile(captureFile);
                    // From Android N on, file URIs handed to other apps are rejected, so a
                    // FileProvider content URI with this authority is used instead; the authority
                    // must match the provider declared in the manifest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        uri = FileProvider.getUriForFile(activity,
                                "com.valdaro.strangerchat.provider", captureFile);
                    recordIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    recordIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // The request code comes back with the result and marks it as a photo capture;
                    // 15234 does the same for video.
                    activity.startActivityForResult(recordIntent, 18758);
                } catch (IOException e) {
                    // Error occurred while creating the File
                    e.printStackTrace();
                }
            }
        }
        else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestCameraPermission();
                Toast.makeText(activity, "Camera permission is needed.", Toast.LENGTH_LONG).show();
            } else {
                captureFile = new File(activity.picturesPath + "/"
                        + System.currentTimeMillis() + ".mp4");
                try {
                    captureFile.createNewFile();
                    activity.recordedAudioPath = captureFile.getAbsolutePath();
                    Uri uri = Uri.fromFile(captureFile);
                    // Same FileProvider switch, but here the authority is built from the package
                    // name plus ".provider".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().
                                getPackageName() + ".provider", captureFile);
                    recordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // 5242880 bytes is 5 × 1024 × 1024, a 5 MiB cap, and the duration limit below
                    // is 5 seconds.
                    recordIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 5242880L);
                    recordIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5);
                    recordIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    this.activity.startActivityForResult(recordIntent, 15234);
                } catch (IOException e) {
                    Toast.makeText(activity, "Storage Error", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


            }
        }
    }
}
