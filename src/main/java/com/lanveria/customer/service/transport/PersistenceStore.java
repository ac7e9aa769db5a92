package com.lanveria.customer.service.transport;

import java.util.Enumeration;

/**
 * Key-value store of Persistable entries; open must run before the other methods.
 */
public interface PersistenceStore {

     Persistable get(String key) throws PersistenceException;

     Enumeration keys() throws PersistenceException;


     void open(String clientId, String serverURI) throws PersistenceException;

     void put(String key, Persistable persistable) throws PersistenceException;


     boolean containsKey(String key) throws PersistenceException;


     void clear() throws PersistenceException;


     void close() throws PersistenceException;


     void remove(String key) throws PersistenceException;

}
