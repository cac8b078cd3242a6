/*
 * Lets the signed-in user build a public profile with a picture. A picked image, or a file waiting
 * in pendingImagePath, is shrunk, shown and uploaded to Firebase Storage under
 * users/<uid>/profile, and the download URLs are kept on publicProfile. Either result launcher
 * leads to processImage, which writes compressed copies into picturesDir and calls uploadImage
 * once per copy. The completion callbacks in uploadImage fill publicProfile and clear the
 * uploading flags. onCreate must run first, because processImage and uploadImage rely on
 * picturesDir, storageRef, picProgress and profilePicImage set there, and most state sits in
 * public fields handed to listener classes that receive this activity.
 */
package com.valdaro.strangerchat;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.model.PublicPD;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.GenderToggleListener;
import app.ui.listeners.OpenDriveLinkClickListener;
import app.ui.listeners.OpenDriveLinkListener;
import app.ui.listeners.ProfilePermissionDialogListener;
import app.ui.listeners.ProfilePicMenuClickListener;
import app.ui.listeners.SaveProfileClickListener;
import app.ui.listeners.ViewProfileImageClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import id.zelory.compressor.Compressor;
import androidx.loader.content.CursorLoader;
import com.google.firebase.storage.UploadTask;

public class ProfileActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = MODE_PRIVATE;
    public StorageReference storageRef;
    /**
     * Handles the result for an image already written to pendingImagePath: on RESULT_OK that file
     * is processed as the main profile picture and then deleted, and the field is cleared so a
     * later OK result finds null and shows the error toast instead; a cancelled result leaves
     * pendingImagePath as it was.
     */
    public ActivityResultLauncher<Intent> pendingImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (this.pendingImagePath != null) {
                processImage(this, this.pendingImagePath,1,true);
                pendingImagePath = null;
            } else
                Toast.makeText(this, "ERROR : Please select an image", Toast.LENGTH_LONG).show();
        }
    });
    /**
     * Handles a picked image: the returned content URI is turned into a file path through the
     * MediaStore DATA column, because processImage builds File objects from a path string rather
     * than a URI.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {

            Intent data = result.getData();
            Uri selectedImageUri;
            String realPath = null;

            // No intent data means nothing usable came back, so it stops before reading a URI.
            if (data == null) {
                Toast.makeText(this, "Error : please select different image!", Toast.LENGTH_LONG).show();
                return;
            }
            selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    CursorLoader loader = new CursorLoader(this, selectedImageUri, proj, null, null, null);
                    // The query runs synchronously on the calling thread, and only the DATA column
                    // is requested.
                    Cursor cursor = loader.loadInBackground();
                    Thread.sleep(50);

                    if (cursor != null) {

                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // Only the first row is read; with an empty cursor getString throws, and
                        // the catch below turns that into a toast.
                        cursor.moveToFirst();
                        realPath = cursor.getString(column_index);
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // realPath is still null after this, so the branch below shows a second toast
                    // as well.
                    Toast.makeText(this, "Error : please select different image", Toast.LENGTH_LONG).show();
                }

            }

            if (realPath != null) {

                Log.d("StrangerChat", "onActivityResult: REAL PATH : " + realPath);
                // deleteSource is false, so the user's own file stays in place; request code 1
                // marks it as the main profile picture.
                processImage(this, realPath,1,false);
            } else {
                Toast.makeText(this, "ERROR : Please select different file!", Toast.LENGTH_LONG).show();
            }
        }
    });
    public MaterialButtonToggleGroup genderGroup;
    public Button setupButton;
    public TextInputEditText nameEditText, aboutEditText ;
    public FirebaseStorage storage;
    public FirebaseUser currentUser;
    public PublicPD publicProfile;
    public FirebaseAuth auth;
    public CircleImageView profilePicImage;
    public ProgressBar picProgress;
    public ImageView addPicImage;
    /**
     * picturesDir and externalCachePath are filled in onCreate; savedImagePath holds the absolute
     * path of the last 200x250 copy written by processImage.
     */
    public String picturesDir, externalCachePath, pendingImagePath = null, savedImagePath = null;
    /**
     * Each flag is set while its upload in uploadImage runs (profile pic for code 1, the other for
     * code 0) and cleared in the completion callback, whether the upload succeeded or not.
     */
    public boolean uploadingGoogleImage = false, uploadingProfilePic = false;
    public FirebaseDatabase firebaseDatabase;
    public Button privacyButton,termButton;
    public RadioButton radioButton;

    /**
     * Writes a copy of imagePath, at most 200x250 and WEBP quality 70, into picturesDir under the
     * source's file name and uploads it with requestCode. With code 1 it also shows that copy in
     * profilePicImage and writes a second copy, at most 100x100 and quality 60, into
     * picturesDir/profile, which is uploaded first with code 0. Example: a source named a.jpg
     * becomes <picturesDir>/a.jpg and <picturesDir>/profile/a.jpg, sent as pic1.jpg and pic0.jpg.
     * IO or security errors show a generic toast; a NullPointerException asks for another image.
     */
    public static void processImage(ProfileActivity profileActivity, String imagePath, int requestCode, boolean deleteSource) {
        FileOutputStream out = null;
        String separator = File.separator;
        try {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;

            String filepath = profileActivity.picturesDir + separator + new File(imagePath).getName();
            File target = new File(filepath);
            File directory = target.getParentFile();

            // mkdirs creates picturesDir itself when it is missing; if that fails, the stream
            // below throws an IOException that the outer catch reports.
            if (!directory.exists())
                directory.mkdirs();

            try {
                out = new FileOutputStream(filepath);
                // bmp is your Bitmap instance
                Bitmap bmp = new Compressor(profileActivity).setMaxWidth(200).setMaxHeight(250).compressToBitmap(new File(imagePath));
                bmp.compress(format, 70, out);
            } finally {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }

            File saved = new File(filepath);
            profileActivity.savedImagePath = saved.getAbsolutePath();
            Uri imageUri = Uri.fromFile(saved);
            // On Android N and later the saved copy is addressed by a content URI from the app's
            // FileProvider authority instead of a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                imageUri = FileProvider.getUriForFile(profileActivity, "com.valdaro.strangerchat.provider", saved);

            if (requestCode == 1) {
                profileActivity.profilePicImage.setImageURI(imageUri);
                // The subfolder keeps the small copy apart from the larger one, which has the same
                // file name.
                target = new File(profileActivity.picturesDir + "/profile");
                if (!target.exists())
                    target.mkdirs();

                filepath = (profileActivity.picturesDir + "/profile") + separator + new File(imagePath).getName();
                target = new File(filepath);
                directory = target.getParentFile();
                if (!directory.exists())
                    directory.mkdirs();

                try {
                    out = new FileOutputStream(filepath);
                    // bmp is your Bitmap instance
                    Bitmap bmp = new Compressor(profileActivity).setMaxWidth(100).setMaxHeight(100).compressToBitmap(new File(imagePath));
                    bmp.compress(format, 60, out);

                } catch (Throwable th) {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                    throw th;
                }

                out.flush();
                out.close();
                saved = new File(filepath);
                Uri croppedImageUri = Uri.fromFile(saved);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    croppedImageUri = FileProvider.getUriForFile(profileActivity, "com.valdaro.strangerchat.provider", saved);

                // Code 0 sends the small copy to pic0.jpg and stores its URL in
                // user_gogle_img_link.
                profileActivity.uploadImage(croppedImageUri, 0);
            }
            // The source is removed only after both copies exist; the uploads read the copies, not
            // the source.
            if (deleteSource) {
                File source = new File(imagePath);
                if (source.exists())
                    source.delete();
            }

            // For code 1 this sends the larger copy to pic1.jpg, and its URL becomes profile_pic.
            profileActivity.uploadImage(imageUri, requestCode);

        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            Toast.makeText(profileActivity, "ERROR", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
            Toast.makeText(profileActivity, "ERROR : please choose different Image!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Okay hands the permissions and request code to ProfilePermissionDialogListener; cancel only
     * closes the dialog.
     */
    public final void showPermissionDialog(String permissionName, String[] permissions, int requestCode) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        materialAlertDialogBuilder.setTitle(permissionName);
        materialAlertDialogBuilder.setMessage("Permission is required for app to work properly.");
        materialAlertDialogBuilder.setPositiveButton(R.string.Okay, new ProfilePermissionDialogListener(this, permissions,requestCode));
        materialAlertDialogBuilder.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
        materialAlertDialogBuilder.create().show();
    }

    /**
     * Anchored to setupButton; setDuration replaces LENGTH_LONG with 10000 ms, and the action's
     * handler is empty, so tapping it only dismisses the bar.
     */
    public final void showSnackbar(int message, int resId) {
        Snackbar snackbar = Snackbar.make(setupButton, message, Snackbar.LENGTH_LONG);
        snackbar.setDuration(10000);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        snackbar.setAction(resId, v -> {
        });
        snackbar.show();
    }

    /**
     * Uploads data to a file under storageRef and records its download URL on publicProfile. Code
     * 1 targets pic1.jpg, shows picProgress and sets profile_pic; any other code targets pic0.jpg,
     * and code 0 sets user_gogle_img_link. A second call with the same code writes to the same
     * storage file again.
     */
    public final void uploadImage(Uri data, int requestCode) {

        // Reassigning this local never changes the field, which stays at the profile folder for
        // later calls.
        StorageReference storageRef = this.storageRef;

        final boolean isProfilePic;
        if (requestCode == 1) {
            isProfilePic = true;
        } else {
            isProfilePic = false;
        }
        if (isProfilePic) {
            storageRef = storageRef.child("pic1.jpg");
            uploadingProfilePic = true;
            picProgress.setVisibility(View.VISIBLE);
            picProgress.setProgress(0);
        } else {
            storageRef = storageRef.child("pic0.jpg");
            uploadingGoogleImage = true;
        }
        // The anonymous continuation below needs a final reference.
        final StorageReference finalStorageRef = storageRef;
        UploadTask uploadTask = storageRef.putFile(data);

        // Once the upload succeeds, resolve the download URL of the stored file
        Task downloadUrlTask = uploadTask.continueWithTask(
                new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // Rethrowing the upload's exception makes downloadUrlTask fail too, so the
                        // completion listener sees one failure for either step.
                        if (!task.isSuccessful())
                            throw task.getException();

                        return finalStorageRef.getDownloadUrl();
                    }
                });
        // Runs on the main thread, so it can update views directly; the flags and progress bar are
        // reset whether the task succeeded or failed.
        downloadUrlTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(Task<Uri> task) {
                if (task.isSuccessful()) {
                    Uri downloadUri = task.getResult();

                    if (requestCode == 1) {
                        publicProfile.profile_pic = downloadUri.toString();
                    } else if (requestCode == 0) {
                        publicProfile.user_gogle_img_link = downloadUri.toString();
                    }

                } else {
                    showSnackbar(R.string.image_upload_failed, R.string.Okay);
                }

                if (requestCode == 1) {
                    uploadingProfilePic = false;
                    picProgress.setVisibility(View.INVISIBLE);
                    picProgress.setProgress(0);
                } else if (requestCode == 0)
                    uploadingGoogleImage = false;
            }
        });

        // Registered against this activity, so it is scoped to its lifecycle; only code 1 drives
        // the bar.
        uploadTask.addOnProgressListener(this, new OnProgressListener() {
            @Override
            public void onProgress(Object progressSnapshot) {
                StorageTask.SnapshotBase taskSnapshot = (StorageTask.SnapshotBase) progressSnapshot;
                // Example: 51200 of 204800 bytes gives 25; with a total of zero and nothing sent
                // the double result is NaN, which casts to 0.
                int progress = (int) ((100.0d * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount());
                if (requestCode == 1) {
                    picProgress.setProgress(progress);
                }
            }
        });


    }

    /**
     * The window feature and flags are set before setContentView, as requestWindowFeature
     * requires; then views, listeners and Firebase handles are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_profile);


        // The app-specific Pictures folder on external storage; processImage writes every copy
        // beneath it.
        picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        externalCachePath = getExternalCacheDir().getAbsolutePath();

        privacyButton = findViewById(R.id.main_privacy);
        termButton = findViewById(R.id.main_term);

        radioButton = findViewById(R.id.main_radio);

        privacyButton.setOnClickListener(new OpenDriveLinkListener(this));
        termButton.setOnClickListener(new OpenDriveLinkClickListener(this));

        aboutEditText = findViewById(R.id.profile_about_user_edittext);
        nameEditText = findViewById(R.id.profile_name_edittext);

        // The name field is prefilled with the display name only when the signed-in user is
        // anonymous.
        Boolean isNewUser = FirebaseAuth.getInstance().currentUser.isAnonymous();
        if (isNewUser != null && isNewUser)
            nameEditText.setText(FirebaseAuth.getInstance().currentUser.getDisplayName());

        profilePicImage = findViewById(R.id.profile_pic_image);
        profilePicImage.setImageResource(R.drawable.girl);
        profilePicImage.setOnClickListener(new ViewProfileImageClickListener(this));


        addPicImage = findViewById(R.id.profile_add_pic_img);
        addPicImage.setOnClickListener(new ProfilePicMenuClickListener(this));

        picProgress = findViewById(R.id.profile_pic_pb);

        genderGroup = findViewById(R.id.gender_group);

        setupButton = findViewById(R.id.profile_setup_btn);
        // The save button starts disabled.
        setupButton.setEnabled(false);
        setupButton.setOnClickListener(new SaveProfileClickListener(this));


        genderGroup.addOnButtonCheckedListener(new GenderToggleListener(this));

        auth = FirebaseAuth.getInstance();
        currentUser = auth.currentUser;

        storage = FirebaseStorage.getInstance();

        publicProfile = new PublicPD();

        // The display name is the starting name on the profile object that the uploads later fill
        // with picture URLs.
        publicProfile.name = currentUser.getDisplayName();

        // All profile images live under /users/<uid>/profile; uploadImage appends pic0.jpg or
        // pic1.jpg.
        storageRef = storage.getReference().child("/users/" + currentUser.getUid() + "/profile");

        firebaseDatabase = FirebaseDatabase.getInstance();

    }

}
