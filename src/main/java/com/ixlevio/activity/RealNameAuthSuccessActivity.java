/*
 * Shows the page after a successful real-name check, where both the back bar and the
 * return-to-first-page button simply close the activity. The layout is set in onCreate, then
 * ButterKnife binds the two views and the click handler.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;

public class RealNameAuthSuccessActivity extends BaseSimpleActivity {

    @BindView(R.id.real_name_success_back_relativelayout)
    RelativeLayout real_name_success_back_relativelayout;
    @BindView(R.id.page_to_first_page)
    Button page_to_first_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because the binding looks up the views inside this
        // content.
        setContentView(R.layout.real_name_auth_success_activity_layout);
        ButterKnife.bind(this);

    }

    /**
     * Both ids run the same finish call, so the two controls behave the same.
     */
    @OnClick({R.id.real_name_success_back_relativelayout,R.id.page_to_first_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.real_name_success_back_relativelayout:
                finish();
                break;
            case R.id.page_to_first_page:
                finish();
                break;

        }
    }
}
