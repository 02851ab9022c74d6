package com.ralvefen.commonbiz.base.serialport.asyncservices;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 读取类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ReadType {
    /*判断发送数据是否超时*/
    int CheckSendData = 0;
    /*检测读取的数据是否需要删除发送指令*/
    int ReadDataSuccess = 1;
}
