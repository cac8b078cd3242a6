package com.valdaro.strangerchat;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.squareup.picasso.PicassoProvider;
import com.valdaro.strangerchat.model.PublicPD;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.time.Duration;

/** The host's part under Robolectric, and shortcuts to a signed-in user with a profile. */
final class Host {
    /**
     * Holds only static helpers.
     */
    private Host() {
    }

    /** Creates the manifest's content providers, which Robolectric leaves out. */
    static void providers() {
        // PicassoProvider sets up the Picasso instance that pictures load through.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valdaro.strangerchat.com.squareup.picasso");
        // FileProvider keeps its roots for the process; each test has new folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // FileProvider refuses a ProviderInfo without grantUriPermissions, so it is built by hand
        // rather than through setupContentProvider.
        ProviderInfo files = new ProviderInfo();
        files.authority = "com.valdaro.strangerchat.provider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** The device's media store: a picked item's content URI gives its file path. */
    public static class Media extends ContentProvider {
        /**
         * Static and never cleared, so paths persist from test to test in one process. picked()
         * numbers new URIs past the ones already here.
         */
        static final Map<Uri, String> PATHS = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One DATA column and one row. An unknown URI gives a row holding null.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{PATHS.get(uri)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A file in the media store, as a picker answers it. */
    static Intent picked(File file) {
        Uri uri = Uri.parse("content://media/external/file/" + (Media.PATHS.size() + 1));
        Media.PATHS.put(uri, file.getPath());
        return new Intent().setData(uri);
    }

    /** A small picture file. */
    static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG, so decoders and compression get a real image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Waits for work on background threads (picture loaders), moving the clock on. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms sleep and 50 ms looper time, about two seconds of real time.
        // Returns quietly when done never holds, leaving the assertion to the caller.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The account picker's answer: the chosen Google account. */
    static Intent googleAccount(String email, String name) {
        // signIn feeds this same kind of intent to GoogleSignIn.getSignedInAccountFromIntent.
        return new Intent().putExtra("email", email).putExtra("displayName", name);
    }

    static FirebaseUser guest() {
        FirebaseAuth.getInstance().signInAnonymously();
        // idle lets the sign-in's posted work run before the current user is read.
        idle();
        return FirebaseAuth.getInstance().currentUser;
    }

    /** Signs in with the Google account of this name; the same name is the same user again. */
    static FirebaseUser signIn(String name) {
        String idToken = GoogleSignIn.getSignedInAccountFromIntent(googleAccount(name.toLowerCase() + "@mail.example", name))
                .getResult().getIdToken();
        // Only the ID token is passed; the access token is null.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null));
        idle();
        return FirebaseAuth.getInstance().currentUser;
    }

    /** Stores a public profile for the user. */
    static FirebaseUser profile(FirebaseUser user, String name, String gender) {
        PublicPD profile = new PublicPD();
        profile.name = name;
        profile.gender = gender;
        profile.profile_pic = "file:///pics/" + name + "1.jpg";
        profile.user_gogle_img_link = "file:///pics/" + name + "0.jpg";
        FirebaseDatabase.getInstance().getReference().child("users_ppd/" + user.getUid()).setValue(profile);
        idle();
        return user;
    }

    /** Signs in a Google user of that name with a stored profile. */
    static FirebaseUser userWithProfile(String name, String gender) {
        // Sign-in comes first, so the profile lands under the new user's uid.
        return profile(signIn(name), name, gender);
    }
}
