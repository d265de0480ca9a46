/*
 * Recreates one of four types from a Parcel, chosen by kind: 0 yields the shared EmptySavedState,
 * 1 a U_2, 2 a SavedStateBundle and any other value a SavedStateList. Both createFromParcel
 * overloads take the same branches and differ only in whether a class loader is passed on.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.U_2;

import widget.SavedStateBundle;
import widget.SavedStateList;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed for the life of the creator; e.g. kind 7 or -1 falls through to SavedStateList.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // The stored super state must be absent: null returns the EMPTY singleton, and
                // anything else throws IllegalStateException.
                Parcelable parcelable = parcel.readParcelable(null);
                if (parcelable == null) {
                    return EmptySavedState.EMPTY;
                }
                throw new IllegalStateException("superState must be null");
            case 1:
                // A null class loader is passed explicitly.
                return new U_2(parcel, (ClassLoader) null);
            case 2:
                return new SavedStateBundle(parcel, (ClassLoader) null);
            default:
                return new SavedStateList(parcel, (ClassLoader) null);
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                Parcelable parcelable = parcel.readParcelable(classLoader);
                if (parcelable == null) {
                    return EmptySavedState.EMPTY;
                }
                throw new IllegalStateException("superState must be null");
            case 1:
                return new U_2(parcel, classLoader);
            case 2:
                return new SavedStateBundle(parcel, classLoader);
            default:
                return new SavedStateList(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new EmptySavedState[size];
            case 1:
                return new U_2[size];
            case 2:
                return new SavedStateBundle[size];
            default:
                return new SavedStateList[size];
        }
    }
}
