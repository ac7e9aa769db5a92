package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

/**
 * Stand-in for the HMS update SDK's CheckUpdateCallBack. onUpdateInfo's Intent carries "status"
 * (7 a new version, 3 none) and, with 7, the ApkUpgradeInfo as "updatesdk_update_info".
 */
public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
