/*
 * Outer response envelope of status code, message and data payload; MySimpleCallback checks code
 * before it parses data.
 */
package com.ixlevio.base.other;

import java.io.Serializable;

/**
 * 最外层结构
 */
public class ApiEntity<T> implements Serializable, Cloneable {

    private static final long serialVersionUID = 7655617217918350426L;

    public Integer code;
    public String msg;
    public T data;

    @Override
    public ApiEntity<T> clone()  {
        // Shallow copy: the clone and the original share the same data object.
        try {
            ApiEntity<T> clone = (ApiEntity<T>) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
