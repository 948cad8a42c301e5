/*
 * Parcelable key made of a single int index. Equality and hash follow the index alone, and only
 * the index is written to the parcel. CREATOR is a DefaultLazyKeyCreator built with tag 1 and is the reader paired
 * with writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new DefaultLazyKeyCreator((byte)1);
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        DefaultLazyKey other = obj instanceof DefaultLazyKey ? (DefaultLazyKey) obj : null;
        if (other == null || this.index != other.index) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the index itself, so equal keys always hash alike.
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return ComposeAndDataClassHelpers.dataClassText("DefaultLazyKey(index=", this.index, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.index);
    }
}
