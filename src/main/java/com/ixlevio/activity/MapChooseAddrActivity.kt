/*
 * Lets the user pick an address on an AMap map and returns it to the calling screen with result
 * code 103. A device location fix fills the header labels and sets the search centre. After that,
 * each finished camera move re-centres (lat, lon) and reruns a POI search: with an empty keyword
 * it searches 3000 m around that point, and with a keyword typed in the search box it searches
 * without a bound. Results replace listPosition and refresh the adapter; tapping a row or the
 * choose button packs address fields into an Intent and finishes. A marker is pinned to the screen
 * centre once the map loads and bounces after each camera stop, and the map view gets the
 * activity's lifecycle calls forwarded to it.
 */
package com.ixlevio.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.TranslateAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.ixlevio.R
import com.ixlevio.adapter.PositionAdapter
import com.ixlevio.utis.DeviceUtil
import com.ixlevio.utis.LogPlus
import kotlinx.android.synthetic.main.activity_map_choose_addr_view.*

class MapChooseAddrActivity : Activity(),View.OnClickListener,LocationSource,
    AMapLocationListener, AMap.OnMapLoadedListener,AMap.OnCameraChangeListener,
    PoiSearch.OnPoiSearchListener, TextView.OnEditorActionListener {

    var positionAdtapter: PositionAdapter? = null
    var choosePosition = 0
    var latLon: LatLng? = null
    // Centre of the bounded POI search, written both by a successful location fix and by every
    // camera stop, so whichever came last decides where the nearby search looks.
    var lon: Double = 0.0
    var lat:Double = 0.0
    var aMap: AMap? = null
    var mySelfLocationStyle: MyLocationStyle? = null
    var mlocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    var mListener: LocationSource.OnLocationChangedListener? = null
    // Last fix received while a map listener is set, including failed ones, and read by the choose
    // button for coordinates and region; before any fix the longitude and latitude extras become
    // the string "null" and province, city and area are null.
    private var amapLocation: AMapLocation? = null
    // Null until onMapLoaded adds it, so a camera stop before that only logs instead of animating.
    var screenMarker: Marker?=null
    // Empty means a nearby search around (lat, lon); it is only changed by the search box.
    var keyWord: String = ""
    // Latest POI results, replaced as a whole by onPoiSearched; row clicks and the choose button
    // index into it.
    var listPosition= arrayListOf<PoiItem>()
    var poiSearch: PoiSearch?=null
    // Replaced on every initPoi call and compared in onPoiSearched, so only the response to the
    // newest query is shown.
    var query:PoiSearch.Query? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_choose_addr_view)
        // The map view needs the saved state before initMap asks it for the map.
        mapView.onCreate(savedInstanceState)
        initMap()
        initActLocation()
        // At this point lat and lon are still 0.0, so this first nearby search is centred on 0,0
        // until a fix or camera stop reruns it.
        initPoi()
        initData()
        initListener()
        // This runs after initListener, so it replaces the activity's own click listener on this
        // view; both paths just finish.
        fill_map_back_back_relativelayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    fun initMap() {
        aMap = mapView.getMap()
        mySelfLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        // Location layer refresh interval of 2000 ms.
        mySelfLocationStyle!!.interval(2000)
        mySelfLocationStyle!!.myLocationType(6)
        mySelfLocationStyle!!.strokeColor(Color.TRANSPARENT)
        mySelfLocationStyle!!.radiusFillColor(Color.argb(0, 0, 0, 0))
        mySelfLocationStyle!!.strokeWidth(1f)
        aMap!!.setTrafficEnabled(true)// 显示实时交通状况
        aMap!!.setMapType(AMap.MAP_TYPE_NORMAL)
        aMap!!.setMyLocationStyle(mySelfLocationStyle)
        aMap!!.setMyLocationEnabled(true)// 是否可触发定位并显示定位层
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(16f))
        // Makes the map drive this activity through activate and deactivate.
        aMap!!.setLocationSource(this)// 设置定位监听
        aMap!!.setMyLocationEnabled(true)
        aMap!!.setMyLocationType(AMap.LOCATION_TYPE_LOCATE)
        aMap!!.setOnMapLoadedListener(this)
        aMap!!.setOnCameraChangeListener(this)
        val settings = aMap!!.getUiSettings()
        settings.setMyLocationButtonEnabled(true)
        settings.setScaleControlsEnabled(true)
        settings.setCompassEnabled(false)
        settings.setZoomControlsEnabled(true)
    }

    fun initData() {
        positionAdtapter = PositionAdapter(this,listPosition)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        rvMapList.setLayoutManager(linearLayoutManager)
        rvMapList.setAdapter(positionAdtapter)
        // A row click returns that POI: the area text joins adName, businessArea and snippet with
        // no separator, and the coordinates are sent as strings.
        positionAdtapter!!.setOnKotlinItemClickListener(object :PositionAdapter.IKotlinItemClickListener{
            override fun onItemClickListener(position: Int) {
                val intent = Intent()
                var areaText = listPosition[position].adName+listPosition[position].businessArea+listPosition[position].snippet
                intent.putExtra("areatext", areaText)
                intent.putExtra("longitude", listPosition[position].latLonPoint.longitude.toString() + "")
                intent.putExtra("latitude", listPosition[position].latLonPoint.latitude.toString() + "")
                intent.putExtra("province", listPosition[position].provinceName)
                intent.putExtra("city", listPosition[position].cityName)
                intent.putExtra("area", "" + listPosition[position].adName)
                Log.e("经纬度",listPosition[position].toString()+"=="+listPosition[position].distance+ "======经度===+++=====:" + listPosition[position].latLonPoint.latitude + "==" + listPosition[position].latLonPoint.longitude)
                setResult(103, intent)
                finish()
            }
        })
    }

    // The centre marker is added only after load so the camera target can be turned into screen
    // pixels.
    override fun onMapLoaded() {
        addMarkerInScreenCenter()
    }

    // Each camera stop bounces the marker and takes the new centre as the search point, with 0.0
    // for a missing target; the search reruns with the current keyWord, so while a keyword is set
    // the new centre has no effect.
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        startJumpAnimation()
        lon = cameraPosition?.target?.longitude ?: 0.0
        lat = cameraPosition?.target?.latitude ?: 0.0
        Log.e("经纬度","======经度======:"+lon.toString())
        Log.e("经纬度","======维度======:"+lat.toString())
        initPoi()
    }

    override fun onCameraChange(position: CameraPosition?) {}

    //屏幕中心marker 跳动
    fun startJumpAnimation() {
        if (screenMarker != null && aMap != null) {
            val latLng = screenMarker!!.position
            val startPoint = aMap!!.getProjection().toScreenLocation(latLng)
            // The target is the screen point 125 dp above the marker, converted back to a map
            // position, which gives the height of the jump.
            startPoint.y -= DeviceUtil.dip2px(this, 125f)
            var target: LatLng? = null
            if (aMap != null && aMap!!.projection != null) {
                target = aMap?.projection?.fromScreenLocation(startPoint)
            }
            val animation  = TranslateAnimation(target)
            animation.setInterpolator(object : Interpolator {
                // Rises to half the translation and falls back to zero: input 0 gives 0, 0.25
                // gives 0.375, 0.5 gives 0.5, 0.75 gives about 0.067, and 1 gives 0, so the marker
                // ends where it started.
                override fun getInterpolation(input: Float): Float {
                    if (input <= 0.5) {
                        return (0.5f - 2 * (0.5 - input) * (0.5 - input)).toFloat()
                    } else {
                        return (0.5f - Math.sqrt((input - 0.5f).toDouble() * (1.5f - input).toDouble())).toFloat()
                    }
                }
            })
            // The whole jump takes 600 ms.
            animation?.setDuration(600)
            screenMarker!!.setAnimation(animation)
            screenMarker!!.startAnimation()
        } else {
            Log.e("amap", "screenMarker is null")
        }
    }

    private fun addMarkerInScreenCenter() {
        // The marker is anchored at its middle and placed by pixels at the screen point of the
        // camera target, so it sits at the screen centre.
        val latLng = aMap!!.cameraPosition.target
        val screenPosition: Point = aMap!!.projection.toScreenLocation(latLng)
        screenMarker = aMap!!.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_icon))
        )
        screenMarker?.setPositionByPixels(screenPosition.x, screenPosition.y)
    }

    // Builds the client only once, in high-accuracy mode, reporting to onLocationChanged; a later
    // call does nothing while a client exists.
    fun initActLocation() {
        if (null == mlocationClient) {
            mLocationOption = AMapLocationClientOption()
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mlocationClient = AMapLocationClient(this)
            mlocationClient?.setLocationListener(this)
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }
    }

    // Stops and destroys the client and drops the reference, so a later initActLocation call would
    // build a new one.
    override fun deactivate() {
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }

    // Stores the listener that onLocationChanged needs before it handles any fix, and stops and
    // drops any existing client.
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }

    // Fixes are ignored until activate has supplied a listener. A failed fix still replaces
    // amapLocation but is only logged. Error code 0 forwards the fix to the map, stops further
    // updates, fills the labels, moves the search centre and reruns the search without moving the
    // camera.
    override fun onLocationChanged(location: AMapLocation?) {
        var loction = location
        if (mListener != null && loction != null) {
            amapLocation = loction
            if (loction != null) {
                val errorCode = loction.errorCode
                if (errorCode == 0) {
                    mListener!!.onLocationChanged(loction)// 显示系统小蓝点
                    mlocationClient?.stopLocation()
                    tvCity.text = loction.city
                    tvLocal.text = loction.aoiName
                    tvLocalInfo.text = loction.address
                    lon = loction.longitude
                    lat = loction.latitude
                    choosePosition = 0
                    latLon = LatLng(lat, lon)
                    initPoi()
                } else {
                    val errText = "定位失败," + errorCode + ": " + loction.errorInfo
                    Log.e("AmapErr", errText)
                }
            }
        }
    }

    // Each call builds a fresh query for the first page of up to 30 items with "all" extensions;
    // the answer arrives asynchronously in onPoiSearched.
    fun initPoi() {
        query = PoiSearch.Query(keyWord, null, null)
        query?.setPageSize(30);// 设置每页最多返回多少条poiitem
        query?.setPageNum(0);// 设置查第一页
        query?.setExtensions("all")
        poiSearch = PoiSearch(this, query)
        poiSearch?.setOnPoiSearchListener(this);
        // An empty keyword searches within 3000 m of the current camera centre (lat, lon); a
        // non-empty keyword clears the bound so the search is not tied to the map position.
        if (TextUtils.isEmpty(keyWord)) {
            poiSearch?.setBound(
                PoiSearch.SearchBound(
                    LatLonPoint(lat, lon),
                    3000,
                    true
                )
            )// 设置搜索区域的中心点，以及区域的半径
        }else {
            poiSearch?.setBound(null)
        }
        poiSearch?.searchPOIAsyn();// 异步搜索
    }

    //地理详情
    override fun onPoiItemSearched(poiItem: PoiItem?, rcode: Int) {
        LogPlus.e("###onPoiItemSearched -> "+poiItem)
    }

    //获取的poi结果
    override fun onPoiSearched(poiResult: PoiResult?, rcode: Int) {
        // Only rcode 1000 is handled as success; any other code is just logged.
        if (rcode == 1000) {
            // A response to an older query fails this check and is dropped, so quick camera moves
            // cannot show stale results.
            if (poiResult?.getQuery() == query) {// 是否是同一条
                val poiItems = poiResult?.pois// 搜索poi的结果
                // An empty result leaves the previous list on screen.
                if (poiItems != null && poiItems.size > 0) {
                    Log.e("结果","搜索到附近地名了"+poiItems.toString())
                    listPosition?.clear()
                    listPosition?.addAll(poiItems)
                    positionAdtapter?.notifyDataSetChanged()
                } else {
                    Log.e("MapChooseAddrActivity","请稍后")
                }
            }
        } else {
            Log.e("MapChooseAddrActivity","rcode"+rcode)
        }
    }
    // The client may already be null after deactivate, so it is destroyed only when present.
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        if (mlocationClient != null)
            mlocationClient?.onDestroy()
        listPosition.clear()
    }

    override fun onResume() {
        super.onResume()
        if (mapView != null) {
            mapView?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mapView != null) {
            mapView?.onPause()
        }
    }

    fun initListener() {
        tvChoose?.setOnClickListener(this)
        fill_map_back_back_relativelayout.setOnClickListener(this)
        fill_map_back_imageview.setOnClickListener(this)
        etSearch.setOnEditorActionListener(this)

        // Enters search mode by hiding the map and this entry bar and asking for the keyboard;
        // onBackPressed undoes the hiding.
        ll_to_search_enter.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                mapView.visibility = View.GONE
                ll_to_search_enter.visibility = View.GONE
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, 0)
            }

        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fill_map_back_imageview,R.id.fill_map_back_back_relativelayout -> {
                finish()
            }
            R.id.tvChoose -> {
                Log.e("MapChooseAddrActivity","选择当前定位")
                val intent = Intent()
                // Uses the first search result for the area text but the device fix for the
                // coordinates and region, so the two may describe different places; nothing is
                // chosen while the list is still empty.
                if (listPosition.isEmpty()) return
                // With the guard above, an empty list returns without setting a result, so nothing
                // is chosen yet.
                var areaText = listPosition[0].adName+listPosition[0].businessArea+listPosition[0].snippet
                intent.putExtra("areatext", areaText)
                intent.putExtra("longitude", amapLocation?.longitude.toString())
                intent.putExtra("latitude", amapLocation?.latitude.toString())
                intent.putExtra("province", amapLocation?.province)
                intent.putExtra("city", amapLocation?.city)
                intent.putExtra("area", amapLocation?.district)
                setResult(103, intent)
                finish()
            }
        }
    }

    // Search is returned as not handled; other actions are reported as consumed. A blank or
    // all-space entry resets keyWord to empty without searching, so the next camera stop does a
    // nearby search again and the current list stays.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyWord = etSearch.editableText.toString()
            keyWord = keyWord.trim()
            if (TextUtils.isEmpty(keyWord)) {
                keyWord = ""
            }else {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v?.windowToken, 0)
                initPoi()
            }
            return false
        }
        return true
    }

    // The first back press while in search mode brings the map and entry bar back; only the next
    // one closes the screen.
    override fun onBackPressed() {
        if (ll_to_search_enter.visibility == View.GONE){
            ll_to_search_enter.visibility = View.VISIBLE
            mapView.visibility = View.VISIBLE
        }else {
            super.onBackPressed()
        }
    }
}
