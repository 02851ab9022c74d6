/*
 * Screen with only back controls. onCreate calls initView, which calls the empty loadData. The
 * back layout and the iv_to_back view both finish the activity.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;

public class MyAddressesActivity extends BaseActivity {

    @BindView(R.id.iv_to_back_relativelayout)
    RelativeLayout  iv_to_back_relativelayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_addresses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // This field must already be bound when super.onCreate returns, because this class never
        // binds views itself.
        iv_to_back_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    private void initView() {
        loadData();
    }

    @OnClick(R.id.iv_to_back)
    public void onToBack() {
        finish();
    }

    private void loadData() {

    }
}
