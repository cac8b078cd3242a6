/*
 * Lets the signed-in user edit their profile: three pictures, an about text and, for anonymous
 * users, a link to a Google account. onCreate reads the profile node users_ppd/<uid> once and
 * hands the snapshot to ProfileDataListener. A picked or captured picture comes back through
 * onActivityResult; compressAndUpload writes a smaller WEBP copy and shows it, and uploadImage
 * sends it to Firebase Storage and stores the download URL in editedProfile. On back press the
 * activity waits while any upload flag is set, copies the about text into editedProfile, and saves
 * only when hasProfileChanges finds a difference from originalProfile. Upload flags,
 * editedProfile, readyToExit and pendingImagePath are state shared by these steps and by the
 * listener classes, which receive the activity itself.
 */
package com.valdaro.strangerchat;

import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.valdaro.strangerchat.model.PublicPD;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import app.ui.listeners.ProfileDataListener;
import app.ui.listeners.EditPic1ClickListener;
import app.ui.listeners.EditPic2ClickListener;
import app.ui.listeners.EditPic3ClickListener;
import app.ui.listeners.OpenShowProfileClickListener;
import app.ui.listeners.SaveProfileClick;
import app.ui.listeners.LogoutClick;
import app.ui.listeners.DeleteAccountClick;
import app.ui.listeners.PermissionRequestListener;
import app.ui.listeners.EditProfileDismissListener;
import app.ui.listeners.ProfileUpdateSuccessListener;
import app.ui.listeners.SignOutDialogListener;
import app.ui.listeners.EditProfileNoopDismissListener;
import app.ui.listeners.AccountDeleteListener;
import app.ui.listeners.ProfilePhotoMenuListener;
import app.ui.listeners.GoogleLinkClickListener;
import app.ui.listeners.GoogleLinkResultListener;
import app.ui.listeners.EditProfileFailureListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import com.google.firebase.storage.StorageTask;
import id.zelory.compressor.Compressor;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class EditProfileActivity extends AppCompatActivity {
    public static final int DEFAULT_PIC_INDEX = 0;
    /**
     * Both are set in onCreate from the app's external files and cache directories; compressed
     * copies are written under picturesDir, and slot 1's small copy goes under
     * picturesDir/profile.
     */
    public String picturesDir,cacheDir;
    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    public FirebaseStorage storage;
    public FirebaseDatabase database;
    /**
     * Points to /users/<uid>/profile; uploadImage puts each slot beneath it as pic0.jpg to
     * pic3.jpg, so a new upload for a slot replaces that slot's previous object.
     */
    public StorageReference storageRef;
    public GoogleSignInClient googleSignInClient;
    public ImageView pic1Image,pic2Image,pic3Image,addPic1Image,addPic2Image,addPic3Image;
    public ProgressBar pic1Progress,pic2Progress,pic3Progress;
    public TextView nameText;
    public ImageView genderImage;
    public Button updateButton,logoutButton,viewButton,deleteAccountButton;
    public TextInputEditText aboutUserEdit;
    public View googleCard;
    public Button linkGoogleButton;


    /**
     * editedProfile collects the uploaded URLs and the about text and is the object saveProfile
     * writes; originalProfile is what hasProfileChanges compares against. onBackPressed treats a
     * null editedProfile as not yet loaded.
     */
    public PublicPD originalProfile,editedProfile;
    /**
     * Read by onActivityResult for request codes 18748 to 18750, and reset to null at the end of
     * every onActivityResult call, whatever the code or result.
     */
    public String  pendingImagePath = null;

    /**
     * onBackPressed sets this to false when it starts a save; while it is false, back press shows
     * the updating message instead of leaving.
     */
    public boolean readyToExit = true;
    /**
     * Each flag is true from the start of uploadImage for its slot until that upload's completion
     * listener runs, success or failure; onBackPressed refuses to leave while any of the four is
     * true.
     */
    public boolean googleUploading = false, pic1Uploading=false, pic2Uploading=false, pic3Uploading = false;

    /**
     * The OK button hands the permissions and request id to PermissionRequestListener; cancel only
     * closes the dialog.
     */
    public final void showPermissionDialog(String msg, final String[] permissions, final int id){
        final MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(this);

        alertBuilder.setTitle(msg)
                .setMessage("Permission is required for app to work properly.")
                .setPositiveButton(R.string.Okay, new PermissionRequestListener(this,permissions, id))
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }
    /**
     * The bar is anchored to viewButton, so this needs onCreate to have looked that view up.
     */
    public final void showSnackbar(int msg, int actionText){
        // The 20000 ms duration replaces the LENGTH_LONG given to make; the empty action only
        // dismisses the bar.
        Snackbar.make(viewButton, msg, Snackbar.LENGTH_LONG)
                .setDuration(20000)
                .setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE).setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();
    }
    /**
     * picNum 1 to 3 selects pic1.jpg to pic3.jpg, that slot's flag and its progress bar; any other
     * value takes the last branch, pic0.jpg and googleUploading, with no progress bar.
     * compressAndUpload passes 0 for the small copy of picture 1.
     */
    public final void uploadImage(Uri imageUrl, final int picNum){


        StorageReference imgRef;
        if(picNum == 1){
            imgRef = storageRef.child("pic1.jpg");
            pic1Uploading = true;
            pic1Progress.setVisibility(View.VISIBLE);
            // A start value of 10 is shown before the first progress event arrives.
            pic1Progress.setProgress(10);
        }else if (picNum == 2){
            imgRef = storageRef.child("pic2.jpg");
            pic2Uploading = true;
            pic2Progress.setVisibility(View.VISIBLE);
            pic2Progress.setProgress(10);
        }else if(picNum == 3){
            imgRef = storageRef.child("pic3.jpg");
            pic3Uploading = true;
            pic3Progress.setVisibility(View.VISIBLE);
            pic3Progress.setProgress(10);
        }else{
            imgRef = storageRef.child("pic0.jpg");
            googleUploading = true;
        }

        // putFile starts the upload at once; the continuation and both listeners below attach to
        // this same task.
        UploadTask uploadTask = imgRef.putFile(imageUrl);

        // The continuation asks this reference for the download URL, so the URL is always for the
        // object just written.
        final StorageReference finalImgRef = imgRef;

        // Rethrowing the upload's exception makes the chained task fail, so the completion
        // listener sees a failed upload the same way as a failed URL lookup.
        Continuation urlTask = new Continuation() {
            @Override
            public Object then(@NonNull Task task) throws Exception {
                if(!task.isSuccessful()){
                    throw task.getException();
                }
                return finalImgRef.getDownloadUrl();
            }
        };

        // On success the URL string goes into the field for the slot (slot 0 into
        // user_gogle_img_link); on failure a snackbar is shown and the field keeps its old value,
        // so hasProfileChanges sees no change for it.
        uploadTask.continueWithTask(urlTask).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                if(task.isSuccessful()){
                        Uri downloadLink = task.getResult();
                        if(picNum == 1){
                            editedProfile.profile_pic = downloadLink.toString();
                        }else if(picNum == 2){
                            editedProfile.profile_pic2 = downloadLink.toString();
                        }else if(picNum == 3){
                            editedProfile.profile_pic3 = downloadLink.toString();
                        }else if(picNum == 0){
                            editedProfile.user_gogle_img_link = downloadLink.toString();
                        }
                    }else{
                        showSnackbar(R.string.image_upload_failed, R.string.Okay);
                    }
                    // This reset runs after both success and failure, so a failed upload still
                    // unblocks onBackPressed.
                    if(picNum == 1){
                        pic1Uploading = false;
                        pic1Progress.setVisibility(View.INVISIBLE);
                        pic1Progress.setProgress(0);
                    }else if(picNum == 2){
                        pic2Uploading = false;
                        pic2Progress.setVisibility(View.INVISIBLE);
                        pic2Progress.setProgress(0);
                    }else if(picNum == 3){
                        pic3Uploading = false;
                        pic3Progress.setVisibility(View.INVISIBLE);
                        pic3Progress.setProgress(0);
                    }else if(picNum == 0){
                        googleUploading = false;
                }
            }
        });

        // Registered with the activity as scope, so the Firebase SDK drops this listener when the
        // activity stops.
        uploadTask.addOnProgressListener(this, new OnProgressListener() {
            @Override
            public void onProgress(Object progressSnapshot) {
                StorageTask.SnapshotBase taskSnapshot = (StorageTask.SnapshotBase) progressSnapshot;
                // Example: 250,000 of 1,000,000 bytes gives 25.0, set as 25 on the bar. Slot 0 has
                // no bar and falls through every branch.
                double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();


                if(picNum == 1){
                    pic1Progress.setProgress((int)progress);
               }else if(picNum == 2){
                    pic2Progress.setProgress((int)progress);
                }else if(picNum == 3){
                    pic3Progress.setProgress((int)progress);
                }
            }
        });
    }

    /**
     * Queries the MediaStore DATA column for the content Uri on the calling thread and returns the
     * first row's value. On any exception it shows a toast and returns null; null then reaches
     * compressAndUpload, where new File(null) throws NullPointerException and that method's catch
     * shows a second toast.
     */
    public final String getRealPathFromUri(Uri contentUri) {
        String result = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
            Cursor cursor = loader.loadInBackground();
            Thread.sleep(50);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
                cursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(this,"Error : please select different image",Toast.LENGTH_LONG).show();
        }
        return result;
    }

    /**
     * Shrinks the picture at path to at most 200 by 300, writes it as WEBP at quality 60 into
     * picturesDir under the same file name, shows it, and uploads it to slot picNum. The source
     * file is deleted afterwards only when delete is true, which onActivityResult passes for
     * camera captures.
     */
    public final void compressAndUpload(String path, int picNum, boolean delete){
        // path can be null here when it came from getRealPathFromUri.
        Log.d("StrangerChat", "compressUpload: PATH : "+path);
        try {
                String picname = new File(path).getName();

                Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
                // The copy keeps the source file name but holds WEBP data, so a source named
                // IMG_1.jpg becomes picturesDir/IMG_1.jpg with WEBP content.
                String picpath = picturesDir + File.separator + picname;

                FileOutputStream outputStream = null;
                File picFile = new File(picpath);
                File picDir = picFile.getParentFile();
            try {

                // Creating the directory first lets the FileOutputStream open on a fresh install
                // where picturesDir does not exist yet.
                if(!picDir.exists()){
                    picDir.mkdirs();
                }

                outputStream = new FileOutputStream(picpath);
                File file = new File(path);
                new Compressor(this).setMaxWidth(200).setMaxHeight(300).compressToBitmap(file).compress(format, 60, outputStream);
            } finally {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();

                }

            }

                File compressedFile = new File(picpath);
                Uri imageUri = Uri.fromFile(compressedFile);
                // From API 24 the Uri comes from FileProvider under the app's authority;
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for that authority.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    imageUri = FileProvider.getUriForFile(EditProfileActivity.this, "com.valdaro.strangerchat.provider", compressedFile);
                }


                // For slot 1 the small copy is made from the original path, not from the 200 by
                // 300 file, so the source must still exist here; it is deleted only further down.
                if (picNum == 1){

                    pic1Image.setImageURI(imageUri);

                    // A smaller copy of the main picture is uploaded as pic0
                    String profileDirPath = this.picturesDir+"/profile";
                    File profileDir = new File(profileDirPath);
                    if(!profileDir.exists()){
                        profileDir.mkdir();
                    }
                    Bitmap.CompressFormat smallFormat = Bitmap.CompressFormat.WEBP;
                    String smallPicPath = profileDirPath + File.separator + picname;
                    FileOutputStream smallOutputStream = null;
                    File smallPicFile = new File(smallPicPath);
                    File smallPicDir = smallPicFile.getParentFile();
                    try {


                        if(!smallPicDir.exists()){
                            smallPicDir.mkdirs();
                        }

                        smallOutputStream = new FileOutputStream(smallPicPath);
                        File file = new File(path);
                        // Same scheme as above but bounded at 100 by 100, again WEBP at quality 60
                        // under the source file name.
                        new Compressor(this).setMaxWidth(100).setMaxHeight(100).compressToBitmap(file).compress(smallFormat, 60, smallOutputStream);
                    } finally {
                        if (smallOutputStream != null) {
                            smallOutputStream.flush();
                            smallOutputStream.close();

                        }
                    }
                    // Same choice as for imageUri: FileProvider Uri on API 24 and up, plain file
                    // Uri below.
                    Uri uri;

                    File smallCompressedFile = new File(smallPicPath);
                    Uri smallImageUri = Uri.fromFile(smallCompressedFile);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                        uri = FileProvider.getUriForFile(EditProfileActivity.this, "com.valdaro.strangerchat.provider",smallCompressedFile);
                    }else{
                        uri = smallImageUri;
                    }
                    // This slot 0 upload runs alongside the slot 1 upload started below; both
                    // flags are set, so back press waits for both.
                    uploadImage(uri,0);

                }else if(picNum == 2){

                    pic2Image.setImageURI(imageUri);

                }else if(picNum == 3){
                    pic3Image.setImageURI(imageUri);
                }

                // Safe to remove here because every compress step has already read the source and
                // both uploads use the compressed copies.
                if(delete){
                    File source = new File(path);
                    if(source.exists()){
                        source.delete();
                    }
                }

                // The compressed copy, not the source, is uploaded, so the slot's remote file is
                // always the reduced WEBP data.
                uploadImage(imageUri,picNum);

            } catch (IOException ex) {
            ex.printStackTrace();
        } catch (NullPointerException e) {
            Toast.makeText(EditProfileActivity.this,"ERROR : please choose different Image!",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * A picture field counts as changed only when the edited value is non-null and the original is
     * null or different; a null edited field never counts. Example: original profile_pic "a" and
     * edited "a" gives no change, edited "b" returns true. about_user must be non-null here, which
     * onBackPressed ensures by copying the text field first.
     */
    public final boolean hasProfileChanges(){
        if(editedProfile.profile_pic != null){
            if (originalProfile.profile_pic == null || !editedProfile.profile_pic.equals(originalProfile.profile_pic)){
                return true;
            }
        }
        if(editedProfile.profile_pic2 != null){
            if (originalProfile.profile_pic2 == null || !editedProfile.profile_pic2.equals(originalProfile.profile_pic2)){
                return true;
            }
        }
        if(editedProfile.profile_pic3 != null){
            if (originalProfile.profile_pic3 == null || !editedProfile.profile_pic3.equals(originalProfile.profile_pic3)){
                return true;
            }
        }
        if(editedProfile.user_gogle_img_link != null){
            if (originalProfile.user_gogle_img_link == null || !editedProfile.user_gogle_img_link.equals(originalProfile.user_gogle_img_link)){
                return true;
            }
        }
        if(!editedProfile.about_user.equals(originalProfile.about_user)){
            return true;
        }

        return false;
    }
    /**
     * setValue replaces the whole node with editedProfile; the success and failure outcomes are
     * left to the two listener classes.
     */
    public final void saveProfile(){
        // The profile document path is users_ppd followed by the user id from getUid(), matching
        // the path read in onCreate.
        database.getReference().child("users_ppd/" + currentUser.getUid()).setValue(editedProfile).addOnSuccessListener(new ProfileUpdateSuccessListener(this))
                .addOnFailureListener(new EditProfileFailureListener(this));
    }

    /**
     * Static and given the activity, so the listener classes can call it. logout true pairs a
     * sign-out button with EditProfileDismissListener; false pairs DELETE, handled by
     * AccountDeleteListener, with EditProfileNoopDismissListener.
     */
    public static void showConfirmDialog(final EditProfileActivity activity, String title, String msg, boolean logout){
        final MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(activity);

        alertBuilder.setTitle(title)
                .setMessage(msg);

        DialogInterface.OnClickListener onClickListener;
        if(logout) {
            alertBuilder.setPositiveButton(R.string.logout, new SignOutDialogListener(activity));
            onClickListener = new EditProfileDismissListener(activity);
        }
        else{
            alertBuilder.setPositiveButton("DELETE", new AccountDeleteListener(activity));
            onClickListener = new EditProfileNoopDismissListener(activity);
        }
        alertBuilder.setNegativeButton(R.string.no, onClickListener);

        AlertDialog alert = alertBuilder.create();
        alert.show();
    }
    /**
     * The two request codes and the menu itself are passed to ProfilePhotoMenuListener, which
     * handles the item chosen.
     */
    public static void showPhotoMenu(EditProfileActivity activity, View view, int firstCode, int secondCode){
        PopupMenu menu = new PopupMenu(activity, view);
        menu.getMenuInflater().inflate(R.menu.profile_pic_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new ProfilePhotoMenuListener(activity, firstCode, secondCode, menu));
        menu.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Picture results count only with RESULT_OK. Codes 18748 to 18750 map to slots 1 to 3, use
        // the file at pendingImagePath and delete it after compressing; codes 11553 to 11555 map
        // to slots 1 to 3 and resolve the returned Uri to a path, keeping the source file.
        if(resultCode == RESULT_OK){
            if(requestCode == 18748){
                compressAndUpload(pendingImagePath,1,true);
            }else if (requestCode == 18749){
                compressAndUpload(pendingImagePath,2,true);
            }else if (requestCode == 18750){
                compressAndUpload(pendingImagePath,3,true);
            }else if(requestCode == 11553){
                compressAndUpload(getRealPathFromUri(data.getData()),1,false);
            }else if(requestCode == 11554){
                compressAndUpload(getRealPathFromUri(data.getData()),2,false);
            }else if(requestCode == 11555){
                compressAndUpload(getRealPathFromUri(data.getData()),3,false);
            }
        }

        // Handled whatever the result code; a cancelled sign-in makes getResult throw
        // ApiException, which takes the failure branch.
        if(requestCode == 1955){
            Task<GoogleSignInAccount> googletask = GoogleSignIn.getSignedInAccountFromIntent(data);
            try{
                GoogleSignInAccount account = googletask.getResult(ApiException.class);
                String googleTk = account.getIdToken();
                if(googleTk != null){
                    AuthCredential credential = GoogleAuthProvider.getCredential(googleTk, null);

                    // Links the Google credential to the current user, so the account keeps its
                    // uid; the outcome goes to GoogleLinkResultListener.
                    currentUser.linkWithCredential(credential).addOnCompleteListener(this, new GoogleLinkResultListener(this));
                }else{
                    // Re-enabling the button in both failure branches lets the user try linking
                    // again.
                    linkGoogleButton.setEnabled(true);
                    Toast.makeText(this,"Failed to Connect with google",Toast.LENGTH_LONG).show();
                }
            }catch (ApiException e) {
                linkGoogleButton.setEnabled(true);
                Toast.makeText(this,"Failed to Connect with google",Toast.LENGTH_LONG).show();
            }
        }
        // Cleared on every result, including cancelled and unrelated ones, so a later result
        // cannot reuse a stale camera path.
        pendingImagePath = null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);
        // Sets the directories used by compressAndUpload before any picture result can arrive.
        picturesDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        cacheDir = this.getExternalCacheDir().getAbsolutePath();

        googleCard = findViewById(R.id.ep_link_google_card);
        linkGoogleButton = findViewById(R.id.ep_link_google_btn);

        auth = FirebaseAuth.getInstance();
        currentUser = auth.currentUser;

        // With no signed-in user the activity opens MainActivity and finishes; the return keeps
        // the rest of onCreate from using currentUser.
        if(currentUser==null){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }else{
        storage = FirebaseStorage.getInstance();
        database = FirebaseDatabase.getInstance();
            // Built from the uid, so each user's pictures stay under their own folder.
            storageRef = storage.getReference().child("/users/" + currentUser.getUid() + "/profile");

        // The same isAnonymous() check hides logout and delete below and shows the Google link card.
        if(currentUser.isAnonymous()){
            googleCard.setVisibility(View.VISIBLE);
        }else{
            googleCard.setVisibility(View.GONE);
        }
        linkGoogleButton.setOnClickListener(new GoogleLinkClickListener(this));

        DatabaseReference profileRef = database.getReference();
        // A single-value listener fires once; until it has run, editedProfile may still be null, a
        // case onBackPressed handles.
        profileRef.child("users_ppd/" + currentUser.getUid()).addListenerForSingleValueEvent(new ProfileDataListener(this));

    }

        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);


        // These lookups must finish before any upload, snackbar or back press, since those methods
        // use the fields directly.
        pic1Image = findViewById(R.id.edit_pic_image);
        pic2Image = findViewById(R.id.edit_pic2_img);
        pic3Image = findViewById(R.id.edit_pic3_img);

        addPic1Image = findViewById(R.id.edit_add_pic_img);
        addPic2Image = findViewById(R.id.edit_pic2_add_img);
        addPic3Image = findViewById(R.id.edit_pic3_add_img);

        pic1Progress = findViewById(R.id.edit_pic_pb);
        pic2Progress = findViewById(R.id.edit_pic2_pb);
        pic3Progress = findViewById(R.id.edit_pic3_pb);

        nameText = findViewById(R.id.edit_name_text);
        genderImage = findViewById(R.id.edit_gender_img);

        updateButton = findViewById(R.id.edit_update_btn);
        logoutButton = findViewById(R.id.edit_logout_btn);
        viewButton = findViewById(R.id.edit_view_btn);
        deleteAccountButton = findViewById(R.id.edit_delete_acc_btn);

        aboutUserEdit = findViewById(R.id.edit_about_user_edittext);

        // Anonymous users get neither logout nor account deletion, only the Google link card.
        if(currentUser.isAnonymous()){
            logoutButton.setVisibility(View.GONE);
            deleteAccountButton.setVisibility(View.GONE);
        }else{
            logoutButton.setVisibility(View.VISIBLE);
            deleteAccountButton.setVisibility(View.VISIBLE);
        }

        // Each listener gets the activity itself and works through its public fields and methods.
        addPic1Image.setOnClickListener(new EditPic1ClickListener(this));
        addPic2Image.setOnClickListener(new EditPic2ClickListener(this));
        addPic3Image.setOnClickListener(new EditPic3ClickListener(this));

        viewButton.setOnClickListener(new OpenShowProfileClickListener(this));
        updateButton.setOnClickListener(new SaveProfileClick(this));
        logoutButton.setOnClickListener(new LogoutClick(this));
        deleteAccountButton.setOnClickListener(new DeleteAccountClick(this));

    }
    @Override
    public void onBackPressed(){
        // The upload check comes first, so a save never runs while a picture URL is still missing
        // from editedProfile.
        if(googleUploading||pic1Uploading||pic2Uploading||pic3Uploading){
            showSnackbar(R.string.please_wait_img_uploading, R.string.Okay);
            return;
        }else if(editedProfile == null){
            // The profile is not loaded yet, so there is nothing to save.
            super.onBackPressed();
        }else{
            // Copying the text before comparing keeps about_user non-null for hasProfileChanges
            // and puts edits into the saved object.
            editedProfile.about_user = aboutUserEdit.getText().toString();


            if(hasProfileChanges()){
                readyToExit = false;
                saveProfile();
            }
            // When nothing changed, readyToExit keeps its value, which is true unless an earlier
            // back press started a save; after a save starts, the user sees the updating message
            // and stays.
            if(readyToExit){
                super.onBackPressed();
            }else{
                showSnackbar(R.string.updating_profile, R.string.Okay);
            }
        }

    }
}
