/*
 * Fills the edit-profile screen from a Realtime Database read of a public profile. On data it
 * stores the profile, then loads the pictures, name, gender icon and about text into the views.
 * When the read is cancelled or the data is missing, it shows a failure toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.PublicPD;
import com.squareup.picasso.Picasso;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public class ProfileDataListener implements ValueEventListener {
    public final EditProfileActivity activity;
    public ProfileDataListener(EditProfileActivity activity){
        this.activity = activity;
    }


    @Override
    public void onCancelled(DatabaseError error) {
        // The error argument is not read, which lets onDataChange call this method with null.
        Toast.makeText(this.activity, "Failed to load Profile",
                Toast.LENGTH_LONG).show();
    }

    /**
     * The snapshot is read twice: first raw to test for absence, then mapped onto PublicPD. gender
     * is compared directly, so the stored profile must hold one; any value other than exactly
     * "Female" shows the male icon.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Populate profile views with snapshot data
        Object user = snapshot.getValue();

        // Without a stored profile there is nothing to edit: the failed-load message shows and the
        // screen closes.
        if(user == null){
            onCancelled(null);
            activity.finish();
            return;
        }

        activity.originalProfile = snapshot.getValue(PublicPD.class);
        // editedProfile starts as a separate PublicPD built from originalProfile, so the two
        // fields never point at the same object.
        activity.editedProfile =
                new PublicPD(activity.originalProfile);

        String pic1 = activity.originalProfile.
                profile_pic;
        String pic2 = activity.originalProfile.
                profile_pic2;
        String pic3 = activity.originalProfile.
                profile_pic3;

        //Load Profile Pictures
        if(pic1 != null)
            Picasso.get().load(pic1).into(
                    activity.pic1Image, null);
        // Each picture loads only when its link is set; the null argument means no load callback
        // is used.
        if(pic2 != null)
            Picasso.get().load(pic2).into(
                    activity.pic2Image, null);
        if(pic3 != null)
            Picasso.get().load(pic3).into(
                    activity.pic3Image, null);

        //Load Name
        activity.nameText.setText(activity.originalProfile.name);
        //Load Gender
        if(activity.originalProfile.gender.equals("Female"))
            activity.genderImage.setImageResource(R.drawable.female_small);
        else
            activity.genderImage.setImageResource(R.drawable.male_small);
        //Load about_user
        activity.aboutUserEdit.setText(activity.originalProfile.about_user);
    }
}
