/*
 * Hosts the mall screen on the layout that getLayoutId returns, with seven clickable areas routed
 * to one handler that so far only acts on the back area. initView is called from onCreate but
 * holds no code.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;

public class MallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    private void initView() {

    }

    /**
     * Seven ids share this handler, but only the back layout has a case. The other six reach
     * default and the click does nothing.
     */
    @OnClick({R.id.iv_to_back_relativelayout, R.id.ll_mall_order, R.id.ll_mall_home,
            R.id.ll_sales_servicer, R.id.ll_shopping_cart, R.id.ll_coupons,
            R.id.ll_My_attention})
    public void onToBack(View view) {
        switch (view.getId()) {
            case R.id.iv_to_back_relativelayout:// 返回
                finish();
                break;
            default:
                break;
        }
    }
}
