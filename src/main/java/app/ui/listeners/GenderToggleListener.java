/*
 * Records the gender chosen in the profile setup toggle group and enables the setup button once
 * any choice is made.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;

public class GenderToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ProfileActivity activity;
    public GenderToggleListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The button is looked up by the id the group reports, and a long toast then shows its
        // label.
        MaterialButton checkedButton = activity.genderGroup.findViewById(checkedId);
        Toast.makeText(activity, "GENDER : " + checkedButton.getText(),
                Toast.LENGTH_LONG).show();
        // Only an exact match with the male_gender string counts as male; any other label is
        // stored as female_gender. isChecked is not read, so an uncheck event also lands here and
        // check(checkedId) selects the button again.
        if(checkedButton.getText().toString().
                equals(activity.getString(R.string.male_gender))){
            //Male Button Checked
            activity.genderGroup.check(checkedId);
            activity.publicProfile.gender = activity.getString(R.string.male_gender);
        }
        else{
            //Female Button Checked
            activity.genderGroup.check(checkedId);
            activity.publicProfile.gender = activity.getString(R.string.female_gender);
        }
        activity.setupButton.setEnabled(true);
    }
}
