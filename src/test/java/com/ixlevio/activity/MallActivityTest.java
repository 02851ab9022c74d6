/*
 * Opens each mall shell with no backend. It checks that the order row starts no activity and
 * leaves the screen open, and that each back control finishes its screen. click is the helper from
 * DoorToDoorScreens.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.DoorToDoorScreens.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixlevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two mall shells: their rows lead nowhere, their back control closes them. */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    @Test
    public void mallShellsOnlyGoBack() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        click(mall, R.id.ll_mall_order);
        assertFalse(mall.isFinishing());
        // A null next intent shows that the row click started nothing.
        assertNull(shadowOf(mall).getNextStartedActivity());
        click(mall, R.id.iv_to_back_relativelayout);
        assertTrue(mall.isFinishing());

        ShoppingMallActivity shop = Robolectric.buildActivity(ShoppingMallActivity.class).setup().get();
        click(shop, R.id.shopping_mall_back_imageview);
        assertTrue(shop.isFinishing());
    }
}
