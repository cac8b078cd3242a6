/*
 * Lets a lifecycle owner also hand out the dispatcher that routes back-press callbacks.
 */
package activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {

    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
