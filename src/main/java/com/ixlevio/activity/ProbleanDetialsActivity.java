/*
 * Shows a title and an HTML body passed in the starting intent, rendering the body in a WebView.
 * Tapping either the image or the layout bound for clicks closes the screen.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;

public class ProbleanDetialsActivity extends BaseSimpleActivity {
    @BindView(R.id.question_details_imageview)
    ImageView question_details_imageview;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.show_probleam_detials_webview)
    WebView show_probleam_detials_webview;

    @BindView(R.id.question_details_relativelayout)
    RelativeLayout question_details_relativelayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind because binding looks the views up in it.
        setContentView(R.layout.problean_detials_activity_layout);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        String content=intent.getStringExtra("content");
        String titlestr=intent.getStringExtra("title");
        title.setText(titlestr);
        // The content extra is loaded as HTML text with no base URL, so relative links or images
        // in it have nothing to resolve against.
        show_probleam_detials_webview.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
    }
    @OnClick({R.id.question_details_relativelayout,R.id.question_details_imageview})

    public void OnClickView(View view){
       // Both ids lead to finish(); a click from any other view is ignored.
       switch (view.getId()){
           case R.id.question_details_imageview:
               finish();
               break;
           case R.id.question_details_relativelayout:
               finish();
               break;
       }
    }
}
