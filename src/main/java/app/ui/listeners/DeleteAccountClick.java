package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.R;

public class DeleteAccountClick implements View.OnClickListener {
    public final EditProfileActivity activity;

    public DeleteAccountClick(EditProfileActivity activity) {this.activity=activity;}
    @Override
    public void onClick(View v) {
        // False marks this confirmation as delete, where logout passes true.
        EditProfileActivity.showConfirmDialog(activity,"DELETE account",
                activity.getString(R.string.r_u_sure),false);
    }
}
