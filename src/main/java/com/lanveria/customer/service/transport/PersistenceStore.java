package com.lanveria.customer.service.transport;

import java.util.Enumeration;

/**
 * Key-value store. put takes either a String or a Persistable, but get always returns a
 * Persistable.
 */
public interface PersistenceStore {

     Persistable get(String key) throws PersistenceException;

     Enumeration keys() throws PersistenceException;


     void put(String key, String persistable) throws PersistenceException;
     
     void put(String key, Persistable persistable) throws PersistenceException;


     boolean containsKey(String key) throws PersistenceException;


     void clear() throws PersistenceException;


     void close() throws PersistenceException;


     void remove(String key) throws PersistenceException;

}
