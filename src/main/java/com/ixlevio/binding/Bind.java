/*
 * A field annotation that is kept at runtime and carries one int value, which reflection can read.
 */
package com.ixlevio.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bind {

    int value();

}
