/*
 * Shows the shopping mall layout, whose only behaviour is a back image that closes the screen.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;

public class ShoppingMallActivity extends BaseSimpleActivity {

    public static final String TAG = ShoppingMallActivity.class.getSimpleName();
    @BindView(R.id.shopping_mall_back_imageview)
    ImageView shopping_mall_back_imageview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before bind, because binding looks the views up in the
        // inflated layout.
        setContentView(R.layout.shopping_mall_activity_layout);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.shopping_mall_back_imageview)
    public void onViewClicked(View view) {
        // The id check guards against other views being routed here; a match logs a message and
        // closes the activity.
        if (view.getId() == R.id.shopping_mall_back_imageview) {
            Log.e(TAG, "点击了第一个Fragment");
            finish();
        }
    }
}
