/*
 * Wraps a reflective Type in Gson's canonical form so two tokens compare and print by type
 * structure; the raw class and the hash are computed once in the constructor.
 */
package app.reflect;

import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public final class TypeToken {

    public final Class rawClass;
    public final Type rawType;
    public final int hash;

    public TypeToken(Type type) {
        // A null type throws here, before Gson's helpers see it.
        Objects.requireNonNull(type);
        this.rawType = $Gson$Types.canonicalize(type);
        this.rawClass = $Gson$Types.getRawType(rawType);
        // The hash comes from the canonical type and is stored, so hashCode returns it without
        // recomputing.
        this.hash = rawType.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeToken
                && $Gson$Types.equals(rawType, ((TypeToken) obj).rawType);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(rawType);
    }
}
