/*
 * Keeps one VIPInfo LiveData per ViewModel instance, created on first request so every caller gets
 * the same holder.
 */
package com.norbelia.total.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norbelia.total.bean.VIPInfo

class VipStatusViewModel : ViewModel() {

    private lateinit var vipInfo: MutableLiveData<VIPInfo>

    fun getVip(): MutableLiveData<VIPInfo> {

        if (!::vipInfo.isInitialized) {
            vipInfo = MutableLiveData()
        }
        return vipInfo
    }



}
