/*
 * Wraps one GenericClass; the constructor walks its super types until isRoot holds, then keeps the
 * given instance.
 */
package com.ixlevio.easygson;

public class ClassCache {

    private final GenericClass genericClass;

    public ClassCache(GenericClass genericClass) {
        GenericClass root = genericClass;
        while (!root.isRoot()) root=root.getSuperType();
        this.genericClass = genericClass;
    }

    public GenericClass getGenericClass() {
        return genericClass;
    }

}
