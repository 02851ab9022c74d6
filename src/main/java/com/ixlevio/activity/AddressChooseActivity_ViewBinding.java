/*
 * Connects AddressChooseActivity's annotated fields and click handler to the views with the
 * matching layout ids. The constructor finds each required view under the given root, casts it and
 * stores it in the activity. The four clickable views also get a DebouncingOnClickListener
 * forwarding to onViewClicked and are kept here so the listeners can be removed later. unbind
 * clears the activity's fields and those listeners and may run only once.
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

public class AddressChooseActivity_ViewBinding implements Unbinder {

    /**
     * Set back to null by unbind, so a second call to unbind throws.
     */
    private AddressChooseActivity target;
    private View                  fillBackImageviewView;
    private View                  saveAddressBtnView;
    private View                  fillBackRelativelayoutView;
    private View                  chooseTextviewView;

    public AddressChooseActivity_ViewBinding(AddressChooseActivity target) {
        // The window's decor view is the search root, so any id in the activity's content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AddressChooseActivity_ViewBinding(final AddressChooseActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.fill_address_back_imageview, "field 'fill_address_back_imageview' and method 'onViewClicked'");
        target.fill_address_back_imageview = Utils.castView(view, R.id.fill_address_back_imageview, "field 'fill_address_back_imageview'", ImageView.class);
        fillBackImageviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.contact_name_edittext = Utils.findRequiredViewAsType(source, R.id.contact_name_edittext, "field 'contact_name_edittext'", EditText.class);
        target.telephone_num_edittext = Utils.findRequiredViewAsType(source, R.id.telephone_num_edittext, "field 'telephone_num_edittext'", EditText.class);
        target.click_choose_textview = Utils.findRequiredViewAsType(source, R.id.click_choose_textview, "field 'click_choose_textview'", TextView.class);
        // Cast to TextView, which is the declared type of the activity's field.
        target.address_input_edittext = Utils.findRequiredViewAsType(source, R.id.address_input_edittext, "field 'address_input_edittext'", TextView.class);
        target.detailed_address_edittext = Utils.findRequiredViewAsType(source, R.id.detailed_address_edittext, "field 'detailed_address_edittext'", EditText.class);
        target.house_number_edittext = Utils.findRequiredViewAsType(source, R.id.house_number_edittext, "field 'house_number_edittext'", EditText.class);

        View view2 = Utils.findRequiredView(source, R.id.save_address_btn, "field 'save_address_btn' and method 'onViewClicked'");
        target.save_address_btn = Utils.castView(view2, R.id.save_address_btn, "field 'save_address_btn'", Button.class);
        saveAddressBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.fill_address_back_relativelayout, "field 'fill_address_back_relativelayout' and method 'onViewClicked'");
        target.fill_address_back_relativelayout = Utils.castView(view3, R.id.fill_address_back_relativelayout, "field 'fill_address_back_relativelayout'", RelativeLayout.class);
        fillBackRelativelayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This id only gets a listener: the activity has no field for it, so the reference kept
        // here exists just so unbind can detach it.
        View view4 = Utils.findRequiredView(source, R.id.rl_choose_textview, "method 'onViewClicked'");
        chooseTextviewView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddressChooseActivity target = this.target;
        // Guards against double unbinding, since the fields and listeners would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fill_address_back_imageview = null;
        target.contact_name_edittext = null;
        target.telephone_num_edittext = null;
        target.click_choose_textview = null;
        target.address_input_edittext = null;
        target.detailed_address_edittext = null;
        target.house_number_edittext = null;
        target.save_address_btn = null;
        target.fill_address_back_relativelayout = null;

        // Removing the listeners drops the forwarding closures, so the views no longer hold a
        // reference to the activity.
        fillBackImageviewView.setOnClickListener(null);
        fillBackImageviewView = null;
        saveAddressBtnView.setOnClickListener(null);
        saveAddressBtnView = null;
        fillBackRelativelayoutView.setOnClickListener(null);
        fillBackRelativelayoutView = null;
        chooseTextviewView.setOnClickListener(null);
        chooseTextviewView = null;
    }
}
