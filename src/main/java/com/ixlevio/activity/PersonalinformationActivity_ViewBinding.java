/*
 * Binds sixteen views of PersonalinformationActivity by id into its fields and sends clicks on
 * eight of them to its single onViewClicked(View) handler. Each clickable view is found once and
 * then cast, so one lookup both fills the field and receives the listener. Display-only views are
 * looked up directly with findRequiredViewAsType. Each clickable view is also kept in a private
 * field here, so unbind can detach its listener after clearing the activity's fields.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PersonalinformationActivity_ViewBinding implements Unbinder {
    private PersonalinformationActivity target;

    /**
     * These eight fields hold the clickable views found in the constructor and exist only so
     * unbind can reach their listeners.
     */
    private View viewBackImage;

    private View viewUploadHead;

    private View viewRealNameAuthentication;

    private View viewIcCard;

    private View viewNickName;

    private View viewFaceUpload;

    private View viewAccountArrival;

    private View viewBackLayout;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public PersonalinformationActivity_ViewBinding(PersonalinformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and the first missing or wrongly typed id throws, leaving the
     * fields and listeners bound before it in place.
     */
    public PersonalinformationActivity_ViewBinding(final PersonalinformationActivity target,
                                                   View source) {
        this.target = target;
        View view;
        // The description names both the field and the handler method and is used only in the
        // error message when the id is missing.
        view =
                Utils.findRequiredView(
                        source,
                        R.id.personal_info_back_imageview,
                        "field 'personal_info_back_imageview' and method 'onViewClicked'");
        // castView checks the view already found against ImageView instead of looking the id up a
        // second time.
        target.personal_info_back_imageview =
                Utils.castView(
                        view, R.id.personal_info_back_imageview, "field 'personal_info_back_imageview'", ImageView.class);
        viewBackImage = view;
        // All eight listeners pass the clicked view to the same onViewClicked, so that method has
        // to tell them apart, for example by id. Debouncing drops rapid repeat taps.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view =
                Utils.findRequiredView(
                        source,
                        R.id.upload_head_relativelayout,
                        "field 'upload_head_relativelayout' and method 'onViewClicked'");
        target.upload_head_relativelayout =
                Utils.castView(
                        view,
                        R.id.upload_head_relativelayout,
                        "field 'upload_head_relativelayout'",
                        RelativeLayout.class);
        viewUploadHead = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Display-only view, so it gets no listener and no private copy here.
        target.personal_head_imageview =
                Utils.findRequiredViewAsType(
                        source, R.id.personal_head_imageview, "field 'personal_head_imageview'", ImageView.class);
        // Like the head upload row, this row is found once, cast to RelativeLayout, stored for
        // unbind and given the shared listener.
        view =
                Utils.findRequiredView(
                        source,
                        R.id.real_name_authentication_relativelayout,
                        "field 'real_name_authentication_relativelayout' and method 'onViewClicked'");
        target.real_name_authentication_relativelayout =
                Utils.castView(
                        view,
                        R.id.real_name_authentication_relativelayout,
                        "field 'real_name_authentication_relativelayout'",
                        RelativeLayout.class);
        viewRealNameAuthentication = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view =
                Utils.findRequiredView(
                        source,
                        R.id.ic_card_relativelayout,
                        "field 'ic_card_relativelayout' and method 'onViewClicked'");
        target.ic_card_relativelayout =
                Utils.castView(
                        view, R.id.ic_card_relativelayout, "field 'ic_card_relativelayout'", RelativeLayout.class);
        viewIcCard = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view =
                Utils.findRequiredView(
                        source,
                        R.id.nick_name_relativelayout,
                        "field 'nick_name_relativelayout' and method 'onViewClicked'");
        target.nick_name_relativelayout =
                Utils.castView(
                        view, R.id.nick_name_relativelayout, "field 'nick_name_relativelayout'", RelativeLayout.class);
        viewNickName = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // These six text views are display-only like the head image; face_upload_textview further
        // down is the seventh and last of them.
        target.personal_nick_name_textview =
                Utils.findRequiredViewAsType(
                        source, R.id.personal_nick_name_textview, "field 'personal_nick_name_textview'", TextView.class);
        target.login_telephone_textview =
                Utils.findRequiredViewAsType(
                        source, R.id.login_telephone_textview, "field 'login_telephone_textview'", TextView.class);
        target.ic_login_textview =
                Utils.findRequiredViewAsType(source, R.id.ic_login_textview, "field 'ic_login_textview'", TextView.class);
        target.real_name_authentication_textview =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.real_name_authentication_textview,
                        "field 'real_name_authentication_textview'",
                        TextView.class);
        target.id_card_num_textview =
                Utils.findRequiredViewAsType(source, R.id.id_card_num_textview, "field 'id_card_num_textview'", TextView.class);
        target.payment_method_textview =
                Utils.findRequiredViewAsType(source, R.id.payment_method_textview, "field 'payment_method_textview'", TextView.class);
        // The face upload row follows the same find, cast, store and listen steps as the other
        // clickable rows.
        view =
                Utils.findRequiredView(
                        source,
                        R.id.face_upload_relateivelayout,
                        "field 'face_upload_relateivelayout' and method 'onViewClicked'");
        target.face_upload_relateivelayout =
                Utils.castView(
                        view, R.id.face_upload_relateivelayout, "field 'face_upload_relateivelayout'", RelativeLayout.class);
        viewFaceUpload = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.face_upload_textview =
                Utils.findRequiredViewAsType(source, R.id.face_upload_textview, "field 'face_upload_textview'", TextView.class);
        view =
                Utils.findRequiredView(
                        source,
                        R.id.account_arrival_relativelayout,
                        "field 'account_arrival_relativelayout' and method 'onViewClicked'");
        target.account_arrival_relativelayout =
                Utils.castView(
                        view,
                        R.id.account_arrival_relativelayout,
                        "field 'account_arrival_relativelayout'",
                        RelativeLayout.class);
        viewAccountArrival = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // This layout and the image bound first are separate click targets, each with its own
        // listener, and both call onViewClicked.
        view =
                Utils.findRequiredView(
                        source,
                        R.id.personal_info_back_relativelayout,
                        "field 'personal_info_back_relativelayout' and method 'onViewClicked'");
        target.personal_info_back_relativelayout =
                Utils.castView(
                        view,
                        R.id.personal_info_back_relativelayout,
                        "field 'personal_info_back_relativelayout'",
                        RelativeLayout.class);
        viewBackLayout = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind() {
        PersonalinformationActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen activity fields are set to null so the activity no longer holds these views
        // after unbinding.
        target.personal_info_back_imageview = null;
        target.upload_head_relativelayout = null;
        target.personal_head_imageview = null;
        target.real_name_authentication_relativelayout = null;
        target.ic_card_relativelayout = null;
        target.nick_name_relativelayout = null;
        target.personal_nick_name_textview = null;
        target.login_telephone_textview = null;
        target.ic_login_textview = null;
        target.real_name_authentication_textview = null;
        target.id_card_num_textview = null;
        target.payment_method_textview = null;
        target.face_upload_relateivelayout = null;
        target.face_upload_textview = null;
        target.account_arrival_relativelayout = null;
        target.personal_info_back_relativelayout = null;

        // The listeners are removed through the stored views because the activity fields, now
        // null, can no longer reach them, and each stored reference is then dropped.
        viewBackImage.setOnClickListener(null);
        viewBackImage = null;
        viewUploadHead.setOnClickListener(null);
        viewUploadHead = null;
        viewRealNameAuthentication.setOnClickListener(null);
        viewRealNameAuthentication = null;
        viewIcCard.setOnClickListener(null);
        viewIcCard = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewFaceUpload.setOnClickListener(null);
        viewFaceUpload = null;
        viewAccountArrival.setOnClickListener(null);
        viewAccountArrival = null;
        viewBackLayout.setOnClickListener(null);
        viewBackLayout = null;
    }
}
