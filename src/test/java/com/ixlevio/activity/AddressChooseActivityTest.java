/*
 * Fills a contact address from a map point and saves it to the backend. The map list comes from
 * the device location that TestBackend sets, the first row's result is handed back to the form,
 * and the address saved on the backend must carry the township, not the district, as its area.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.DoorToDoorScreens.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contact address from a point on the map: the township of the point becomes its district. */
@RunWith(RobolectricTestRunner.class)
public class AddressChooseActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void pointOnTheMapGivesTheRegionAndTownship() {
        User user = server.loginAs("13800000031");
        AddressChooseActivity form = Robolectric.buildActivity(AddressChooseActivity.class).setup().get();
        click(form, R.id.click_choose_textview);
        MapChooseAddrActivity map = next(form, MapChooseAddrActivity.class);
        // Rows arrive some time after the map screen starts, so the test waits before tapping the
        // first one.
        TestBackend.await(() -> rows(map, R.id.rvMapList) > 0);
        ((RecyclerView) map.findViewById(R.id.rvMapList)).getChildAt(0).performClick();
        returnResult(form, map);
        TestBackend.await(() -> "福田街道".equals(form.areatext));

        type(form, R.id.contact_name_edittext, "王五");
        type(form, R.id.telephone_num_edittext, "13700000000");
        click(form, R.id.save_address_btn);
        // The saved fields are read only after the form finishes, once saving is done.
        TestBackend.await(form::isFinishing);
        assertEquals("广东省", user.address.province);
        assertEquals("深圳市", user.address.city);
        assertEquals("福田街道", user.address.area);
        assertEquals("王五", user.address.username);
    }
}
