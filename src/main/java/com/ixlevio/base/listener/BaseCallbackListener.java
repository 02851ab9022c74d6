/*
 * Callbacks through which a fragment reports visibility changes with data, asks to leave the page,
 * opens another fragment and shows or hides the back button.
 */
package com.ixlevio.base.listener;

import me.yokeyword.fragmentation.ISupportFragment;

public interface BaseCallbackListener {


    //fragment值回调
    void onHiddenChanged(String data,boolean isShow);

    //退出当前页面
    void fragmentToBack();

    //开始另外一个跟fragment
    void startMainFragment(ISupportFragment ISupportFragment);

    //显示返回键
    void visibleBackView();

    //隐藏返回键
    void goneBackView();
}
