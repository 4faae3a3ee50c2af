/*
 * Wraps a reflection Type as a hashable token. The constructor rejects null, normalizes the type
 * through TypeUtils, derives its raw class and caches the hash. Equality then compares the
 * normalized types through TypeUtils.sameType.
 */
package app.reflect;

import java.lang.reflect.Type;
import java.util.Objects;

import types.TypeUtils;

public final class TypeToken {
    public final int hash;
    public final Class<?> rawClass;
    public final Type rawType;

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.rawType = TypeUtils.normalize(type);
        this.rawClass = TypeUtils.rawClassOf(this.rawType);
        // The hash is taken once from the normalized type, so hashCode never recomputes it.
        this.hash = this.rawType.hashCode();
    }

    public final boolean equals(Object other) {
        return (other instanceof TypeToken) && TypeUtils.sameType(this.rawType, ((TypeToken) other).rawType);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return TypeUtils.describe(this.rawType);
    }
}
