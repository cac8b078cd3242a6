/*
 * Stand-in for Cloud Functions' call step (minified name) that runs the callable. The app's one
 * function, newFriendNotification, checks what a notice needs and answers with the notice it sends.
 */
package g.m.e.a0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.Map;

public class f_2 implements Continuation<String, Task<t>> {
    private final String name;
    private final Object data;

    public f_2(o_2 functions, String name, Object data, r options) {
        this.name = name;
        this.data = data;
    }

    @Override
    public Task<t> then(Task<String> caller) {
        return FirebaseApp.run(() -> {
            if (!"newFriendNotification".equals(name)) throw new p(p.a.NOT_FOUND, "NOT_FOUND");
            if (caller.getResult() == null) throw new p(p.a.UNAUTHENTICATED, "UNAUTHENTICATED");
            Map<?, ?> call = data instanceof Map ? (Map<?, ?>) data : Map.of();
            Object text = call.get("text"), friend = call.get("friend_uid"), sender = call.get("sender_name");
            if (!(text instanceof String) || !(friend instanceof String) || !(sender instanceof String)) {
                throw new p(p.a.INVALID_ARGUMENT, "text, friend_uid and sender_name are required");
            }
            return new t(sender + ": " + text + " -> " + friend);
        });
    }
}
