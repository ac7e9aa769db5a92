/*
 * Keeps one process-wide registry of broker connections keyed by handle, filled from a ClientStore
 * when first created and written back to that store as connections are added. getInstance builds
 * it lazily under the class lock, and later calls return the same object whatever Context they
 * pass.
 */
package com.lanveria.customer.service.message;

import android.content.Context;

import com.lanveria.customer.service.service.MqttAndroidClient;

import java.util.HashMap;
import java.util.Map;

public class ClientRegistry {
    private static ClientRegistry instance = null;
    private HashMap<String, BrokerConnection> clients;
    private ClientStore store;

    private ClientRegistry(Context ctx) {
        this.clients = null;
        this.store = null;
        this.clients = new HashMap<>();
        this.store = new ClientStore(ctx);
        try {
            // If loadConnections throws, the loop never runs and the registry starts empty, with
            // the error only printed. A handle seen twice keeps the later connection.
            for (BrokerConnection connection : this.store.loadConnections(ctx)) {
                this.clients.put(connection.getHandle(), connection);
            }
        } catch (ServiceException e) {
            e.printStackTrace();
        }
    }

    public static synchronized ClientRegistry getInstance(Context ctx) {
        if (instance == null) {
            instance = new ClientRegistry(ctx);
        }
        return instance;
    }

    public static void setInstance(ClientRegistry instance) {
        ClientRegistry.instance = instance;
    }

    public BrokerConnection getClient(String handle) {
        return this.clients.get(handle);
    }

    public MqttAndroidClient createClient(Context context, String uri, String id) {
        return new MqttAndroidClient(context, uri, id);
    }

    /**
     * Returns the live map, so changes made through it are not saved to the store.
     */
    public Map<String, BrokerConnection> getClients() {
        return this.clients;
    }

    /**
     * The map is updated before saving, so a failed save leaves the connection usable now but
     * absent after the store is next loaded.
     */
    public void addClient(BrokerConnection conn) {
        this.clients.put(conn.getHandle(), conn);
        try {
            this.store.saveConnection(conn);
        } catch (ServiceException e) {
            e.printStackTrace();
        }
    }
}
