/*
 * Binds four views of ProbleanDetialsActivity by id and sends clicks on two of them, the details
 * image and the details layout, to OnClickView through debouncing listeners. unbind clears the
 * fields, detaches both listeners, and throws if it is called again.
 */
package com.ixlevio.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class ProbleanDetialsActivity_ViewBinding implements Unbinder {
    private ProbleanDetialsActivity target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners.
     */
    private View viewDetailsImage;

    private View viewDetailsLayout;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs.
     */
    public ProbleanDetialsActivity_ViewBinding(ProbleanDetialsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProbleanDetialsActivity_ViewBinding(final ProbleanDetialsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup per clickable view fills the field through castView and also receives the
        // listener; a missing id throws, and the description appears in the message.
        view =
                Utils.findRequiredView(
                        source,
                        R.id.question_details_imageview,
                        "field 'question_details_imageview' and method 'OnClickView'");
        target.question_details_imageview =
                Utils.castView(
                        view, R.id.question_details_imageview, "field 'question_details_imageview'", ImageView.class);
        viewDetailsImage = view;
        // The listener passes the tapped view so OnClickView can switch on its id, and rapid
        // repeat taps are dropped.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClickView(p0);
                    }
                });
        // The title and the web view are display-only and get no listener.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.show_probleam_detials_webview =
                Utils.findRequiredViewAsType(
                        source, R.id.show_probleam_detials_webview, "field 'show_probleam_detials_webview'", WebView.class);
        view =
                Utils.findRequiredView(
                        source,
                        R.id.question_details_relativelayout,
                        "field 'question_details_relativelayout' and method 'OnClickView'");
        target.question_details_relativelayout =
                Utils.castView(
                        view,
                        R.id.question_details_relativelayout,
                        "field 'question_details_relativelayout'",
                        RelativeLayout.class);
        viewDetailsLayout = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClickView(p0);
                    }
                });
    }

    @Override
    public void unbind() {
        ProbleanDetialsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.question_details_imageview = null;
        target.title = null;
        target.show_probleam_detials_webview = null;
        target.question_details_relativelayout = null;

        // Each listener is detached through the stored view before that reference is dropped,
        // since the activity fields are already null.
        viewDetailsImage.setOnClickListener(null);
        viewDetailsImage = null;
        viewDetailsLayout.setOnClickListener(null);
        viewDetailsLayout = null;
    }
}
