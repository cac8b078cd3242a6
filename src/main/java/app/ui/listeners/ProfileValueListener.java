package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.ShowProfileActivity;
import com.valdaro.strangerchat.model.PublicPD;

import app.chat.ui.ImageSliderAdapter;

import java.util.ArrayList;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

/**
 * Fills the profile screen from one read of the user's public profile.
 */
public class ProfileValueListener implements ValueEventListener {
    public final ShowProfileActivity activity;

	public ProfileValueListener(ShowProfileActivity activity) {this.activity=activity;}

	@Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity,error.message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.publicProfile= dataSnapshot.getValue(PublicPD.class);
        // A null result means no profile is stored for this user, so nothing else on the screen is
        // filled in.
        if(activity.publicProfile==null){
            Toast.makeText(activity, "Can't find user",Toast.LENGTH_SHORT).show();
        }else{
            activity.nameText.setText(activity.publicProfile.name);
            // The message button is hidden when the profile shown is the user's own.
            if(activity.currentUser.getUid().equals(activity.userId)){
                //same user
                activity.messageButton.setVisibility(View.GONE);
            }else{
                activity.messageButton.setVisibility(View.VISIBLE);
            }

            // Any gender value other than "Female" gets the male icon.
            if(activity.publicProfile.gender.equals("Female")){
                activity.genderImage.setImageResource(R.drawable.female_small);
            }else{
                activity.genderImage.setImageResource(R.drawable.male_small);
            }

            // The about heading and text are shown only when about_user exists, and hidden
            // otherwise.
            if(activity.publicProfile.about_user!=null){
                activity.aboutHeadText.setVisibility(View.VISIBLE);
                activity.aboutText.setVisibility(View.VISIBLE);
                String aboutUserHead="About "+ activity.publicProfile.name;
                activity.aboutHeadText.setText(aboutUserHead);
                activity.aboutText.setText(activity.publicProfile.about_user);
            }else{
                activity.aboutHeadText.setVisibility(View.GONE);
                activity.aboutText.setVisibility(View.GONE);
            }

            // With more than 30 friends, no chat listener is attached and a ten-second Snackbar is
            // shown instead; at 30 or fewer the button opens the chat room.
            if(HomeActivity.friendCount > 30){
                Snackbar snackbar = Snackbar.make(activity.messageButton,
                        "Friend limit reached!\nYou should have less then 30 friends.\nRemove some friends",
                        Snackbar.LENGTH_LONG);
                snackbar.setDuration(10000);
                snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
                snackbar.setAction(R.string.Okay,new SnackbarDismissClick(activity));
                snackbar.show();
            }else{
                activity.messageButton.setOnClickListener(new OpenChatRoomClickListener(activity));
            }

            //now set slider image
            ArrayList<String> imgList=new ArrayList<>();
            // Null and empty picture fields are skipped, so the slider holds between zero and
            // three images, kept in field order.
            if(activity.publicProfile.profile_pic!=null && ! activity.publicProfile.profile_pic.equals("")){
                imgList.add(activity.publicProfile.profile_pic);
            }
            if(activity.publicProfile.profile_pic2!=null  && ! activity.publicProfile.profile_pic2.equals("")){
                imgList.add(activity.publicProfile.profile_pic2);
            }
            if(activity.publicProfile.profile_pic3!=null  && ! activity.publicProfile.profile_pic3.equals("")){
                imgList.add(activity.publicProfile.profile_pic3);
            }
            ImageSliderAdapter imageSliderAdapter=
                    new ImageSliderAdapter(activity, imgList);
            activity.imageSlider.setSliderAdapter(imageSliderAdapter);
            // Infinite scrolling is turned off, so the slider stops at the first and last image.
            activity.imageSlider.setInfiniteAdapterEnabled(false);
        }
    }
}
