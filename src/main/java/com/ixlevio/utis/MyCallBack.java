package com.ixlevio.utis;

/** What RegionalChooseUtil's picker reports: the confirmed region, and each move of its wheels. */
public interface MyCallBack {

    void callBack(RegionalChooseUtil.ResultBean result);

    void onOptionsSelectChange(int options1, int options2, int options3);
}
