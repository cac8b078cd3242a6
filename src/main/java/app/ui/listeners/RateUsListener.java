package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;

public class RateUsListener implements g.m.e.u.p {
    public final HomeActivity activity;

    public RateUsListener(HomeActivity activity) {this.activity=activity;}
    @Override
    public void a(g.m.e.u.d_2 error) {

    }

    @Override
    public void b(g.m.e.u.c_2 dataSnapshot) {
        Boolean showadd= g.m.e.u.t.a1.q.a.b(dataSnapshot
                .a_4.o.getValue(), Boolean.class);
        // A null or false value shows nothing.
        if(showadd!=null && showadd){
            //show dialog here
            g.m.b.d.o.b dialog_like= new g.m.b.d.o.b(activity);
            dialog_like.d(activity.getLayoutInflater().inflate(R.layout.rate_us_dialog, null));
            DialogInterface.OnClickListener likeListener = new RateUsClickListener(activity);
            dialog_like.a_4.g = "Like it";
            dialog_like.a_4.h = likeListener;
            DialogInterface.OnClickListener dislikeListener = new RateUsDislikeListener(activity);
            dialog_like.a_4.i = "Don't like";
            dialog_like.a_4.j = dislikeListener;
            // Setting this to false makes the dialog non-cancelable, so it can only be closed with
            // one of the two buttons.
            dialog_like.a_4.k = false;
            dialog_like.a().show();
        }
    }
}
