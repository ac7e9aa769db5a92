/*
 * Holds one MessageDao bound to a database connection, built from the configuration that the
 * DaoMaster registered.
 */
package com.lanveria.customer.service.domain;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends de.greenrobot.dao.AbstractDaoSession {

    private final de.greenrobot.dao.internal.DaoConfig daoConfig;

    private final MessageDao messageDao;

    public DaoSession(SQLiteDatabase db, de.greenrobot.dao.identityscope.IdentityScopeType type, Map<Class<? extends de.greenrobot.dao.AbstractDao<?, ?>>, de.greenrobot.dao.internal.DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope. The lookup needs MessageDao to be
        // registered in the map, as DaoMaster's constructor does.
        daoConfig = daoConfigMap.get(MessageDao.class).clone();
        daoConfig.initIdentityScope(type);


        messageDao = new MessageDao(daoConfig, this);


        registerDao(MessageRecord.class, messageDao);

    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

}
