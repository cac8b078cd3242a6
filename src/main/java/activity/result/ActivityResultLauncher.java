/*
 * Abstract handle that starts a request with a typed input and optional launch options, and that
 * can later be unregistered.
 */
package activity.result;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(@SuppressLint("UnknownNullness") I input,
            @Nullable ActivityOptionsCompat options);

    public abstract void unregister();
}
