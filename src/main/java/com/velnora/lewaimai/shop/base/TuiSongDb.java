/*
 * Keeps one SQLite helper for the push table, which stores an id, a time and a data text for each
 * push. It hands out one shared SQLiteDatabase through reference-counted open and close calls.
 * getInstance must run first, because both open methods call through the static instance. Match
 * each openReadableDatabase or openWritableDatabase call with one closeDatabase call, since the
 * connection is closed only when the counter returns to zero. addDataColumn adds push_data to a
 * table that lacks it.
 */
package com.velnora.lewaimai.shop.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class TuiSongDb extends SQLiteOpenHelper
{
	private static final String TABLE_NAME = "push_table";
	private static final String COLUMN_ID = "push_id";
	private static final String COLUMN_TIME = "push_time";
	private static final String COLUMN_DATA = "push_data";
    /**
     * Counts opens not yet matched by closeDatabase. For example, open, open, close leaves 1 and
     * the database stays open; a second close brings it to 0 and closes it.
     */
    private AtomicInteger openCounter = new AtomicInteger();

    private static final String DATABASE_NAME = "Push.db";
    /**
     * The one connection shared by every caller of the open methods; it is null until the first
     * open.
     */
    private SQLiteDatabase database;
    /**
     * Set once by getInstance. Both open methods call through it, so they depend on it being
     * non-null.
     */
    private static TuiSongDb instance;

    // context是上下文，name就是数据库名
    private TuiSongDb(Context context)
    {
        // Passes a null cursor factory, so default cursors are used. DATABASE_VERSION decides
        // whether onCreate or onUpgrade runs on first access.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    private boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {  
        boolean result = false;    
        Cursor cursor = null;    
      
        try {
            // Looks for a sqlite_master row named tableName whose stored CREATE text contains
            // columnName anywhere. This is a substring match on the SQL text, not a lookup in the
            // column list.
            cursor = db.rawQuery( "select * from sqlite_master where name = ? and sql like ?"  
                , new String[]{tableName , "%" + columnName + "%"});  
            // True only when at least one row matched; any exception leaves result false.
            result = null != cursor && cursor.moveToFirst();
        } catch (Exception e) {    
            	
        } finally {  
            // The cursor is closed on both the success path and the exception path.
            if (null != cursor && !cursor.isClosed()) {  
                cursor.close();    
            }  
        }    
      
        return result;    
    }  

    public static synchronized TuiSongDb getInstance(Context context)
    {
        /*
         * 传入Context，使用getApplicationContext，如果传入的是Activity或者Service的context
         * 有可能导致SQLiteOpenHelper 持有Activity或是Service，
         * 导致无法进行垃圾回收(如果通过WeakReference持有其引用，不让它成为强引用，则可以做垃圾回收)
         */
        if (instance == null)
        {
            synchronized (TuiSongDb.class)
            {
                if (instance == null)
                {
                    instance = new TuiSongDb(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void addDataColumn(){ 
    	SQLiteDatabase db = openWritableDatabase();
    	// Runs the ALTER only when push_data is not found in the table's CREATE text. SQLite
    	// rewrites that stored text on ADD COLUMN, so a second call finds the column and skips the
    	// ALTER.
    	if(!columnExists(db, TABLE_NAME, COLUMN_DATA)){  
    		openWritableDatabase().execSQL("ALTER TABLE " + TABLE_NAME + " add " + COLUMN_DATA + " text;");  
        }  
    }
    
    public synchronized void closeDatabase()
    {
        // Decrements first and closes only at exactly zero, so closes beyond the number of opens
        // push the counter below zero and close nothing.
        if (openCounter.decrementAndGet() == 0)
        {
            // Closing database
            database.close();
        }
    }

    public synchronized SQLiteDatabase openReadableDatabase()
    {
        // Fetches a connection on the first open (counter goes from 0 to 1) or whenever none is
        // cached; later opens reuse the cached one.
        if (openCounter.incrementAndGet() == 1 || database == null)
        {
            // Opening new database
            database = instance.getReadableDatabase();
        }
        // Reopens if the cached connection was closed elsewhere, so a closed handle is not
        // returned.
        if (!database.isOpen())
        {
            // Opening new database
            database = instance.getReadableDatabase();
        }
        return database;
    }

    public synchronized SQLiteDatabase openWritableDatabase()
    {
        // Same counting rule as openReadableDatabase, but the first fetch asks for a writable
        // connection.
        if (openCounter.incrementAndGet() == 1 || database == null)
        {
            // Opening new database
            database = instance.getWritableDatabase();
        }
        if (!database.isOpen())
        {
            // Opening new database
            database = instance.getReadableDatabase();
        }
        return database;
    }

    // 当数据库创建时，自动调用该方法
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // All three columns are text and there is no primary key, so rows with the same push_id
        // can coexist.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(push_id text,push_time text,push_data text);");
    }

    // 当数据库升级时，自动调用该方法
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drops the table with every stored push and recreates it empty on any version increase.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Raising this number makes the next open run onUpgrade, which empties the push table.
     */
    private static final int DATABASE_VERSION = 1;

}
