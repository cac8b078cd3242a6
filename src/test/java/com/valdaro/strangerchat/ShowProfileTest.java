/*
 * Robolectric tests of the screen that shows one user's public profile, opened with the uid extra
 * after signing in as "Me". storeProfile writes a PublicPD under users_ppd/<uid> and idles, and
 * show builds the activity and idles so that its load completes. The tests check the name, the
 * about text, the picture slider and a message button that opens a chat carrying the uid, name and
 * account picture. They also check that one's own profile lacks the button, that a snackbar
 * replaces the chat past 30 friends, and that a toast appears for an unknown uid.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.valdaro.strangerchat.model.FriendChatInfo;
import com.valdaro.strangerchat.model.OnlineDataModel;
import com.valdaro.strangerchat.model.PublicPD;
import com.zolad.zoominimageview.ZoomInImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShowProfileTest {
    private FirebaseUser me;

    @Before
    public void signIn() {
        Host.providers();
        me = Host.userWithProfile("Me", "Male");
    }

    private ShowProfileActivity show(String uid) {
        Intent intent = new Intent().putExtra("com.valdaro.strangerchat.uid", uid);
        ShowProfileActivity activity = Robolectric.buildActivity(ShowProfileActivity.class, intent).setup().get();
        Host.idle();
        return activity;
    }

    /**
     * At least one picture is required, since an empty array throws ArrayIndexOutOfBoundsException
     * at pictures[0]; a second is optional, and any beyond two are ignored.
     */
    private String storeProfile(String uid, String about, String... pictures) {
        PublicPD profile = new PublicPD();
        profile.name = "Fay";
        profile.gender = "Female";
        profile.about_user = about;
        profile.profile_pic = pictures[0];
        profile.profile_pic2 = pictures.length > 1 ? pictures[1] : null;
        // A fixed account picture link; the chat intent later carries this link, not profile_pic,
        // as its pic extra.
        profile.user_gogle_img_link = "file:///fay0.jpg";
        FirebaseDatabase.getInstance().getReference().child("users_ppd/" + uid).setValue(profile);
        Host.idle();
        return uid;
    }

    @Test
    public void anotherUsersProfileShowsThemAndOpensAChat() throws Exception {
        // A real file, so the first slider page has an image to decode; the second link points at
        // no file.
        File picture = Host.picture("fay1.png");
        String fay = storeProfile("uid-fay", "I like tea", Uri.fromFile(picture).toString(), "file:///fay2.jpg");
        // friendCount is static and lives across tests, so it is set to a known value before the
        // profile opens.
        HomeActivity.friendCount = 0;
        ShowProfileActivity profile = show(fay);

        assertEquals("Fay", profile.nameText.getText().toString());
        // The header is "About " followed by the name.
        assertEquals("About Fay", profile.aboutHeadText.getText().toString());
        assertEquals("I like tea", profile.aboutText.getText().toString());
        // Two stored pictures give two slider pages.
        assertEquals(2, profile.imageSlider.getAdapter().getCount());
        // Measuring makes the pager create its pages; the first page's first child is the zoomable
        // image.
        profile.imageSlider.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        ZoomInImageView page = (ZoomInImageView) ((ViewGroup) profile.imageSlider.getChildAt(0)).getChildAt(0);
        Host.await(() -> page.getDrawable() != null);
        assertNotNull(page.getDrawable());

        assertEquals(View.VISIBLE, profile.messageButton.getVisibility());
        profile.messageButton.performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(fay, chat.getStringExtra("com.valdaro.strangerchat.uid"));
        assertEquals("Fay", chat.getStringExtra("com.valdaro.strangerchat.name"));
        assertEquals("file:///fay0.jpg", chat.getStringExtra("com.valdaro.strangerchat.pic"));
    }

    @Test
    public void oneselfHasNoMessageButtonAndNoAboutWhenNoneIsSet() {
        ShowProfileActivity profile = show(me.getUid());
        // On one's own uid the message button is hidden, and the about text is hidden too.
        assertEquals(View.GONE, profile.messageButton.getVisibility());
        assertEquals(View.GONE, profile.aboutText.getVisibility());
    }

    @Test
    public void pastThirtyFriendsTheLimitIsShownInsteadOfAChat() {
        String fay = storeProfile("uid-fay", null, "file:///fay1.jpg");
        // Making Fay online puts her at grid position 0 on home, so her profile is reached through
        // the home screen after home has loaded.
        FirebaseFirestore.getInstance().document("online_users/" + fay).set(new OnlineDataModel("file:///fay1.jpg", "Fay", "Female", fay));
        // Writes 31 friend entries, one more than the limit of 30.
        for (int i = 0; i < 31; i++) {
            FirebaseDatabase.getInstance().getReference().child("friends/" + me.getUid() + "/uid-" + i).setValue(new FriendChatInfo("F" + i, "file:///f.jpg", "room-" + i, "uid-" + i, i, 0));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        RecyclerView grid = home.findViewById(R.id.online_rec_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rec_user_item_img).performClick();
        ShowProfileActivity profile = Robolectric.buildActivity(ShowProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Host.idle();
        profile.messageButton.performClick();
        Host.idle();

        TextView snackbar = profile.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Friend limit reached!\nYou should have less then 30 friends.\nRemove some friends", snackbar.getText().toString());
        // A refused chat starts no activity at all.
        assertEquals(null, shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void anUnknownUserIsNotFound() {
        show("uid-nobody");
        // A uid with no stored profile produces this toast.
        assertEquals("Can't find user", ShadowToast.getTextOfLatestToast());
    }
}
