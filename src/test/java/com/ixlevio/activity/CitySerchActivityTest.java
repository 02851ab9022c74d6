/*
 * Checks city search without the TestBackend rule. The lists start with 8 hot cities and 58 cities
 * in all, and typing a pinyin fragment narrows the full list and hides the hot section. Tapping a
 * row finishes the screen with the city's name and code as its result and stores the city as the
 * location city.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.utis.DeviceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CitySerchActivityTest {

    @Test
    public void typingFiltersTheCitiesAndATapAnswersTheChosenOne() {
        CitySerchActivity cities = Robolectric.buildActivity(CitySerchActivity.class, new Intent()).setup().get();
        RecyclerView all = cities.findViewById(R.id.city_serch_all_recyclerview);
        assertEquals(8, ((RecyclerView) cities.findViewById(R.id.city_serch_hot_recyclerview)).getAdapter().getItemCount());
        assertEquals(58, all.getAdapter().getItemCount());

        ((EditText) cities.findViewById(R.id.city_serch_edittext)).setText("hang");
        // Idling runs the work the text change set off, so the filtered list is in place before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, cities.findViewById(R.id.city_serch_hot_linearlayout).getVisibility());
        // "hang" leaves one city of the 58, 杭州市.
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("杭州市", ((TextView) all.getChildAt(0).findViewById(R.id.city_serch_name_textview)).getText().toString());

        all.getChildAt(0).performClick();
        // The tap finishes the screen at once, with no waiting, so the result is already set here.
        assertTrue(cities.isFinishing());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("杭州市", result.getStringExtra("cityname"));
        assertEquals("330100", result.getStringExtra("citycode"));
        assertEquals("杭州市", DeviceHelper.getLocationCity());
    }
}
