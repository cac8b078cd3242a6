/*
 * Shared completion listener for tasks. When a task fails with an exception from a Cloud Functions
 * call, it reads that exception's error code. A successful task is ignored.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;

public final class ChatErrorLogListener implements OnCompleteListener {
    /**
     * The listener keeps no fields, so this one instance can serve any number of tasks.
     */
    public static final ChatErrorLogListener INSTANCE = new ChatErrorLogListener();

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            if (exception instanceof FirebaseFunctionsException) {
                FirebaseFunctionsException.Code code = ((FirebaseFunctionsException) exception).code;
            }
        }
    }
}
