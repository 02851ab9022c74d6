package com.ixlevio.easygson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

/**
 * A class together with its type arguments, resolved at run time by walking up from a concrete
 * subclass, e.g. from new MySimpleCallback&lt;VideoBean&gt;(){} up to MyCallback&lt;VideoBean&gt;. It is
 * a ParameterizedType, so Gson can read JSON into it.
 */
public class GenericClass implements ParameterizedType {

    private final Class<?> raw;
    private final Type[] args;

    private GenericClass(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    /** The class with the given type arguments, or with its own type variables when none are given. */
    public static GenericClass create(Class<?> raw, Type... args) {
        return new GenericClass(raw, args.length == 0 ? raw.getTypeParameters() : args);
    }

    /** True for a class whose superclass is Object (or which has none). */
    public boolean isRoot() {
        return raw.getSuperclass() == null || raw.getSuperclass() == Object.class;
    }

    /** The superclass, its type arguments resolved against this class's arguments. */
    public GenericClass getSuperType() {
        Type superType = raw.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return (GenericClass) resolve(superType);
        }
        return create(raw.getSuperclass());
    }

    /** Walks up the superclasses to the given one. */
    public GenericClass getLayer(Class<?> layer) {
        GenericClass current = this;
        while (current.raw != layer) {
            if (current.raw.getSuperclass() == null) {
                throw new IllegalArgumentException(raw + " does not extend " + layer);
            }
            current = current.getSuperType();
        }
        return current;
    }

    /** The type argument at index, as a GenericClass. */
    public GenericClass getGeneric(int index) {
        Type type = args[index];
        if (type instanceof GenericClass) {
            return (GenericClass) type;
        }
        if (type instanceof Class) {
            return create((Class<?>) type);
        }
        throw new IllegalStateException("type argument " + index + " of " + raw + " is not known: " + type);
    }

    private Type resolve(Type type) {
        if (type instanceof TypeVariable) {
            TypeVariable<?>[] variables = raw.getTypeParameters();
            for (int i = 0; i < variables.length; i++) {
                if (variables[i].equals(type)) {
                    return args[i];
                }
            }
            return type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] actual = parameterized.getActualTypeArguments();
            Type[] resolved = new Type[actual.length];
            for (int i = 0; i < actual.length; i++) {
                resolved[i] = resolve(actual[i]);
            }
            return new GenericClass((Class<?>) parameterized.getRawType(), resolved);
        }
        return type;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public String toString() {
        return raw.getName() + (args.length == 0 ? "" : Arrays.toString(args));
    }
}
