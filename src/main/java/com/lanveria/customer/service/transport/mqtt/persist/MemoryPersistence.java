/*
 * Keeps persistables in a Hashtable in memory, so nothing survives the process. open must come
 * first: it creates a fresh table, discarding any earlier one, and until then every other method
 * fails with NullPointerException on the null table.
 */
package com.lanveria.customer.service.transport.mqtt.persist;

import com.lanveria.customer.service.transport.PersistenceStore;

import org.eclipse.paho.client.mqttv3.MqttPersistable;

import java.util.Enumeration;
import java.util.Hashtable;

public class MemoryPersistence implements PersistenceStore {
    private Hashtable table;

    @Override
    public void clear() {
        this.table.clear();
    }

    @Override
    public boolean containsKey(String key) {
        return this.table.containsKey(key);
    }

    @Override
    public MqttPersistable get(String key) {
        return (MqttPersistable) this.table.get(key);
    }

    @Override
    public Enumeration keys() {
        return this.table.keys();
    }

    @Override
    public void put(String key, MqttPersistable persistable) {
        this.table.put(key, persistable);
    }

    @Override
    public void remove(String key) {
        this.table.remove(key);
    }

    @Override
    public void close() {
        // Empties the table but keeps it, so later calls still work without another open.
        this.table.clear();
    }

    @Override
    public void open(String clientId, String serverURI) {
        this.table = new Hashtable();
    }
}
