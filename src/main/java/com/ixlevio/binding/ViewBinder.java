/*
 * Fills annotated view fields by reflection, walking the activity's class and each superclass up
 * to, but not including, Activity itself. Call it after setContentView, since before that
 * findViewById finds nothing and each field gets null.
 */
package com.ixlevio.binding;

import android.app.Activity;

import java.lang.reflect.Field;

/**
 * Sets each field annotated with {@link Bind} to the activity's view with that id.
 */
public class ViewBinder {

    public static void bind(Activity activity) {
        for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Bind bind = field.getAnnotation(Bind.class);
                if (bind == null) {
                    continue;
                }
                // setAccessible lets private fields be set; any IllegalAccessException left is
                // rethrown as IllegalStateException.
                field.setAccessible(true);
                try {
                    field.set(activity, activity.findViewById(bind.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
