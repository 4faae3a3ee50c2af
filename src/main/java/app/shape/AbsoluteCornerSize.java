/*
 * Corner size fixed in dp. toPx ignores the bounds and converts the size through the Density, and
 * equality and hashing follow the float value.
 */
package app.shape;

import units.Density;
import units.FloatEquality;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size2) {
        this.size = size2;
    }

    @Override
    public float toPx(long bounds, Density density) {
        return density.dpToPx(this.size);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) other;
        // FloatEquality.areEqual decides equality, while hashCode uses Float.hashCode of the same
        // field.
        if (!FloatEquality.areEqual(this.size, absoluteCornerSize.size)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Float.hashCode(this.size);
    }

    public String toString() {
        // For a size of 4.0 this gives "CornerSize(size = 4.0.dp)".
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
