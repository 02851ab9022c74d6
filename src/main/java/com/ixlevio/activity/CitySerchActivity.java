/*
 * Parses the cities asset once in onCreate into cities, then builds a fixed four-column grid of
 * hot cities and a list backed by shown. filter rebuilds shown from all_cities on every text
 * change and refreshes the list, hiding the hot grid while words are typed. Both lists call
 * choose, which saves the city, sets the result and finishes.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.HotCityBean;
import com.ixlevio.utis.DeviceHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市 (Home starts it for request 108): the hot cities and every city under its first letter,
 * from the app's cities.json asset (HotCityBean's data); typing keeps the cities whose name holds
 * the words or whose pinyin starts with them. A tap keeps the city as the chosen one, which the
 * Home label shows before the located city, and answers its name and code as cityname and citycode.
 */
public class CitySerchActivity extends BaseSimpleActivity {

    private HotCityBean.DataBean cities;
    /**
     * The list adapter is given this list, and filter clears and refills this same instance before
     * notifying.
     */
    private final List<HotCityBean.DataBean.AllCitiesBean.AreaBean> shown = new ArrayList<>();
    private RecyclerView allRecyclerView;
    private View hotSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_serch_activity_layout);
        findViewById(R.id.city_serch_back_relativelayout).setOnClickListener(v -> finish());
        // A missing or unreadable asset makes onCreate throw IllegalStateException instead of
        // showing empty lists.
        try (Reader reader = new InputStreamReader(getAssets().open("cities.json"), StandardCharsets.UTF_8)) {
            cities = MySimpleConvert.getGson().fromJson(reader, HotCityBean.DataBean.class);
        } catch (IOException e) {
            throw new IllegalStateException("cities.json", e);
        }
        hotSection = findViewById(R.id.city_serch_hot_linearlayout);
        RecyclerView hotRecyclerView = findViewById(R.id.city_serch_hot_recyclerview);
        hotRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        hotRecyclerView.setAdapter(new CommonAdapter<HotCityBean.DataBean.HotCitiesBean>(this, R.layout.city_serch_hot_adapter_layout, cities.hot_cities) {
            @Override
            protected void convert(ViewHolder holder, HotCityBean.DataBean.HotCitiesBean city, int position) {
                holder.setText(R.id.city_serch_hot_name_textview, city.name);
                holder.itemView.setOnClickListener(v -> choose(city.name, city.code));
            }
        });
        allRecyclerView = findViewById(R.id.city_serch_all_recyclerview);
        allRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allRecyclerView.setAdapter(new CommonAdapter<HotCityBean.DataBean.AllCitiesBean.AreaBean>(this, R.layout.city_serch_adapter_layout, shown) {
            @Override
            protected void convert(ViewHolder holder, HotCityBean.DataBean.AllCitiesBean.AreaBean city, int position) {
                TextView letter = holder.getView(R.id.city_serch_letter_textview);
                letter.setText(city.first);
                // A letter header appears only on the first city of a run with the same first
                // letter, which relies on shown keeping the groups' order. For Anqing, Anshan and
                // Beijing, A shows at 0, is hidden at 1, and B shows at 2.
                letter.setVisibility(position == 0 || !shown.get(position - 1).first.equals(city.first) ? View.VISIBLE : View.GONE);
                holder.setText(R.id.city_serch_name_textview, city.name);
                holder.itemView.setOnClickListener(v -> choose(city.name, city.code));
            }
        });
        EditText search = findViewById(R.id.city_serch_edittext);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so leading or trailing spaces on their own do not filter anything out.
                filter(s.toString().trim());
            }
        });
        // An empty query is contained in every name and starts every pinyin, so the list starts
        // with all cities and the hot grid visible.
        filter("");
    }

    private void filter(String words) {
        shown.clear();
        for (HotCityBean.DataBean.AllCitiesBean group : cities.all_cities) {
            for (HotCityBean.DataBean.AllCitiesBean.AreaBean city : group.area) {
                // Name matches anywhere and keeps the case typed; pinyin matches only as a prefix
                // of the lower-cased words, so "Bei" matches a pinyin of beijing.
                if (city.name.contains(words) || city.pinyin.startsWith(words.toLowerCase())) {
                    shown.add(city);
                }
            }
        }
        hotSection.setVisibility(words.isEmpty() ? View.VISIBLE : View.GONE);
        allRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void choose(String name, String code) {
        DeviceHelper.saveLocationCity(name);
        // The extras use the keys cityname and citycode, and choose saves the city before setting
        // this result.
        setResult(RESULT_OK, new Intent().putExtra("cityname", name).putExtra("citycode", code));
        finish();
    }
}
