// Stand-in for Play services' internal parcel helper (com.google.android.gms.internal.common.zzc).
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {

    /** A leading 0 stands for null; otherwise the creator reads the value. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
