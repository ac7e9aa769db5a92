/*
 * Reads the device's network state through the system ConnectivityManager and its network
 * interfaces. isOnline and getConnectivity both go through getActiveNetwork, which yields null for
 * a null context or a missing service, so they report offline or "none" instead of throwing.
 * getIpAddress needs no context and walks the interfaces directly.
 */
package com.lanveria.customer.service.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network state, for the chat's reconnect checks and the connection statistics.
 */
public class NetworkUtil {

    public static boolean isOnline(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile", another network's type name, or "none". */
    public static String getConnectivity(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A network that is present but not yet connected counts as "none", the same as having no
        // network at all.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any other connected type comes back as the framework's own type name, as it stands, not
        // as one of the fixed strings above.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : info.getTypeName();
    }

    /** The first IPv4 address that is not a loopback, or "" without one. */
    public static String getIpAddress() {
        try {
            // Interfaces and their addresses are taken in the order the system lists them, so with
            // several networks up the first IPv4 match wins; IPv6 addresses are skipped.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while listing, such as the SocketException getNetworkInterfaces may
            // throw, ends the walk and falls through to "".
            e.printStackTrace();
        }
        return "";
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
