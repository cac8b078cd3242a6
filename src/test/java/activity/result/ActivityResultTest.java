/*
 * Checks two pieces of the activity-result support under Robolectric. The first is the
 * multiple-permission contract: whether it can answer without launching anything, and how it turns
 * a returned intent into a permission-to-granted map. The second is that ActivityResult and
 * IntentSenderRequest survive a round trip through one shared Parcel.
 */
package activity.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activity.result.contract.RequestMultiplePermissions;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    @Test
    public void thePermissionContractAnswersAtOnceOnlyWhenNothingIsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        RequestMultiplePermissions contract = new RequestMultiplePermissions();

        // With no permissions asked for, the answer is immediate and holds an empty map.
        assertTrue(contract.getSynchronousResult(app, new String[0]).getValue().isEmpty());
        shadowOf(app).grantPermissions(CAMERA);
        // One permission is still missing, so no synchronous result is given and a request has to
        // be launched.
        assertNull(contract.getSynchronousResult(app, new String[]{CAMERA, AUDIO}));
        shadowOf(app).grantPermissions(AUDIO);
        Map<String, Boolean> granted = contract.getSynchronousResult(app, new String[]{CAMERA, AUDIO}).getValue();
        assertEquals(Boolean.TRUE, granted.get(CAMERA));
        assertEquals(Boolean.TRUE, granted.get(AUDIO));

        // The request intent carries the permission names. The grant array added later is matched
        // to them by position: CAMERA with GRANTED and AUDIO with DENIED.
        Intent request = contract.createIntent(app, new String[]{CAMERA, AUDIO});
        // A cancelled result, a null intent and an intent with no grant array all give an empty
        // map.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, request).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent()).isEmpty());
        request.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Map<String, Boolean> answer = contract.parseResult(Activity.RESULT_OK, request);
        assertEquals(Boolean.TRUE, answer.get(CAMERA));
        assertEquals(Boolean.FALSE, answer.get(AUDIO));
    }

    @Test
    public void bothParcelablesReadBackWhatTheyWrote() {
        Parcel parcel = Parcel.obtain();
        // All three objects go into one parcel in sequence. They must be read back in the same
        // order after the position is reset to 0.
        new ActivityResult(Activity.RESULT_OK, new Intent("done")).writeToParcel(parcel, 0);
        new ActivityResult(7, null).writeToParcel(parcel, 0);
        // Under Robolectric an IntentSender can't be written to a parcel, so none is sent here.
        IntentSenderRequest request = new IntentSenderRequest(null, new Intent("fill"), 3, 1);
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        ActivityResult ok = ActivityResult.CREATOR.createFromParcel(parcel);
        ActivityResult plain = ActivityResult.CREATOR.createFromParcel(parcel);
        IntentSenderRequest read = IntentSenderRequest.CREATOR.createFromParcel(parcel);
        // The code RESULT_OK is printed by name rather than as its number.
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=" + ok.data + "}", ok.toString());
        assertEquals("done", ok.data.getAction());
        // 7 is an arbitrary code. It comes back unchanged, along with the null data.
        assertEquals(7, plain.resultCode);
        assertNull(plain.data);
        assertNull(read.intentSender);
        assertEquals("fill", read.fillInIntent.getAction());
        assertEquals(3, read.flagsMask);
        assertEquals(1, read.flagsValues);
        parcel.recycle();
    }
}
