/*
 * Translates MessageRecord objects to and from rows of the MESSAGE table for greenDAO. createTable
 * and dropTable manage the table, and bindValues fills insert and update statements. readEntity
 * and readKey turn cursor rows back into objects, and updateKeyAfterInsert copies the new row id
 * into the record. Column order 0 to 9 is shared by Properties, the CREATE TABLE text, the
 * constructor call in readEntity and the bind positions, so adding or moving a column means
 * changing all four in step.
 */
package com.lanveria.customer.service.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps MessageRecord to the MESSAGE table, keyed by the _id column.
 */
public class MessageDao extends de.greenrobot.dao.AbstractDao<MessageRecord, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Column properties of entity MessageRecord.
     */
    public static class Properties {
        /**
         * Property ordinals are zero-based cursor positions relative to the row offset. The
         * boolean flag marks the primary key, and the last argument is the SQL column name.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property TextMessageBody = new de.greenrobot.dao.Property(1, String.class, "textMessageBody", false, "TEXT_MESSAGE_BODY");
        public final static de.greenrobot.dao.Property Type = new de.greenrobot.dao.Property(2, int.class, "type", false, "TYPE");
        public final static de.greenrobot.dao.Property Direct = new de.greenrobot.dao.Property(3, int.class, "direct", false, "DIRECT");
        public final static de.greenrobot.dao.Property Status = new de.greenrobot.dao.Property(4, int.class, "status", false, "STATUS");
        public final static de.greenrobot.dao.Property MsgTime = new de.greenrobot.dao.Property(5, long.class, "msgTime", false, "MSG_TIME");
        public final static de.greenrobot.dao.Property VoiceLength = new de.greenrobot.dao.Property(6, Long.class, "voiceLength", false, "VOICE_LENGTH");
        public final static de.greenrobot.dao.Property Uri = new de.greenrobot.dao.Property(7, String.class, "uri", false, "URI");
        /**
         * FROM and TO are SQL keywords, which is why every column name in the generated SQL is
         * double-quoted.
         */
        public final static de.greenrobot.dao.Property From = new de.greenrobot.dao.Property(8, String.class, "from", false, "FROM");
        public final static de.greenrobot.dao.Property To = new de.greenrobot.dao.Property(9, String.class, "to", false, "TO");
    }


    public MessageDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MESSAGE" and
        // does nothing when the table already exists. With false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEXT_MESSAGE_BODY\" TEXT," + // 1: textMessageBody
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"DIRECT\" INTEGER NOT NULL ," + // 3: direct
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"MSG_TIME\" INTEGER NOT NULL ," + // 5: msgTime
                "\"VOICE_LENGTH\" INTEGER," + // 6: voiceLength
                "\"URI\" TEXT," + // 7: uri
                "\"FROM\" TEXT NOT NULL ," + // 8: from
                "\"TO\" TEXT NOT NULL );"); // 9: to
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    /** Returns the entity's id, or null for a null entity. */
    @Override
    public Long getKey(MessageRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Reads an entity from the cursor row starting at the given column offset. */
    @Override
    public MessageRecord readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so they come back as null instead of 0, while
        // NOT NULL columns are read directly. With offset 0, column 8 is FROM and column 9 is TO,
        // matching the constructor's from and to parameters.
        MessageRecord entity = new MessageRecord(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.getLong(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.getString(offset + 8), cursor.getString(offset + 9)
        );
        return entity;
    }

    /** Reads the cursor row starting at the given column offset into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, MessageRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTextMessageBody(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setDirect(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setMsgTime(cursor.getLong(offset + 5));
        entity.setVoiceLength(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUri(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFrom(cursor.getString(offset + 8));
        entity.setTo(cursor.getString(offset + 9));
    }



    /** Stores the row id assigned on insert as the entity's id. */
    @Override
    protected Long updateKeyAfterInsert(MessageRecord entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which SQLite makes an alias for the row id, so the
        // returned rowId is the stored key.
        entity.setId(rowId);
        return rowId;
    }


    /** Binds the entity's columns to the statement. */
    @Override
    protected void bindValues(SQLiteStatement stmt, MessageRecord entity) {
        // The statement can be reused across entities. Clearing first means a skipped bind for a
        // null field leaves that column NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one-based, so the column with ordinal n binds at n + 1.
            stmt.bindLong(1, id);
        }
        String textMessageBody = entity.getTextMessageBody();
        if (textMessageBody != null) {
            stmt.bindString(2, textMessageBody);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDirect());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getMsgTime());

        Long voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindLong(7, voiceLength);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(8, uri);
        }
        // from and to are bound without a null check, and Android's bindString rejects null, so
        // both must be set before saving.
        stmt.bindString(9, entity.getFrom());
        stmt.bindString(10, entity.getTo());
    }


    /** Reads the key from the cursor row starting at the given column offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at the given offset, or null when the row has no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true permits update calls on MessageRecord through this DAO.
        return true;
    }
}
