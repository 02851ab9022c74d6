/*
 * Shows a menu of legal documents with a back control. Three rows each open UserAgreementActivity,
 * each passing its own value in the "user_type" extra. The back image and the back layout both
 * finish the activity. The screen holds no state and makes no network calls; all of its behavior
 * is in onViewClicked.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;

/**
 * 法律条款和隐私政策
 */

public class LegalProviprivacyPolicyActivity extends BaseSimpleActivity {

    @BindView(R.id.legal_system_setting_back_imageview)
    ImageView legal_system_setting_back_imageview;
    @BindView(R.id.user_service_agreement_relativelayout)
    RelativeLayout user_service_agreement_relativelayout;
    @BindView(R.id.home_recycling_exemption_clause_relativelayout)
    RelativeLayout home_recycling_exemption_clause_relativelayout;
    @BindView(R.id.privacy_policy_relativelayout)
    RelativeLayout privacy_policy_relativelayout;
    @BindView(R.id.legal_system_setting_back_relativelayout)
    RelativeLayout legal_system_setting_back_relativelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legal_provi_privacy_policy_activity_layout);

        // Must follow setContentView, since the bindings look up views in the layout just set.
        ButterKnife.bind(this);


    }

    /**
     * One handler serves all five views and switches on the clicked view's id.
     */
    @OnClick({R.id.home_recycling_exemption_clause_relativelayout, R.id.legal_system_setting_back_relativelayout, R.id.legal_system_setting_back_imageview, R.id.user_service_agreement_relativelayout, R.id.privacy_policy_relativelayout})
    public void onViewClicked(View view) {
        // Assigned only in the three document branches; the back branches leave it null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.legal_system_setting_back_imageview:
                finish();
                break;
            case R.id.user_service_agreement_relativelayout:
                intent = new Intent(LegalProviprivacyPolicyActivity.this, UserAgreementActivity.class);
                // All three document branches use the same "user_type" key and differ only in the
                // value. This row passes "user_server_pro", the exemption-clause row passes
                // "door_service", and the privacy-policy row passes "recovery_pro".
                intent.putExtra("user_type", "user_server_pro");
                startActivity(intent);

                break;
            case R.id.home_recycling_exemption_clause_relativelayout:
                intent = new Intent(LegalProviprivacyPolicyActivity.this, UserAgreementActivity.class);
                intent.putExtra("user_type", "door_service");
                startActivity(intent);
                break;
            case R.id.privacy_policy_relativelayout:
                intent = new Intent(LegalProviprivacyPolicyActivity.this, UserAgreementActivity.class);
                intent.putExtra("user_type", "recovery_pro");
                startActivity(intent);

                break;
            // Behaves like the back image, so the larger layout area also closes the screen.
            case R.id.legal_system_setting_back_relativelayout:
                finish();
                break;

        }
    }
}
