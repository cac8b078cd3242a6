package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public class RateUsListener implements ValueEventListener {
    public final HomeActivity activity;

    public RateUsListener(HomeActivity activity) {this.activity=activity;}
    @Override
    public void onCancelled(DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Boolean showadd= dataSnapshot.getValue(Boolean.class);
        // A null or false value shows nothing.
        if(showadd!=null && showadd){
            //show dialog here
            MaterialAlertDialogBuilder dialog_like= new MaterialAlertDialogBuilder(activity);
            dialog_like.setView(activity.getLayoutInflater().inflate(R.layout.rate_us_dialog, null));
            DialogInterface.OnClickListener likeListener = new RateUsClickListener(activity);
            dialog_like.setPositiveButton("Like it", likeListener);
            DialogInterface.OnClickListener dislikeListener = new HomeDismissListener(activity);
            dialog_like.setNegativeButton("Don't like", dislikeListener);
            // Setting this to false makes the dialog non-cancelable, so it can only be closed with
            // one of the two buttons.
            dialog_like.setCancelable(false);
            dialog_like.create().show();
        }
    }
}
