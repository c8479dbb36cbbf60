/*
 * Holds a full generic Java type, with its raw class, at runtime. An anonymous subclass such as
 * new TypeToken<List<String>>(){} lets the protected constructor read the type argument from the
 * generic superclass, while of and ofType wrap a given Type directly. Both paths canonicalize with
 * Gson's internal helpers and cache the raw class and hash. Equality compares canonical types, so
 * tokens built either way for the same type are equal.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    final Class<? super T> rawType;
    final Type type;
    /**
     * Computed once in the constructor, because type never changes after construction.
     */
    final int hash;

    protected TypeToken() {
        this.type = superTypeOf(getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    static Type superTypeOf(Class<?> typeTokenClass) {
        Type superClass = typeTokenClass.getGenericSuperclass();
        // A subclass that extends raw TypeToken has a plain Class as its superclass, with no
        // argument to read.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        // Only the first type argument is used, which is T.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    TypeToken(Type type) {
        // A null type is rejected here before canonicalizing.
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static <T> TypeToken<T> of(Class<T> type)  {
        return new TypeToken<T>(type);
    }

    public static TypeToken<?> ofType(Type type)  {
        // The static type is unknown here, so the caller gets a wildcard token.
        return new TypeToken<Object>(type);
    }

    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
