package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.ShowProfileActivity;

/**
 * The click does nothing; the Snackbar hides itself when its action is tapped.
 */
public class SnackbarDismissClick implements View.OnClickListener {
    public SnackbarDismissClick(ShowProfileActivity activity) {

    }
    @Override
    public void onClick(View v) {}
}
