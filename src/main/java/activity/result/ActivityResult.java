/*
 * Holds a result code and an optional intent returned from another activity, and can be written to
 * and rebuilt from a Parcel. The write path and the Parcel constructor must keep the same order:
 * result code, then a presence flag, then the intent only if present.
 */
package activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityResult implements Parcelable {

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel source) {
            return new ActivityResult(source);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
    public final int resultCode;

    @Nullable
    public final Intent data;

    public ActivityResult(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        // RESULT_OK and RESULT_CANCELED print by name; any other code, such as 5, prints as the
        // plain number.
        StringBuilder string = new StringBuilder("ActivityResult{")
                .append("resultCode=")
                .append(resultCode == Activity.RESULT_OK
                        ? "RESULT_OK"
                        : (resultCode == Activity.RESULT_CANCELED
                                ? "RESULT_CANCELED"
                                : String.valueOf(resultCode)
                        )
                )
                .append(", data=").append(data)
                .append('}');
        return string.toString();
    }

    public ActivityResult(@NonNull Parcel source) {
        resultCode = source.readInt();
        // A zero flag means no intent was written, so nothing more is read for data; any other
        // flag means an Intent follows in the Parcel.
        if (source.readInt() == 0) {
            data = null;
        } else {
            data = Intent.CREATOR.createFromParcel(source);
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The 0 or 1 flag lets the reader recognise a null intent, because data is only written
        // when it is not null.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
