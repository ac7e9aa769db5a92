/*
 * Each public check builds the list of permissions for one group and passes it, with a request
 * code, to checkPermissions, which tests them against the current AppActivity. Phone and storage
 * checks use fixed codes. The camera check uses the code its caller passes, so the answer arrives
 * under that code. The single instance is made on the first getInstance call, with no locking.
 */
package com.torveto.entity.sysInfo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lua.AppActivity;

/**
 * Checks run-time permissions and asks for the missing ones. The answer reaches
 * AppActivity.onRequestPermissionsResult under the request code used here.
 */
public class PermissionManager {
    /**
     * AppActivity.onRequestPermissionsResult matches this code to pass the phone answer on to the
     * channel SDK.
     */
    public static final int PHONE_PERMISSION_CODE = 1011;
    public static final int STORAGE_PERMISSION_CODE = 1012;

    private static PermissionManager sInstance;

    private PermissionManager() {}

    public static PermissionManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionManager();
        }
        return sInstance;
    }

    public boolean checkPhonePermissions() {
        return checkPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONE_PERMISSION_CODE);
    }

    public boolean checkCameraPermissions(int reqCode) {
        return checkPermissions(new String[]{Manifest.permission.CAMERA}, reqCode);
    }

    public boolean checkStoPermission() {
        return checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    /**
     * True when every permission is granted; otherwise the missing ones are requested and false
     * is returned.
     */
    private boolean checkPermissions(String[] permissions, int reqCode) {
        // This needs an AppActivity to have been created already, because getActivity returns the
        // static field set in its onCreate.
        AppActivity activity = AppActivity.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission array also ends here and returns true without any request.
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are asked for: with READ granted and WRITE denied, the
        // storage check requests WRITE alone under 1012. The answer comes later in the activity
        // callback, and the result returned here stays false.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), reqCode);
        return false;
    }
}
