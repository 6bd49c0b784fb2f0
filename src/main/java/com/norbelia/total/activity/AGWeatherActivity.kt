/*
 * Shows the current weather. On create it inflates the layout, sets up the toolbar and an ad, then
 * asks for fine location permission on Android 6.0 and up before loading the daily weather from
 * AGApiUseCase and filling the views. A button opens the package "com.system.android.weather" if
 * it is installed. Otherwise it fetches download parameters and downloads and installs that
 * package, asking for storage permission first and keeping the parameters in mName, mSizem and
 * mDownAppUrl until the permission result arrives. Every network subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.norbelia.total.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGToolbarThemeActivity
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.databinding.ActivityAgweatherBinding
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.MarketUtils
import com.norbelia.total.utils.PackageUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.bean.FreeWeather

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import toast.ToastUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable

import io.reactivex.rxjava3.internal.functions.Functions

class AGWeatherActivity : AGToolbarThemeActivity() {


    /**
     * Log tag used with AGLogger when the weather data is null and when logging the channel.
     */
    private val TAG = "AGWeatherActivity"
    val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private val sdPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * The two request codes let onRequestPermissionsResult tell the storage result from the
     * location result, so they must stay different.
     */
    val REQUEST_SD_PERMISSION = 1001
    val REQUEST_LOCATION_PERMISSION = 1002

    /**
     * These three fields carry the download parameters across the storage permission dialog;
     * saveLocalData fills them and the storage branch of onRequestPermissionsResult reads them.
     */
    var mName = ""
    var mSizem = "0.0"
    var mDownAppUrl = ""
    private lateinit var binding: ActivityAgweatherBinding

    /**
     * Created in onCreate before initView and initData, because initData may add a subscription
     * right away.
     */
    lateinit var mDisposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgweatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before initData, which can call loadWeatherInfos and add to this container at
        // once.
        mDisposable = CompositeDisposable()
        initView()
        initData()
    }

    /**
     * 加载天气信息
     */
    private fun loadWeatherInfos() {
        // Success and error both dismiss the loading indicator, so it closes whichever way the
        // request ends.
        showLoading()
        mDisposable.add(
            AGApiUseCase()
                .getDailyWeather()
                .subscribe({
                    dismissLoading()
                    // A null result is tolerated here because initWeatherData logs it and returns
                    // without touching the views.
                    initWeatherData(it)
                }, {
                    dismissLoading()
                    ToastUtils.showMessage(it.message)
                }, Functions.EMPTY_ACTION)
        )
    }

    private fun initData() {


        binding.rvLookOtherWeather.setOnClickListener {
            // If the weather package is installed it is opened directly and no network call is
            // made.
            if (MarketUtils.isApplicationAvilible(
                    this@AGWeatherActivity,
                    "com.system.android.weather"
                )
            ) {
                PackageUtils.openPackage(this@AGWeatherActivity, "com.system.android.weather")
            } else {


                showLoading()
                //获取连接参数
                mDisposable.add(
                    AGApiUseCase()
                        .getNetWorkParams("com.system.android.weather")
                        .subscribe({
                            dismissLoading()

                            //android 6.0以上要动态申请权限
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(
                                    this,
                                    sdPermission
                                ) == PackageManager.PERMISSION_DENIED)
                            ) {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(sdPermission),
                                    REQUEST_SD_PERMISSION
                                )
                                // The permission request returns before the user answers, so the
                                // parameters are stored for onRequestPermissionsResult to start
                                // the download later.
                                saveLocalData(
                                    mName = it.name,
                                    mSizem = it.apk_file_size,
                                    mDownAppUrl = it.down_app_url
                                )
                            } else {
                                MarketUtils.downAppAndInstall(
                                    it.name,
                                    it.apk_file_size,
                                    this,
                                    it.down_app_url
                                )
                            }
                        }, {
                            dismissLoading()
                            ToastUtils.showMessage(it.message)
                        }, Functions.EMPTY_ACTION)
                )
            }
        }





        //android 6.0 动态申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // When location is denied, loading waits for onRequestPermissionsResult; a refusal
            // there closes the activity.
            if ((ContextCompat.checkSelfPermission(
                    this,
                    locationPermission
                ) == PackageManager.PERMISSION_DENIED)
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(locationPermission),
                    REQUEST_LOCATION_PERMISSION
                )
            } else {
                loadWeatherInfos()
            }
        } else {

            // Below API 23 no runtime request is made and the weather loads at once.
            loadWeatherInfos()
        }
    }

    private fun initView() {
        ToolbarUtils.setToobar(
            R.string.weather_location,
            binding.agToolbar, this
        )


        // Shown by default; initWeatherData hides it again when the channel is "huawei".
        binding.rvLookOtherWeather.visibility = View.VISIBLE

        AnGuoAds.expressAd(this, binding.flAAAD, 20)

    }


    /**
     * Fills the views from one FreeWeather result; a null result is only logged.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun initWeatherData(data: FreeWeather?) {
        if (data == null) {
            AGLogger.e(TAG, "data: null")
            return
        }


        //实时气温
        binding.realTimeTemperatureTv.text = data.tem
        //实时气温范围
        binding.realTimeHighLowTemperatureTv.text =
            (resources.getString(R.string.night_day_temp) + "：${data.tem_night}℃ - ${data.tem_day}℃")
        //天气描述
        binding.weatherDescTv.text = data.wea

        //天气定位
        val umChannel = UmUtils.umChannel
        AGLogger.e(TAG, "channel: $umChannel")
        // TextUtils.equals returns false for a null channel, so in that case the location row and
        // the button stay visible.
        if (TextUtils.equals("huawei", umChannel)) {
            binding.llLocationName.visibility = View.GONE
            binding.rvLookOtherWeather.visibility = View.GONE
        }

        binding.locationNameTv.text = data.city
        //更新时间
        val df = SimpleDateFormat("MM/dd,E", Locale.getDefault())
        binding.lastUpdateTimeTv.text = " " + (df.format(Date()) + " | " + data.update_time)
        //空气质量
        binding.airQualityTv.text = (resources.getString(R.string.air) + "：${data.air}")
        //风
        binding.winTv.text = "${data.win} ${data.win_meter} ${data.win_speed}"


    }


    /**
     * Only stores the values; it does not start the download.
     */
    private fun saveLocalData(mName: String, mSizem: String, mDownAppUrl: String) {
        this.mName = mName
        this.mSizem = mSizem
        this.mDownAppUrl = mDownAppUrl
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only one permission is requested per code, so the first result is the one that
            // matters; an interrupted request gives none and counts as refused.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                loadWeatherInfos()
            } else {
                ToastUtils.showResource(R.string.permission_location_refuse)
                // Without location the screen cannot load weather, so the activity closes after
                // the toast.
                finish()
            }
            return
        } else if (requestCode == REQUEST_SD_PERMISSION) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                // Uses the parameters saved by saveLocalData before the permission dialog was
                // shown.
                MarketUtils.downAppAndInstall(mName, mSizem, this, mDownAppUrl)
            } else {
                ToastUtils.showMessage(getString(R.string.permission_sd))
            }
            return
        }
    }




    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        AnGuo.onCreateOptionsMenu(
            menu = menu,
            isChinese = false,
            showMore = false
        )

        // Returning true makes the menu prepared by AnGuo visible.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        AnGuo.onPrepareOptionMenu(menu)
        return super.onPrepareOptionsMenu(menu)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any weather or download-parameter request still running, so its
        // callbacks no longer touch the views or show a toast after the activity is gone.
        mDisposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AnGuo.onOptionsItemSelected(item, this)
        return super.onOptionsItemSelected(item)
    }


}
