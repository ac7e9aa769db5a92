package com.lanveria.customer.service.transport.mqtt.internal;

import org.eclipse.paho.client.mqttv3.internal.FileLock;

import java.io.File;

/**
 * The lock file that keeps a persistence directory to one client.
 */
public class LockFile extends FileLock {

    public LockFile(File clientDir, String lockFilename) throws Exception {
        super(clientDir, lockFilename);
    }
}
