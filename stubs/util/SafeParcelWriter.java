// Stand-in for Play services' SafeParcelWriter. Plain writes: field ids and the header are not
// encoded.
package util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {

    /**
     * Writes nothing; Play services writes the id and a length placeholder that finishHeader fills
     * in.
     */
    public static int beginHeader(Parcel parcel, int headerId) {
        return parcel.dataPosition();
    }

    public static void writeString(Parcel parcel, int id, String value) {
        parcel.writeString(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        parcel.writeParcelable(value, flags);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        parcel.writeStrongBinder(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void finishHeader(Parcel parcel, int start) {
    }
}
