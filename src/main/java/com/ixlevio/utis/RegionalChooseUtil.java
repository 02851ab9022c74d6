/*
 * Keeps a province, city and area tree, built from AreaResponseData, in a static list and offers
 * it on a three-wheel picker. initData rebuilds the tree. When the tree is empty, showPickerView
 * fetches it through MainHttp on an io thread, stores it on the main thread and calls itself
 * again. It then flattens the tree into the nested row lists the picker needs. The confirm handler
 * maps the three wheel indexes back into the tree and reports a ResultBean, and each wheel move is
 * passed straight on.
 */
package com.ixlevio.utis;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.ixlevio.MainHttp;
import com.ixlevio.entity.AreaResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The province / city / area picker. initData keeps the region tree that getAreasData answers;
 * showPickerView (loading the tree first when nobody has) offers it on three linked wheels and
 * hands the confirmed choice to the callback.
 */
public class RegionalChooseUtil {

    /**
     * The picker's confirm handler reads this list when the user confirms, so replacing the tree
     * while a picker is open changes what its indexes refer to.
     */
    private static final List<Regional> provinces = new ArrayList<>();

    public static void initData(List<AreaResponseData> data) {
        // Clearing first makes each call replace the tree instead of appending to it. data must
        // not be null, since it is iterated directly.
        provinces.clear();
        for (AreaResponseData province : data) {
            Regional regional = new Regional(province);
            for (AreaResponseData city : children(province)) {
                City cityBean = new City(city);
                for (AreaResponseData area : children(city)) {
                    cityBean.areas.add(new Area(area));
                }
                regional.cities.add(cityBean);
            }
            provinces.add(regional);
        }
    }

    private static List<AreaResponseData> children(AreaResponseData node) {
        // A missing child list counts as no children, so a province without cities still gets its
        // own row.
        return node.getChildren() == null ? new ArrayList<>() : node.getChildren();
    }

    public static void showPickerView(Activity activity, MyCallBack callBack) {
        if (provinces.isEmpty()) {
            // not loaded yet (the VIP screens load it too): load the tree, then show the wheels
            MainHttp.get().getAreasData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // The tree is stored even when the answer is empty. The recursive call
                        // only happens once provinces exist, so an empty answer ends here without
                        // another request.
                        initData(data);
                        if (!provinces.isEmpty() && !activity.isFinishing()) {
                            showPickerView(activity, callBack);
                        }
                    }, error -> ToastUtils.show(error.getMessage()));
            return;
        }
        // The picker takes lists of Place, so each level is copied into a list of the base type.
        // cityRows[i] belongs to provinces[i], and areaRows[i][j] belongs to that province's j-th
        // city.
        List<Place> provinceRows = new ArrayList<>(provinces);
        List<List<Place>> cityRows = new ArrayList<>();
        List<List<List<Place>>> areaRows = new ArrayList<>();
        for (Regional province : provinces) {
            cityRows.add(new ArrayList<>(province.cities));
            List<List<Place>> areasOfCities = new ArrayList<>();
            for (City city : province.cities) {
                areasOfCities.add(new ArrayList<>(city.areas));
            }
            areaRows.add(areasOfCities);
        }
        // The second argument forwards every wheel move, with its three indexes, to
        // onOptionsSelectChange.
        OptionsPickerView<Place> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            Regional province = provinces.get(options1);
            // An index is looked up only when its list is non-empty. For example, a province whose
            // only city has no areas gives that city and a null area.
            City city = province.cities.isEmpty() ? null : province.cities.get(options2);
            Area area = city == null || city.areas.isEmpty() ? null : city.areas.get(options3);
            callBack.callBack(new ResultBean(province, city, area));
        }, callBack::onOptionsSelectChange)
                .setTitleText("选择地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // Passing nested lists links the wheels: choosing province i shows cityRows[i], and
        // choosing a city shows that city's areas.
        picker.setPicker(provinceRows, cityRows, areaRows);
        picker.show();
    }

    /** A region of any level: its id and name. */
    public static class Place implements IPickerViewData {
        private final String id;
        private final String name;

        Place(AreaResponseData data) {
            id = data.getId();
            name = data.getName();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /** A province. */
    public static class Regional extends Place {
        final List<City> cities = new ArrayList<>();

        Regional(AreaResponseData data) {
            super(data);
        }
    }

    public static class City extends Place {
        final List<Area> areas = new ArrayList<>();

        City(AreaResponseData data) {
            super(data);
        }
    }

    public static class Area extends Place {
        Area(AreaResponseData data) {
            super(data);
        }
    }

    /** The confirmed choice; city and area are null when the level above has none. */
    public static class ResultBean {
        private final Regional province;
        private final City city;
        private final Area area;

        ResultBean(Regional province, City city, Area area) {
            this.province = province;
            this.city = city;
            this.area = area;
        }

        public Regional getProvince() {
            return province;
        }

        public City getCity() {
            return city;
        }

        public Area getArea() {
            return area;
        }
    }
}
