package state

import android.os.Parcel
import android.os.Parcelable
import widget.SearchViewSavedState

/**
 * The shared `Parcelable.Creator` of the recovered saved states; [kind] names the state it builds.
 * Kind 5 is [SearchViewSavedState], the only one the code names.
 */
@Suppress("UNCHECKED_CAST")
class SavedStateCreator<T>(private val kind: Int) : Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): T = when (kind) {
        5 -> SearchViewSavedState(source, loader) as T
        else -> throw IllegalStateException("unknown saved state kind $kind")
    }

    override fun createFromParcel(source: Parcel): T = createFromParcel(source, null)

    override fun newArray(size: Int): Array<T> = when (kind) {
        5 -> arrayOfNulls<SearchViewSavedState>(size) as Array<T>
        else -> throw IllegalStateException("unknown saved state kind $kind")
    }
}
