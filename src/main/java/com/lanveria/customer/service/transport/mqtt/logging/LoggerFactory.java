/*
 * Creates Logger instances by loading a class by name through reflection and handing it a resource
 * bundle. getLogger loads the bundle, then the logger class, and throws MissingResourceException
 * when no logger can be made.
 */
package com.lanveria.customer.service.transport.mqtt.logging;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class LoggerFactory {
    private static final String loggerFactoryName;
    private static String loggerClassName = null;
    private static String defaultLoggerClassName;

    static {
        loggerFactoryName = "com.lanveria.customer.service.e.a.b.b";
        defaultLoggerClassName = "com.lanveria.customer.service.client.mqttv3.logging.JSR47Logger";
    }

    /**
     * Returns null when the class is absent or cannot be instantiated, because those errors are
     * swallowed; the bundle and names are set only on a logger that was created.
     */
    private static Logger createLogger(String className, ResourceBundle messageCatalog, String token, String logcatName) {
        Logger result = null;
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (NoClassDefFoundError e) {
        } catch (ClassNotFoundException e2) {
        }
        if (clazz != null) {
            try {
                result = (Logger) clazz.newInstance();
            } catch (IllegalAccessException e3) {
            } catch (InstantiationException e4) {
            } catch (ExceptionInInitializerError e5) {
            } catch (SecurityException e6) {
            }
            if (result != null) {
                result.setResourceBundle(messageCatalog, token, logcatName);
            } else {
                return null;
            }
        }
        return result;
    }

    public static Logger getLogger(String messageCatalog, String token) {
        // loggerClassName is never assigned in this class, so the default class name is used.
        String logClass = loggerClassName;
        if (logClass == null) {
            logClass = defaultLoggerClassName;
        }
        // ResourceBundle.getBundle itself throws MissingResourceException when the catalog is
        // missing, before any class is loaded; the logcat name passed on is null.
        Logger result = createLogger(logClass, ResourceBundle.getBundle(messageCatalog), token, null);
        if (result != null) {
            return result;
        }
        throw new MissingResourceException("Error locating the logging class", loggerFactoryName, token);
    }
}
