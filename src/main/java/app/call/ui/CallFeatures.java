/*
 * Holds two call-screen feature flags as an immutable value whose equality, hash and text form all
 * depend on both flags.
 */
package app.call.ui;

public final class CallFeatures {
    public final boolean conference;
    public final boolean park;

    /**
     * The only constructor sets both flags to false, so every instance equals every other and all
     * share one hash.
     */
    public CallFeatures() {
        this.conference = false;
        this.park = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallFeatures)) {
            return false;
        } else {
            CallFeatures that = (CallFeatures)other;
            if (this.conference != that.conference) {
                return false;
            } else {
                return this.park == that.park;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is conference's hash times 31 plus park's. With both false, Boolean.hashCode
        // gives 1237 each, so the result is 1237*31+1237 = 39584.
        int result = (Boolean.hashCode(this.conference) * 31);
        return result + Boolean.hashCode(this.park);
    }

    @Override
    public final String toString() {
        return "CallFeatures(conference=" + this.conference + ", park=" + this.park + ")";
    }
}
