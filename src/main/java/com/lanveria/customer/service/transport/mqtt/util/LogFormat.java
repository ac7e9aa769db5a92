/*
 * Formatting helpers for diagnostic text: pad fills a string on the right to a width, and
 * dumpProperties renders a Properties object as an aligned block between rule lines.
 */
package com.lanveria.customer.service.transport.mqtt.util;

import com.lanveria.customer.service.transport.mqtt.logging.Logger;
import com.lanveria.customer.service.transport.mqtt.logging.LoggerFactory;

import org.eclipse.paho.client.mqttv3.internal.ClientComms;

import java.util.Enumeration;
import java.util.Properties;

public class LogFormat {
    private static final String className;
    private static final Logger LOG;
    private static final String lineSeparator;

    static {
        // Loading this class fetches a logger for the ClientComms class name; if
        // LoggerFactory.getLogger throws, the class fails to initialize and none of its methods
        // can be used.
        className = ClientComms.class.getName();
        LOG = LoggerFactory.getLogger("com.lanveria.customer.service.client.mqttv3.internal.nls.logcat", className);
        lineSeparator = System.getProperty("line.separator", "\n");
    }

    public static String pad(String message, int length, char pad) {
        // Strings already at or beyond the width come back unchanged and are never cut; pad("ab",
        // 5, '.') gives "ab...".
        if (message.length() >= length) {
            return message;
        }
        StringBuffer result = new StringBuffer(length);
        result.append(message);
        int i = length - message.length();
        while (--i >= 0) {
            result.append(pad);
        }
        return result.toString();
    }

    public static String dumpProperties(Properties props, String heading) {
        StringBuffer dumpbuffer = new StringBuffer();
        Enumeration propsNames = props.propertyNames();
        StringBuilder append = new StringBuilder().append(lineSeparator).append("==============").append(" ").append(heading).append(" ");
        dumpbuffer.append(append.append("==============").append(lineSeparator).toString());
        while (propsNames.hasMoreElements()) {
            String name = (String) propsNames.nextElement();
            // Each name is padded to 28 columns and followed by ":  " and its value, in whatever
            // order propertyNames yields.
            dumpbuffer.append(pad(name, 28, ' ') + ":  " + props.get(name) + lineSeparator);
        }
        dumpbuffer.append("==========================================" + lineSeparator);
        return dumpbuffer.toString();
    }
}
