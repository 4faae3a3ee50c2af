/*
 * Value key built around one int count. equals compares the counts, and hashCode feeds the count
 * together with fixed elements into Arrays.hashCode, so keys with equal counts always hash alike.
 */
package app.lifecycle2;

import util.EqualityUtil;

import java.util.Arrays;

public final class CountKey {
    public final int count;

    public CountKey(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CountKey)) {
            return false;
        }
        CountKey key = (CountKey) other;
        return this.count == key.count
                && EqualityUtil.equal(null, null)
                && EqualityUtil.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Only the first element varies between keys, so the constant entries shift the hash value
        // but never change which keys collide.
        Object[] objects = new Object[]{Integer.valueOf(count), false, null, null};
        return Arrays.hashCode(objects);
    }
}
