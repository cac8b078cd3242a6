/*
 * Acts on the profile picture menu choice: the camera item takes a new photo into a file, and the
 * gallery item picks an existing image. Each item first checks its permission. If the permission
 * is missing, it shows an explanation dialog when the system advises one or requests the
 * permission directly, then shows a toast and launches nothing. Results come back through the
 * activity's pendingImageLauncher or pickImageLauncher, and the popup is dismissed afterwards.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;

import java.io.File;
import java.io.IOException;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class ProfilePicMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileActivity activity;
    public final PopupMenu menu;

    public ProfilePicMenuItemListener(ProfileActivity activity, PopupMenu menu){
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.profile_camera:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] cameraPermissions = {Manifest.permission.CAMERA};
                    // shouldShowRequestPermissionRationale is true after an earlier denial that
                    // the user did not make permanent; 8446 is the camera request code on both
                    // paths.
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                        activity.showPermissionDialog("Camera Permission", cameraPermissions, 8446);
                    else
                        ActivityCompat.requestPermissions(activity, cameraPermissions, 8446);
                    Toast.makeText(activity, "Camera permission is needed.", Toast.LENGTH_LONG).show();
                    break;
                }
                // The file lives in externalCachePath and is named by the current time, for
                // example externalCachePath + "/12345.jpg".
                File cameraFile = new File(activity.externalCachePath + "/" + System.currentTimeMillis() + ".jpg");
                try {
                    // createNewFile returns false when the name already exists, and that case is
                    // reported as a failure rather than reusing the file.
                    if (cameraFile.createNewFile()) {
                        // The path is kept before launch because a capture given EXTRA_OUTPUT
                        // returns no path in its result.
                        activity.pendingImagePath = cameraFile.getAbsolutePath();
                        Uri uri = Uri.fromFile(cameraFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            uri = FileProvider.getUriForFile(activity, "com.valdaro.strangerchat.provider", cameraFile);
                        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        in.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        activity.pendingImageLauncher.launch(in, null);

                    } else {
                        Toast.makeText(activity, "ERROR : Failed to create File", Toast.LENGTH_LONG).show();
                    }
                } catch (IOException | SecurityException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.profile_gallery:
                if(ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    // ACTION_PICK on the external images collection, wrapped in a chooser titled
                    // "Choose Image", lists apps able to pick a picture.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.
                            Images.Media.EXTERNAL_CONTENT_URI);
                    Intent chooserIntent = Intent.createChooser(intent, "Choose Image");
                    this.activity.pickImageLauncher.launch(chooserIntent, null);
                }
                else {
                    String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    // Storage uses request code 5614, with the same rationale-or-request choice as
                    // the camera path.
                    if (this.activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
                        this.activity.showPermissionDialog("Storage Permission", storagePermissions, 5614);
                    else
                        ActivityCompat.requestPermissions(this.activity, storagePermissions, 5614);
                    Toast.makeText(activity, "Storage permission is needed.",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
        // Dismissing here covers every item, including ids that neither case matches; returning
        // true marks the click as handled.
        this.menu.dismiss();
        return true;
    }
}
