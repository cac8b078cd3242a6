/*
 * Contract that turns an array of permission names into a request intent and maps the reply to a
 * map from name to granted. getSynchronousResult checks the current grants first and answers at
 * once only when none is missing. Otherwise it returns null, the caller goes on with the intent
 * from createIntent, and parseResult later reads the reply from two array extras.
 */
package activity.result.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import androidx.activity.result.contract.ActivityResultContract;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @SuppressLint("UnknownNullness") String[] input) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(
            @NonNull Context context,
            @SuppressLint("UnknownNullness") String[] input) {
        // Asking for no permissions leaves nothing to request, so an empty map is returned at once
        // and nothing is launched.
        if (input == null || input.length == 0) {
            return new SynchronousResult<>(Collections.emptyMap());

        }
        boolean allGranted = true;
        Map<String, Boolean> statuses = new ArrayMap<>();
        for (String input1 : input) {
            boolean granted = ContextCompat.checkSelfPermission(context, input1)
                    == PackageManager.PERMISSION_GRANTED;
            statuses.put(input1, granted);
            if (!granted) {
                allGranted = false;
            }
        }
        // For example, with two permissions where one is denied, statuses is filled but null is
        // returned, so the request still goes ahead.
        return allGranted ? new SynchronousResult<>(statuses) : null;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    @NonNull
    public Map<String, Boolean> parseResult(int resultCode, @Nullable Intent intent) {
        // A reply that is not RESULT_OK, a missing intent, or a missing extra array each give an
        // empty map rather than an error.
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        Map<String, Boolean> result = new HashMap<>();
        int size = permissions.length;
        // The loop is bounded by the permissions length, and each name is paired with the grant
        // result at the same index.
        for (int i = 0; i < size; i++) {
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
