package com.lanveria.customer.service.domain;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends d.a.a.c_2 {

    private final d.a.a.b.a_2 daoConfig;

    private final MessageDao messageDao;

    public DaoSession(SQLiteDatabase db, d.a.a.a.d_2 type, Map<Class<? extends d.a.a.a_2<?, ?>>, d.a.a.b.a_2>
            daoConfigMap) {
        super(db);

        // This line throws if the map has no MessageDao.class entry.
        daoConfig = daoConfigMap.get(MessageDao.class).clone();
        daoConfig.a(type);


        messageDao = new MessageDao(daoConfig, this);


        a(Message2.class, messageDao);

    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

}
