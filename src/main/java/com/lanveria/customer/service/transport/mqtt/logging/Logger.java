/*
 * Logging contract for the MQTT transport. isLoggable checks a level, the log and logp overloads
 * take a message with an optional source class and method, insert values and throwable, and
 * setResourceBundle receives the catalog and ids that LoggerFactory passes.
 */
package com.lanveria.customer.service.transport.mqtt.logging;

import java.util.ResourceBundle;

public interface Logger {
    boolean isLoggable(int level);

    void log(String msg);

    void log(String sourceClass, String sourceMethod, String msg);

    void log(String sourceClass, String sourceMethod, String msg, Object[] inserts);

    void log(String sourceClass, String sourceMethod, String msg, Object[] inserts, Throwable thrown);

    void logp(String sourceClass, String sourceMethod, String msg);

    void logp(String sourceClass, String sourceMethod, String msg, Object[] inserts);

    void setResourceBundle(ResourceBundle messageCatalog, String loggerId, String resourceName);
}
