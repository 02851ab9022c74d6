/*
 * Connects the activity's layout views to its fields and its click handler. The constructor looks
 * up each id in the source view and assigns twelve fields. It gives six of those views a
 * DebouncingOnClickListener that forwards to onViewClicked and keeps references to those six so
 * unbind can detach their listeners. unbind clears every field it set along with the stored
 * target, so it can succeed only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class BookingfordomesticserviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  private BookingfordomesticserviceActivity target;

  /**
   * Kept only so unbind can remove the listeners from these views after the target's fields have
   * been cleared.
   */
  private View clickableDomesticImageView;
  private View clickableAppointTimeView;
  private View clickableCommentsView;
  private View clickableAppointNowView;
  private View clickableAddressView;
  private View clickableDomesticServiceView;

  public BookingfordomesticserviceActivity_ViewBinding(BookingfordomesticserviceActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set, as onCreate does by calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  public BookingfordomesticserviceActivity_ViewBinding(BookingfordomesticserviceActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // missing from the layout, and castView throws if the view is not an ImageView. The
    // description strings only feed those messages.
    View domesticImageView = Utils.findRequiredView(source, R.id.domestic_service_imageview, "field 'domestic_service_imageview' and method 'onViewClicked'");
    target.domestic_service_imageview = Utils.castView(domesticImageView, R.id.domestic_service_imageview, "field 'domestic_service_imageview'", ImageView.class);
    clickableDomesticImageView = domesticImageView;
    // Each listener forwards the clicked view itself, so onViewClicked tells the six apart by
    // view.getId(). Debouncing drops further taps until a re-enable step posted to the view's
    // queue has run.
    domesticImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    View appointTimeView = Utils.findRequiredView(source, R.id.choose_appoint_time_relativelayout, "field 'choose_appoint_time_relativelayout' and method 'onViewClicked'");
    target.choose_appoint_time_relativelayout = Utils.castView(appointTimeView, R.id.choose_appoint_time_relativelayout, "field 'choose_appoint_time_relativelayout'", RelativeLayout.class);
    clickableAppointTimeView = appointTimeView;
    appointTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    View commentsView = Utils.findRequiredView(source, R.id.comments_relativelayout, "field 'comments_relativelayout' and method 'onViewClicked'");
    target.comments_relativelayout = Utils.castView(commentsView, R.id.comments_relativelayout, "field 'comments_relativelayout'", RelativeLayout.class);
    clickableCommentsView = commentsView;
    commentsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    View appointNowView = Utils.findRequiredView(source, R.id.make_an_appointment_right_away_btn, "field 'make_an_appointment_right_away_btn' and method 'onViewClicked'");
    target.make_an_appointment_right_away_btn = Utils.castView(appointNowView, R.id.make_an_appointment_right_away_btn, "field 'make_an_appointment_right_away_btn'", Button.class);
    clickableAppointNowView = appointNowView;
    appointNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    // These three views take no clicks, so each is found and cast in one call and no reference is
    // kept for unbind.
    target.choose_yuyue_time_txxtview = Utils.findRequiredViewAsType(source, R.id.choose_yuyue_time_txxtview, "field 'choose_yuyue_time_txxtview'", TextView.class);
    target.special_requirements_can_be_described_textview = Utils.findRequiredViewAsType(source, R.id.special_requirements_can_be_described_textview, "field 'special_requirements_can_be_described_textview'", EditText.class);
    target.special_requirements_can_be_described_textview_service = Utils.findRequiredViewAsType(source, R.id.special_requirements_can_be_described_textview_service, "field 'special_requirements_can_be_described_textview_service'", EditText.class);

    View addressView = Utils.findRequiredView(source, R.id.address_relativelayout, "field 'address_relativelayout' and method 'onViewClicked'");
    target.address_relativelayout = Utils.castView(addressView, R.id.address_relativelayout, "field 'address_relativelayout'", RelativeLayout.class);
    clickableAddressView = addressView;
    addressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });

    // Contact labels that getAddress and onActivityResult write into.
    target.booking_appoint_name_textview = Utils.findRequiredViewAsType(source, R.id.booking_appoint_name_textview, "field 'booking_appoint_name_textview'", TextView.class);
    target.contact_telephone_texview = Utils.findRequiredViewAsType(source, R.id.contact_telephone_texview, "field 'contact_telephone_texview'", TextView.class);
    target.contact_dital_address_texview = Utils.findRequiredViewAsType(source, R.id.contact_dital_address_texview, "field 'contact_dital_address_texview'", TextView.class);

    View domesticServiceView = Utils.findRequiredView(source, R.id.domestic_service_relativelayout, "field 'domestic_service_relativelayout' and method 'onViewClicked'");
    target.domestic_service_relativelayout = Utils.castView(domesticServiceView, R.id.domestic_service_relativelayout, "field 'domestic_service_relativelayout'", RelativeLayout.class);
    clickableDomesticServiceView = domesticServiceView;
    domesticServiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    BookingfordomesticserviceActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on its views once the bindings are released.
    target.domestic_service_imageview = null;
    target.choose_appoint_time_relativelayout = null;
    target.comments_relativelayout = null;
    target.make_an_appointment_right_away_btn = null;
    target.choose_yuyue_time_txxtview = null;
    target.special_requirements_can_be_described_textview = null;
    target.special_requirements_can_be_described_textview_service = null;
    target.address_relativelayout = null;
    target.booking_appoint_name_textview = null;
    target.contact_telephone_texview = null;
    target.contact_dital_address_texview = null;
    target.domestic_service_relativelayout = null;

    // Removing each listener breaks the link from the view back to this binding and its target,
    // after which the saved view reference is dropped too.
    clickableDomesticImageView.setOnClickListener(null);
    clickableDomesticImageView = null;
    clickableAppointTimeView.setOnClickListener(null);
    clickableAppointTimeView = null;
    clickableCommentsView.setOnClickListener(null);
    clickableCommentsView = null;
    clickableAppointNowView.setOnClickListener(null);
    clickableAppointNowView = null;
    clickableAddressView.setOnClickListener(null);
    clickableAddressView = null;
    clickableDomesticServiceView.setOnClickListener(null);
    clickableDomesticServiceView = null;
  }
}
