/*
 * Shows a project's destination on a Baidu map, searches nearby places of a chosen category around
 * it, and opens an installed map app to navigate there. Intent extras read in initData feed the
 * destination, and the map and location client are only set up once the location permission
 * request returns. showDestination draws the destination marker, and onGetPoiResult calls it again
 * after clearing the map. Both the destination and the result markers fill the same inflated
 * info-window view through tvTitle and msgView. LocationReceiver keeps latitude, longitude and
 * hasLocationFix current, and the navigation button refuses to run until a fix has arrived.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException
import com.baidu.mapapi.navi.BaiduMapNavigation
import com.baidu.mapapi.navi.NaviParaOption
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.orgadmin.map.DistanceUtils
import com.meltevik.company.mvp.ui.orgadmin.map.PoiOverlay
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.dortefen.wmda.autobury.WmdaAgent
import java.io.File
import java.net.URISyntaxException

class ProjectLocationActivity : BaseActivity<IPresenter>(), OnGetPoiSearchResultListener {
    /**
     * Created on first use by getViewById and keyed by view id; a null lookup is stored but still
     * counts as a miss, so a missing view is searched for again on every call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Set by onClick just before each search (bus 0, subway 1, school 2, house 3, hospital 4, bank
     * 5, shop 6) and passed to PoiResultOverlay when the results arrive.
     */
    private var poiType: Int = 0
    var locLong: String? = null
    /**
     * Together with longitude this holds the latest fix from LocationReceiver; both stay 0.0 until
     * the first non-null location arrives.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    /**
     * Assigned in setupMap; onGetPoiResult and setupMap assert it non-null, so they rely on
     * setupMap having run first.
     */
    private var baiduMap: BaiduMap? = null
    lateinit var pjName: String
    private var infoWindow: InfoWindow? = null
    /**
     * One view shared by every info window; its text views must be filled before
     * BitmapDescriptorFactory.fromView renders it, or the window shows the previous text.
     */
    private var infoWindowView: View? = null
    private var tvTitle: TextView? = null
    private var msgView: TextView? = null
    private var poiSearch: PoiSearch? = null
    private var infoWindowClickListener: InfoWindow.OnInfoWindowClickListener? = null
    var locLat: String? = null
    private var destMarker: Marker? = null
    lateinit var price: String
    /**
     * Stays null until showDestination parses both coordinates; it serves as the search centre and
     * as the origin of POI distances.
     */
    private var destLatLng: LatLng? = null
    /**
     * Set once by the first fix and never cleared, so navigation stays enabled even if later
     * updates stop.
     */
    private var hasLocationFix = false
    private var locationClient: LocationClient? = null
    private val locationListener = LocationReceiver()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_project_location
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    /**
     * Clearing the map also removes the destination marker, so showDestination redraws it,
     * recentres the map and reopens its info window before any results are added. A null or
     * not-found result leaves only the destination and shows a toast; any other error code adds
     * nothing more.
     */
    override fun onGetPoiResult(result: PoiResult?) {
        baiduMap?.clear()
        showDestination(baiduMap!!)
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(getOurActivity(), "未找到相关结果", Toast.LENGTH_LONG).show()
            return
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Registered for marker clicks so that tapping a result goes to onPoiClick; zoomToSpan
            // then fits the map to the added markers.
            val overlay = PoiResultOverlay(baiduMap!!, poiType)
            baiduMap?.setOnMarkerClickListener(overlay)
            overlay.setData(result)
            overlay.addToMap()
            overlay.zoomToSpan()
        }
    }

    /**
     * Result overlay that puts the tapped POI's details into the shared info window instead of
     * using a separate view.
     */
    private inner class PoiResultOverlay(baiduMap: BaiduMap, poiType: Int) : PoiOverlay(baiduMap, poiType) {

        override fun onPoiClick(index: Int): Boolean {
            super.onPoiClick(index)
            val poiResult = poiResult
            // The index comes from the overlay and points into the same allPoi list that setData
            // received.
            val poiInfo = poiResult.allPoi[index]
            tvTitle?.setText(poiInfo.name + "  " + poiInfo.address)
            // Straight-line distance from the destination to the POI, computed by DistanceUtils
            // and labelled in kilometres. A null destLatLng is passed through unchanged.
            msgView?.setText("距离小区直线距离" + DistanceUtils.getDistance(destLatLng, poiInfo.location) + "公里")
            // The -110 offset matches the destination window, so both kinds of window sit at the
            // same height relative to their marker.
            infoWindow = InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView), poiInfo.location, -110, infoWindowClickListener)
            baiduMap?.showInfoWindow(infoWindow)
            return true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The four extras are the only inputs for the destination: a title, a latitude string, a
        // longitude string and the text shown as price.
        pjName = intent.getStringExtra("TITLE_INFO")
        locLat = intent.getStringExtra("LOC_LAT")
        locLong = intent.getStringExtra("LOC_LONG")
        price = intent.getStringExtra("BUNDLE_1")
        // Both branches run the same initialisation; a denial only adds a toast. Because setup
        // waits for this callback, baiduMap stays null until the permission result comes back.
        RxPermissions(getOurActivity() as FragmentActivity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        initLocationClient()
                        setupMap()
                    } else {
                        ArmsUtils.makeText(getOurActivity(), "用户已拒绝定位权限，可能影响正常使用")
                        initLocationClient()
                        setupMap()
                    }
                }


    }

    /**
     * Starts repeating high-accuracy fixes in bd09ll coordinates and sends each one to
     * locationListener. Address, description and POI-list data are requested, but LocationReceiver
     * only reads latitude and longitude. onDestroy stops the client.
     */
    private fun initLocationClient() {
        locationClient = LocationClient(applicationContext)
        locationClient?.registerLocationListener(locationListener)
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy//设置定位模式
        option.setCoorType("bd09ll")//设置返回经纬度坐标类型
        // The 1000 ms interval makes fixes repeat, so latitude and longitude keep being
        // overwritten while the screen is open.
        option.setScanSpan(1000)//设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true)//设置是否需要地址信息
        option.setProdName("demoapp")
        option.isOpenGps = true//设置是否使用gps
        option.setLocationNotify(true)
        option.setIsNeedLocationDescribe(true)//设置是否需要位置描述信息
        option.setIsNeedLocationPoiList(true)//设置是否需要周边poi信息
        option.setIgnoreKillProcess(false)
        option.SetIgnoreCacheException(false)
        option.setEnableSimulateGps(false)
        locationClient?.locOption = option
        locationClient?.start()
    }

    private fun setupMap() {
        //设置放缩按钮是否隐藏
        (getViewById(R.id.map_pj_detail) as MapView).showZoomControls(false)

        //设置比例尺是否隐藏
        (getViewById(R.id.map_pj_detail) as MapView).showScaleControl(false)

        baiduMap = (getViewById(R.id.map_pj_detail) as MapView).map
        val settings = baiduMap?.uiSettings
        settings?.setAllGesturesEnabled(true)
        settings?.isOverlookingGesturesEnabled = false
        settings?.isZoomGesturesEnabled = true
        // Sets only the zoom level with no target; showDestination then animates to the
        // destination at the same zoom of 15.
        baiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(15f).build()))

        // Inflated before showDestination runs, because showDestination writes tvTitle and msgView
        // and renders this view into the first info window.
        infoWindowView = LayoutInflater.from(getOurActivity()).inflate(R.layout.view_info_window, null)
        tvTitle = infoWindowView?.findViewById(R.id.tv_info_title)
        msgView = infoWindowView?.findViewById(R.id.tv_info_msg)

        poiSearch = PoiSearch.newInstance()
        poiSearch?.setOnGetPoiSearchResultListener(this@ProjectLocationActivity)
        showDestination(baiduMap!!)
        // Tapping any info window, destination or POI, just hides it.
        infoWindowClickListener = InfoWindow.OnInfoWindowClickListener {
            baiduMap?.hideInfoWindow()
        }
        // Only the destination marker is handled here; it gets its window rebuilt from pjName and
        // price. Returning false leaves the click unconsumed.
        baiduMap?.setOnMarkerClickListener(BaiduMap.OnMarkerClickListener { marker ->

            if (marker == destMarker) {
                tvTitle?.text = pjName
                msgView?.text = price
                infoWindow = InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView), marker.position, -110, infoWindowClickListener)
                baiduMap?.showInfoWindow(infoWindow)
            }

            false
        })
    }

    //在地图上展示目的地位置
    private fun showDestination(baiduMap: BaiduMap) {
        // If either coordinate string is null or empty, no marker is drawn and destLatLng keeps
        // its previous value.
        if (TextUtils.isEmpty(locLat) || TextUtils.isEmpty(locLong)) return
        destLatLng = LatLng(locLat!!.toDouble(), locLong!!.toDouble())
        val destOptions = MarkerOptions().position(destLatLng!!)
        destOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.xf_house_detail_location))
        // Replaced on every call; the old marker has already been removed by baiduMap.clear in
        // onGetPoiResult.
        destMarker = baiduMap.addOverlay(destOptions) as Marker
        tvTitle?.text = pjName
        msgView?.text = price
        infoWindow = InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView), destMarker?.position, -110, infoWindowClickListener)
        baiduMap.showInfoWindow(infoWindow)
        //展示完了之后将它移动至地图中央
        val builder = MapStatus.Builder()
        builder.target(destLatLng).zoom(15f)
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        // Installs a listener that ignores every touch, replacing any touch listener set earlier.
        baiduMap.setOnMapTouchListener(NoOpMapTouchListener)
    }


    fun onClick(view: View) {
        WmdaAgent.onViewClick(view)
        // Each category button runs an asynchronous nearby search for one keyword page of up to 50
        // results centred on destLatLng. The results come back through onGetPoiResult, and poiType
        // tells that callback which category they belong to.
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.radio_poi_subway -> {//地铁站
                val nearbyOption = PoiNearbySearchOption().keyword("地铁").location(destLatLng)
                        .pageCapacity(50).pageNum(0).radius(1500)
                poiType = 1
                poiSearch?.searchNearby(nearbyOption)
            }
            R.id.radio_poi_bus -> {//公交
                val nearbyOption = PoiNearbySearchOption().keyword("公交").location(destLatLng)
                        .pageCapacity(50).pageNum(0).radius(1000)
                poiType = 0
                poiSearch?.searchNearby(nearbyOption)
            }
            R.id.radio_poi_school -> {//学校
                val nearbyOption = PoiNearbySearchOption().keyword("学校").location(destLatLng)
                        .pageCapacity(50).pageNum(0).radius(1000)
                poiType = 2
                poiSearch?.searchNearby(nearbyOption)
            }
            R.id.radio_poi_house -> {//楼盘
                val nearbyOption = PoiNearbySearchOption().keyword("楼盘").location(destLatLng)
                        .pageCapacity(50).pageNum(0).radius(1000)
                poiType = 3
                poiSearch?.searchNearby(nearbyOption)
            }
            R.id.radio_poi_hospital -> {//医院
                val nearbyOption = PoiNearbySearchOption().keyword("医院").location(destLatLng)
                        .pageCapacity(50).pageNum(0).radius(1000)
                poiType = 4
                poiSearch?.searchNearby(nearbyOption)
            }
            R.id.radio_poi_bank -> {//银行
                val nearbyOption = PoiNearbySearchOption().keyword("银行").location(destLatLng)
                        .pageCapacity(50).pageNum(0).radius(1000)
                poiType = 5
                poiSearch?.searchNearby(nearbyOption)
            }
            R.id.radio_poi_shop -> {//购物
                val nearbyOption = PoiNearbySearchOption().keyword("购物").location(destLatLng)
                        .pageCapacity(50).pageNum(0).radius(1000)
                poiType = 6
                poiSearch?.searchNearby(nearbyOption)
            }
            // The checks run in order: destination strings present, location services on, and a
            // fix received. Each failure returns early with a message or opens the settings
            // screen.
            R.id.btn_daohang -> {
                if (TextUtils.isEmpty(locLat) || TextUtils.isEmpty(locLong)) {
                    Toast.makeText(getOurActivity(), "目的地坐标有误", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!ApiSigner.isLocationEnabled(getOurActivity())) {
                    ApiSigner.openLocationSettings(getOurActivity() as Activity)
                    return
                }
                if (!hasLocationFix) {
                    Toast.makeText(getOurActivity(), "正在定位，请稍后再试", Toast.LENGTH_SHORT).show()
                    return
                }
                // Lists the known map apps that are installed. With two, a chooser dialog is
                // shown; with none, startBaiduNavi is used; with exactly one, that app is opened.
                // For example, if only the second package is installed, the list has one entry and
                // the last branch runs.
                val mapNames = ArrayList<String>()
                if (ApiSigner.isAppInstalled(getOurActivity(), "com.baidu.BaiduMap")) mapNames.add("百度地图")
                if (ApiSigner.isAppInstalled(getOurActivity(), "com.autonavi.minimap")) mapNames.add("高德地图")
                if (mapNames.size == 2) {
                    AlertDialog.Builder(getOurActivity())
                            .setTitle("请选择地图")
                            .setItems(mapNames.toTypedArray()) { dialog, which ->
                                WmdaAgent.onDialogClick(dialog, which)
                                if (mapNames[which] == "百度地图") {
                                    // latitude and longitude hold the last fix from
                                    // LocationReceiver; navigation is only offered once a fix
                                    // has arrived.
                                    startBaiduNavi(latitude, longitude, locLat!!.toDouble(), locLong!!.toDouble())
                                } else {
                                    // Route request to the second map app, starting from the
                                    // current fix and ending at the destination coordinates.
                                    val intent2 = Intent("android.intent.action.VIEW",
                                            Uri.parse("androidamap://route?sourceApplication=softname" +
                                                    "&slat=" + latitude + "&slon=" + longitude +
                                                    "&sname=当前位置" +
                                                    "&dlat=" + locLat!!.toDouble() + "&dlon=" + locLong!!.toDouble() +
                                                    "&dname=目的地" +
                                                    "&dev=0&m=0&t=1&showType=1"))
                                    // Setting the package restricts the intent to that app, so no
                                    // other handler of the scheme can receive it.
                                    intent2.`package` = "com.autonavi.minimap"
                                    startActivity(intent2)
                                }
                            }.show()
                } else if (mapNames.isEmpty()) {
                    // With neither app detected, startBaiduNavi still runs; its own check then
                    // picks the SDK navigation path.
                    startBaiduNavi(latitude, longitude, locLat!!.toDouble(), locLong!!.toDouble())
                } else if (mapNames[0] == "百度地图") {
                    startBaiduNavi(latitude, longitude, locLat!!.toDouble(), locLong!!.toDouble())
                } else if (mapNames[0] == "高德地图") {
                    val intent1 = Intent("android.intent.action.VIEW",
                            Uri.parse("androidamap://route?sourceApplication=softname" +
                                    "&slat=" + latitude + "&slon=" + longitude +
                                    "&sname=当前位置" +
                                    "&dlat=" + locLat!!.toDouble() + "&dlon=" + locLong!!.toDouble() +
                                    "&dname=目的地" +
                                    "&dev=0&m=0&t=1&showType=1"))
                    intent1.`package` = "com.autonavi.minimap"
                    startActivity(intent1)
                }
            }
        }
    }

    /**
     * 判断包是否存在
     */
    private fun isPackageInstalled(packagename: String): Boolean {
        // Decides installation by whether the directory path named after the package exists.
        return File("/data/data/$packagename").exists()
    }

    inner class LocationReceiver : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // Null callbacks are ignored, so the last good fix is kept.
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
                hasLocationFix = true
            }
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(getOurActivity(), message)
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult) {

    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult) {

    }


    override fun onGetPoiIndoorResult(result: PoiIndoorResult) {

    }

    /**
     * Opens a driving route from the start to the end coordinates. If the Baidu package directory
     * exists, it launches the intent URI directly. Otherwise it calls the SDK's openBaiduMapNavi
     * and shows a toast when BaiduMapAppNotSupportNaviException is thrown.
     */
    private fun startBaiduNavi(startLat: Double, startLong: Double,
                               endLat: Double, endLong: Double) {
        try {
            val url = "intent://map/direction?" +
                    "origin=latlng:" + startLat + "," + startLong +
                    "|name:起点" +
                    "&destination=latlng:" + endLat + "," + endLong +
                    "|name:终点" +
                    "&mode=driving&referer=Autohome|演示应用#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end"
            // parseUri runs before the installation check, so a URISyntaxException skips both
            // launch paths and is only printed.
            val intent = Intent.parseUri(url, 0)
            if (isPackageInstalled("com.baidu.BaiduMap")) {
                startActivity(intent)
            } else {
                val para = NaviParaOption().startPoint(LatLng(startLat, startLong))
                        .startName("起点").endPoint(LatLng(endLat, endLong)).endName("终点")
                try {
                    BaiduMapNavigation.openBaiduMapNavi(para, getOurActivity())
                } catch (e: BaiduMapAppNotSupportNaviException) {
                    e.printStackTrace()
                    Toast.makeText(getOurActivity(), "地址解析错误", Toast.LENGTH_SHORT).show()
                }

            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

    }

    /**
     * Releases the map view, the POI search and the location updates before the superclass
     * teardown.
     */
    override fun onDestroy() {
        (getViewById(R.id.map_pj_detail) as MapView).onDestroy()
        poiSearch?.destroy()
        locationClient?.stop()
        super.onDestroy()
    }

    /**
     * Overrides the base lookup with the cache, so repeated getViewById calls for the map view
     * return the same instance.
     */
    override fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var v: View? = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}
