/*
 * Keeps one shared HMS client and a queue of callers waiting for it. connect answers at once when
 * the client is already connected. Otherwise it queues the callback, builds the client on first
 * use, and starts connecting. onConnected and onConnectionFailed both drain the queue through
 * takeCallBacks, so each waiting callback is answered once. A failure also drops the client, so
 * the next connect builds a new one. Nothing synchronizes the callback list.
 */
package com.torveto.huawei;

import android.app.Activity;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.game.HuaweiGame;

import java.util.ArrayList;
import java.util.List;

/**
 * 华为移动服务（HMS 2.x HuaweiApiClient）连接帮助类（单例）。
 * connect 把已连接的客户端交给回调；连接失败时交给 null。
 */
public class ConnectClientSupport implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener
{
    private static final ConnectClientSupport sInstance = new ConnectClientSupport();

    private HuaweiApiClient apiClient;
    private final List<IConnectCallBack> callBacks = new ArrayList<>();

    public static ConnectClientSupport get()
    {
        return sInstance;
    }

    public void connect(Activity activity, IConnectCallBack callBack)
    {
        if (apiClient != null && apiClient.isConnected())
        {
            callBack.onResult(apiClient);
            return;
        }
        // Calls that arrive while a connection is pending all queue here and are answered together
        // by the next result.
        callBacks.add(callBack);
        if (apiClient == null)
        {
            // The client is built with the first activity passed in; later calls reuse it and only
            // hand their own activity to connect.
            apiClient = new HuaweiApiClient.Builder(activity)
                    .addApi(HuaweiGame.GAME_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        apiClient.connect(activity);
    }

    @Override
    public void onConnected()
    {
        for (IConnectCallBack callBack : takeCallBacks())
        {
            callBack.onResult(apiClient);
        }
    }

    @Override
    public void onConnectionSuspended(int cause)
    {
        // 下次 connect 时重连
    }

    @Override
    public void onConnectionFailed(ConnectionResult result)
    {
        // The client is cleared before the callbacks run, so a callback that calls connect again
        // starts from a freshly built client.
        apiClient = null;
        for (IConnectCallBack callBack : takeCallBacks())
        {
            callBack.onResult(null);
        }
    }

    private List<IConnectCallBack> takeCallBacks()
    {
        // Copying and clearing first lets a callback call connect and queue itself again without
        // changing the list being looped over.
        List<IConnectCallBack> waiting = new ArrayList<>(callBacks);
        callBacks.clear();
        return waiting;
    }

    public interface IConnectCallBack
    {
        void onResult(HuaweiApiClient apiClient);
    }
}
