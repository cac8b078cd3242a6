package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.R;

import java.io.File;
import java.io.IOException;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * Popup handler for choosing a profile photo from camera or gallery, asking for permission first
 * when needed.
 */
public class ProfilePhotoMenuListener implements PopupMenu.OnMenuItemClickListener
{
	public final EditProfileActivity activity;
	public final int cameraRequestCode;
	public final int galleryRequestCode;
	public final PopupMenu menu;
	
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.profile_camera:
		{
			// Without the permission the menu item is abandoned.
			if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED)
			{
				boolean showRationale = activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
				String[] permissions = {"android.permission.CAMERA"};
				// 8446 is the request code the activity must handle for camera permission; it
				// differs from cameraRequestCode.
				if (showRationale)
					activity.showPermissionDialog("Camera Permission", permissions, 8446);
				else
					ActivityCompat.requestPermissions(activity, permissions, 8446);
				// Shown in both branches, also next to the rationale dialog.
				Toast.makeText(activity, "Camera permission is needed.", Toast.LENGTH_LONG).show();
				break;
			}
			// Create the target file for the captured photo
			File file = new File(activity.cacheDir + "/" + System.currentTimeMillis() + ".jpg");
			try
			{
				file.createNewFile();
				// Stored before launching so the result handler can find the photo.
				activity.pendingImagePath = file.getAbsolutePath();
				Uri fileUri = Uri.fromFile(file);
				// From API 24 on, file URIs can't be passed to another app, so the FileProvider
				// authority is used; it must match the manifest.
				Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
						? FileProvider.getUriForFile(activity, "com.valdaro.strangerchat.provider", file) : fileUri;
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra("output", outputUri);
				activity.startActivityForResult(intent, cameraRequestCode);
			}
			catch (IOException e)
			{
				// A failed file creation only logs; the camera is not launched.
				e.printStackTrace();
			}
			break;
		}

		case R.id.profile_gallery:
		{
			if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
			{
				boolean showRationale = activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
				String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
				if (showRationale)
					activity.showPermissionDialog("Storage Permission", permissions, 5614);
				else
					ActivityCompat.requestPermissions(activity, permissions, 5614);
				Toast.makeText(activity, "Storage permission is needed.", Toast.LENGTH_LONG).show();
				break;
			}
			activity.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.PICK",
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Choose Image"), galleryRequestCode);
			break;
		}
		}
		// Reached after every branch, including permission denial.
		menu.dismiss();
		return true;
	}

	public ProfilePhotoMenuListener(EditProfileActivity activity,
									int cameraRequestCode,
									int galleryRequestCode,
									PopupMenu menu)
	{
		this.activity = activity;
		this.cameraRequestCode = cameraRequestCode;
		this.galleryRequestCode = galleryRequestCode;
		this.menu = menu;
	}
}
