/*
 * Storage contract for MQTT persistable entries keyed by string. open takes the client id and
 * server URI, so one store can be scoped to a single client and server pair.
 */
package com.lanveria.customer.service.transport;

import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

import java.util.Enumeration;

/**
 * Key-value store of MqttPersistable entries; open must run before the other methods.
 */
public interface PersistenceStore {

     MqttPersistable get(String key) throws MqttPersistenceException;

     /**
      * Like every method here, this may throw the checked MqttPersistenceException when storage
      * fails.
      */
     Enumeration keys() throws MqttPersistenceException;


     void open(String clientId, String serverURI) throws MqttPersistenceException;

     void put(String key, MqttPersistable persistable) throws MqttPersistenceException;


     boolean containsKey(String key) throws MqttPersistenceException;


     void clear() throws MqttPersistenceException;


     void close() throws MqttPersistenceException;


     void remove(String key) throws MqttPersistenceException;

}
