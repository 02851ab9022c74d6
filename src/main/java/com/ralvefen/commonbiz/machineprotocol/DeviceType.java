/*
 * Source-only annotation holding the integer device-type codes 0x01 to 0x05; the constants are
 * used as plain ints, and the annotation is dropped at compile time.
 */
package com.ralvefen.commonbiz.machineprotocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <b>0x01:晶格柜</b>
 * <br>
 * <b>0x02:鲜食机</b>
 * <br>
 * <b>0x03:弹簧柜</b>
 * <br>
 * <b>0x04:爬爬柜2（零食）</b>
 * <br>
 * <b>0x05:爬爬柜3（零食）</b>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DeviceType {
    int LatticeCabinet = 0x01;
    int FreshMachine = 0x02;
    int SpringCabinet = 0x03;
    int CrawlerCabinet2 = 0x04;
    int CrawlerCabinet3 = 0x05;
}
