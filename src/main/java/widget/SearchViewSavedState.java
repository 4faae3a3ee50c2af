/*
 * Saves a search view's iconified flag on top of the parent view state in a Parcel. writeToParcel
 * writes the superclass state first and then the flag as a boxed value, and the Parcel constructor
 * reads them back in that same order. Any new field must be added at matching positions in both
 * methods.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import state.SavedStateCreator;

public final class SearchViewSavedState extends AbsSavedState {

    public boolean isIconified;

    public static final Parcelable.Creator<SearchViewSavedState> CREATOR =
            new SavedStateCreator(5);

    public SearchViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Passing a null class loader is enough for a boxed Boolean; the cast unboxes the result,
        // so a stored null would throw here.
        this.isIconified = (Boolean)source.readValue((ClassLoader)null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchView.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" isIconified=");
        sb.append(this.isIconified);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.isIconified);
    }

    /**
     * Used on the saving side; isIconified stays false until the caller sets it before
     * writeToParcel runs.
     */
    public SearchViewSavedState(Parcelable superState) {
        super(superState);
    }
}
