/*
 * Parcel readers chosen by a tag: tag 1 reads a DefaultLazyKey back from its index.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKeyCreator implements Parcelable.Creator<DefaultLazyKey> {
    public final byte tag;

    public DefaultLazyKeyCreator(byte tag) {
        this.tag = tag;
    }

    @Override
    public DefaultLazyKey createFromParcel(Parcel parcel) {
        return new DefaultLazyKey(parcel.readInt());
    }

    @Override
    public DefaultLazyKey[] newArray(int size) {
        return new DefaultLazyKey[size];
    }
}
