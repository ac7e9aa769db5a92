/*
 * Matches message files ending in ".msg"; backups named "<key>.msg.bup" end in ".bup" and are
 * therefore excluded.
 */
package com.lanveria.customer.service.transport.mqtt.persist;

import java.io.File;
import java.io.FilenameFilter;

final class MsgFileFilter implements FilenameFilter {
    MsgFileFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".msg");
    }
}
