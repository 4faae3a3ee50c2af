package types;

import com.google.gson.internal.GsonTypes;
import java.lang.reflect.Type;

/**
 * Gson's type helpers ({@code GsonTypes}, once {@code $Gson$Types}) under the names the recovered
 * type token calls. Java, since gson's module does not export its internal package to Kotlin.
 */
public final class TypeUtils {
    private TypeUtils() {}

    public static Type normalize(Type type) { return GsonTypes.canonicalize(type); }

    public static Class<?> rawClassOf(Type type) { return GsonTypes.getRawType(type); }

    public static boolean sameType(Type a, Type b) { return GsonTypes.equals(a, b); }

    public static String describe(Type type) { return GsonTypes.typeToString(type); }
}
