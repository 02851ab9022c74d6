package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's search SDK (needs AMap's servers): searches the places of its POI table,
 * pois.json beside this class. A place matches the keyword when its name, address or district
 * holds it (an empty keyword matches all), and the query's city when given; with a bound, only
 * places within the bound's radius of its centre (3000 m for a radius of 0), nearest first when
 * the bound sorts by distance. The answer comes on the main thread, one page of the query's size,
 * with code 1000.
 */
public class PoiSearch {

    private static final int SUCCESS = 1000;
    private static final int DEFAULT_RADIUS = 3000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** category is not kept: the stand-in's places have none. */
        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 is the first page too. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** "base" or "all": the stand-in's places carry all their fields either way. */
        public void setExtensions(String extensions) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters > 0 ? radiusInMeters : DEFAULT_RADIUS;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        PoiResult result = new PoiResult(query, search());
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem poi : table()) {
            if (!query.query.isEmpty() && !(contains(poi.getTitle(), query.query)
                    || contains(poi.getSnippet(), query.query) || contains(poi.getAdName(), query.query))) {
                continue;
            }
            if (!query.city.isEmpty() && !(contains(poi.getCityName(), query.city) || contains(query.city, poi.getCityName()))) {
                continue;
            }
            if (bound != null) {
                poi.setDistance((int) Math.round(metres(bound.center, poi.getLatLonPoint())));
                if (poi.getDistance() > bound.radius) {
                    continue;
                }
            }
            found.add(poi);
        }
        if (bound != null && bound.distanceSort) {
            found.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + query.pageSize, found.size())));
    }

    private static boolean contains(String text, String part) {
        return !TextUtils.isEmpty(text) && text.contains(part);
    }

    /** Great-circle distance. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** Read afresh for each search, so each answer has places of its own. */
    private static List<PoiItem> table() {
        try (InputStream in = PoiSearch.class.getResourceAsStream("pois.json")) {
            if (in == null) {
                throw new IllegalStateException("no POI table com/amap/api/services/poisearch/pois.json");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<List<PoiItem>>() { }.getType());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
