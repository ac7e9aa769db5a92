/*
 * Stores each broker connection as one string preference keyed by its handle, holding
 * "uri\nclientId", and rebuilds the connections from those rows. saveConnection writes a row and
 * loadConnections splits it again, so both must keep that format.
 */
package com.lanveria.customer.service.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanveria.customer.service.service.MqttAndroidClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the registered clients (handle, server uri, client id) across processes, in the
 * preferences file "lanveria_kefu_connections".
 */
public class ClientStore {
    private final SharedPreferences preferences;

    public ClientStore(Context context) {
        preferences = context.getSharedPreferences("lanveria_kefu_connections", Context.MODE_PRIVATE);
    }

    /**
     * Each row gets a new MqttAndroidClient, which is not connected yet. Because split drops
     * trailing empty strings, a row with an empty client id gives one part and fails the whole
     * load.
     */
    public List<BrokerConnection> loadConnections(Context context) throws ServiceException {
        List<BrokerConnection> connections = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String[] row = String.valueOf(entry.getValue()).split("\n");
            if (row.length != 2) {
                throw new ServiceException("bad connection row " + entry.getKey());
            }
            // row[0] is the uri and row[1] the client id, in the order saveConnection writes them.
            connections.add(new BrokerConnection(entry.getKey(), row[1], row[0],
                    new MqttAndroidClient(context, row[0], row[1])));
        }
        return connections;
    }

    public void saveConnection(BrokerConnection connection) throws ServiceException {
        // commit writes synchronously and returns false on failure, which becomes the exception.
        // Saving a handle again replaces its row.
        if (!preferences.edit().putString(connection.getHandle(), connection.getUri() + "\n" + connection.getClientId()).commit()) {
            throw new ServiceException("connection not saved " + connection.getHandle());
        }
    }
}
