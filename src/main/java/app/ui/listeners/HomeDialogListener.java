package app.ui.listeners;

import com.valdaro.strangerchat.HomeActivity;

/**
 * Empty listener with no callbacks; the constructor ignores the activity.
 */
public class HomeDialogListener implements g.m.b.d.b0.d_2.b {
    public HomeDialogListener(HomeActivity activity) {

    }
}
