/*
 * Inflates the layout and fills one label with the package version; it keeps no state and returns
 * nothing to its caller.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.utis.DeviceUtil;

/**
 * 关于我们: the app's logo, name and version; the back control closes it.
 */
public class AboutUsActivity extends BaseSimpleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity_layout);
        TextView version = findViewById(R.id.about_us_version_textview);
        // Puts a V before the version, so a package version of 1.2.0 shows as V1.2.0.
        version.setText("V" + DeviceUtil.getPackageVersion());
        findViewById(R.id.about_us_back_relativelayout).setOnClickListener(v -> finish());
    }
}
