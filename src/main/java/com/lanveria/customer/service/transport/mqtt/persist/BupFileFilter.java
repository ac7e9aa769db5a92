/*
 * Matches backup files whose names end in ".bup"; FilePersistence uses it to find copies left
 * behind by an interrupted put.
 */
package com.lanveria.customer.service.transport.mqtt.persist;

import java.io.File;
import java.io.FileFilter;

class BupFileFilter implements FileFilter {
    final FilePersistence persistence;

    BupFileFilter(FilePersistence persistence) {
        this.persistence = persistence;
    }

    @Override
    public boolean accept(File f) {
        return f.getName().endsWith(".bup");
    }
}
