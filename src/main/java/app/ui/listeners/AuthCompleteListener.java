package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.valdaro.strangerchat.MainActivity;

/**
 * Handles the sign-in result: success goes home, failure brings back the sign-in button so the
 * user can try again.
 */
public class AuthCompleteListener implements g.m.b.c.n.e_2<g.m.e.r.e_2> {

    public final MainActivity activity;
    public AuthCompleteListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(g.m.b.c.n.j_2<g.m.e.r.e_2> task) {
        if (task.u()) {
            // Opens Home Activity
            activity.openHome();
        }
        else
        {
            Snackbar.k(activity.rootView, "Authentication Failed.", Snackbar.LENGTH_SHORT).m();
            // Hides progress and shows the button again, otherwise the screen stays stuck in the
            // loading state.
            activity.progressView.setVisibility(View.GONE);
            activity.signInButton.setVisibility(View.VISIBLE);
        }
    }
}
