package com.ixlevio.bean;

/**
 * 城市实体类
 */
public class CityBean {

}
