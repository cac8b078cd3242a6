/*
 * Bundles an IntentSender with an optional fill-in intent and two flag ints so that a launch
 * request can travel through a Parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so the two must change together.
 */
package activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntentSenderRequest implements Parcelable {

    public static final Creator<IntentSenderRequest> CREATOR = new Creator<IntentSenderRequest>() {
        @Override
        public IntentSenderRequest createFromParcel(Parcel source) {
            return new IntentSenderRequest(source);
        }

        @Override
        public IntentSenderRequest[] newArray(int size) {
            return new IntentSenderRequest[size];
        }
    };

    @NonNull
    public final IntentSender intentSender;

    @Nullable
    public final Intent fillInIntent;

    /**
     * Stored as given and carried through the Parcel together with flagsValues; nothing here
     * checks that the two agree.
     */
    public final int flagsMask;

    public final int flagsValues;

    public IntentSenderRequest(@NonNull IntentSender intentSender, @Nullable Intent fillInIntent,
            int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    public IntentSenderRequest(@NonNull Parcel in) {
        // Each parcelable is rebuilt with its own type's class loader; the fill-in intent can come
        // back null because writeParcelable accepts a null value.
        intentSender = in.readParcelable(IntentSender.class.getClassLoader());
        fillInIntent = in.readParcelable(Intent.class.getClassLoader());
        flagsMask = in.readInt();
        flagsValues = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }
}
