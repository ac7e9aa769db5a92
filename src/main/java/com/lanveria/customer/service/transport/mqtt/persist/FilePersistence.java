/*
 * Stores MQTT persistables as files, one "<key>.msg" per key, in a per-client directory under the
 * base directory. open must run first, since the other methods need the client directory it sets:
 * it builds that directory from the client id and server URI, takes a ".lck" lock, and restores
 * backups left by an interrupted write. put writes through a ".bup" backup so that a failed write
 * leaves the old message in place.
 */
package com.lanveria.customer.service.transport.mqtt.persist;

import com.lanveria.customer.service.transport.PersistenceStore;

import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.internal.FileLock;
import org.eclipse.paho.client.mqttv3.internal.MqttPersistentData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class FilePersistence implements PersistenceStore {
    private static final FilenameFilter msgFilter = new MsgFileFilter();
    private File baseDir;
    /**
     * Directory of the open client; it is null before open and after close, and ensureOpen turns
     * that into an exception.
     */
    private File clientDir = null;
    private FileLock lock = null;

    public FilePersistence(String directory) {
        this.baseDir = new File(directory);
    }

    // Puts every leftover ".bup" file back in place of the message it backs up.
    private void restoreBackups(File dir) throws MqttPersistenceException {
        // listFiles returns null when the directory cannot be read, and that is reported as an
        // error.
        File[] listFiles = dir.listFiles(new BupFileFilter(this));
        if (listFiles == null) {
            throw new MqttPersistenceException();
        }
        for (File backupFile : listFiles) {
            // Dropping the last 4 characters strips ".bup", so "12.msg.bup" is restored as
            // "12.msg".
            File backedupFile = new File(dir, backupFile.getName().substring(0, backupFile.getName().length() - 4));
            // If the rename fails, for example because the target exists, the target is deleted
            // and the rename tried once more, so the backup replaces any partial file.
            if (!backupFile.renameTo(backedupFile)) {
                backedupFile.delete();
                backupFile.renameTo(backedupFile);
            }
        }
    }

    private boolean isValidChar(char c) {
        return Character.isJavaIdentifierPart(c) || c == '-';
    }

    private void ensureOpen() throws MqttPersistenceException {
        if (this.clientDir == null) {
            throw new MqttPersistenceException();
        }
    }

    private File[] listMsgFiles() throws MqttPersistenceException {
        ensureOpen();
        File[] files = this.clientDir.listFiles(msgFilter);
        if (files != null) {
            return files;
        }
        throw new MqttPersistenceException();
    }

    @Override
    public MqttPersistable get(String key) throws MqttPersistenceException {
        ensureOpen();
        try {
            File file = new File(this.clientDir, key + ".msg");
            FileInputStream fis = new FileInputStream(file);
            // The whole file is read into one buffer sized by available(), and the loop repeats
            // read until that many bytes are in.
            byte[] payload = new byte[fis.available()];
            int offset = 0;
            while (offset < payload.length) {
                offset += fis.read(payload, offset, payload.length - offset);
            }
            fis.close();
            // All bytes come back as the header with no payload, since put stored header and
            // payload back to back.
            return new MqttPersistentData(key, payload, 0, payload.length, null, 0, 0);
        } catch (IOException ex) {
            throw new MqttPersistenceException(ex);
        }
    }

    @Override
    public Enumeration keys() throws MqttPersistenceException {
        ensureOpen();
        File[] files = listMsgFiles();
        Vector result = new Vector(files.length);
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            // Removing the last 4 characters drops ".msg", so the file "7.msg" yields the key "7".
            result.addElement(fileName.substring(0, fileName.length() - 4));
        }
        return result.elements();
    }

    @Override
    public void put(String key, MqttPersistable persistable) throws MqttPersistenceException {
        ensureOpen();
        File file = new File(this.clientDir, key + ".msg");
        File backupFile = new File(this.clientDir, key + ".msg.bup");
        // Keep the previous copy aside until the new one is written.
        if (file.exists() && !file.renameTo(backupFile)) {
            // A stale backup blocking the rename is deleted and the rename retried.
            backupFile.delete();
            file.renameTo(backupFile);
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(persistable.getHeaderBytes(), persistable.getHeaderOffset(), persistable.getHeaderLength());
            if (persistable.getPayloadBytes() != null) {
                fos.write(persistable.getPayloadBytes(), persistable.getPayloadOffset(), persistable.getPayloadLength());
            }
            // The data is synced to the device before the backup is removed, so the backup is
            // dropped only after the new copy is flushed.
            fos.getFD().sync();
            fos.close();
            if (backupFile.exists()) {
                backupFile.delete();
            }
        } catch (IOException ioe) {
            throw new MqttPersistenceException(ioe);
        } finally {
            // After a successful write the backup is already deleted, so this normally runs only
            // when the write failed: the backup replaces the partial file, which is deleted first
            // if the rename fails, and the exception still propagates.
            if (backupFile.exists()) {
                if (!backupFile.renameTo(file)) {
                    file.delete();
                    backupFile.renameTo(file);
                }
            }
        }
    }

    @Override
    public void open(String clientId, String serverURI) throws MqttPersistenceException {
        if (this.baseDir.exists() && !this.baseDir.isDirectory()) {
            throw new MqttPersistenceException();
        } else if (this.baseDir.exists() || this.baseDir.mkdirs()) {
            if (this.baseDir.canWrite()) {
                StringBuffer keyBuffer = new StringBuffer();
                int c = 0;
                while (c < clientId.length()) {
                    char cc = clientId.charAt(c);
                    if (isValidChar(cc)) {
                        keyBuffer.append(cc);
                    }
                    c++;
                }
                keyBuffer.append("-");
                c = 0;
                while (c < serverURI.length()) {
                    char cc = serverURI.charAt(c);
                    if (isValidChar(cc)) {
                        keyBuffer.append(cc);
                    }
                    c++;
                }
                synchronized (this) {
                    // A directory is chosen only while none is set, so a second open before close
                    // keeps the first directory.
                    if (this.clientDir == null) {
                        String key = keyBuffer.toString();
                        this.clientDir = new File(this.baseDir, key);
                        if (!this.clientDir.exists()) {
                            this.clientDir.mkdir();
                        }
                    }
                    try {
                        // Any failure creating the lock file is reported with
                        // REASON_CODE_PERSISTENCE_IN_USE.
                        this.lock = new FileLock(this.clientDir, ".lck");
                    } catch (Exception e) {
                        throw new MqttPersistenceException(MqttPersistenceException.REASON_CODE_PERSISTENCE_IN_USE);
                    }
                    restoreBackups(this.clientDir);
                }
                return;
            }
            throw new MqttPersistenceException();
        } else {
            throw new MqttPersistenceException();
        }
    }

    @Override
    public boolean containsKey(String key) throws MqttPersistenceException {
        ensureOpen();
        return new File(this.clientDir, key + ".msg").exists();
    }

    @Override
    public void clear() throws MqttPersistenceException {
        ensureOpen();
        // Deletes only ".msg" files; the directory, the lock and any backups stay.
        File[] files = listMsgFiles();
        for (File file : files) {
            file.delete();
        }
    }

    @Override
    public void close() throws MqttPersistenceException {
        synchronized (this) {
            // The lock is released before the listing, and the directory is deleted only when no
            // ".msg" files remain; a second close throws because ensureOpen sees a null directory.
            if (this.lock != null) {
                this.lock.release();
            }
            if (listMsgFiles().length == 0) {
                this.clientDir.delete();
            }
            // From here on every method except open throws MqttPersistenceException.
            this.clientDir = null;
        }
    }

    @Override
    public void remove(String key) throws MqttPersistenceException {
        ensureOpen();
        File file = new File(this.clientDir, key + ".msg");
        // Removing a missing key does nothing.
        if (file.exists()) {
            file.delete();
        }
    }
}
