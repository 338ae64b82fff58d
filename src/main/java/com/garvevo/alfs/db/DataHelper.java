/*
 * Opens the local SQLite file myl.db through ORMLite. When the file is first created, it builds
 * the base_config table and stores a "version" row holding the current schema number. Other code
 * reaches that table through getBaseConfigDao.
 */
package com.garvevo.alfs.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garvevo.alfs.db.po.BaseConfig;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库（ORMLite）
 */
public class DataHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "myl.db";
	private static final int DATABASE_VERSION = 1;

	public DataHelper(Context context) {
		// Raising DATABASE_VERSION makes the platform call onUpgrade instead of onCreate on
		// devices that already hold the file.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 建表，并写入一条配置记录
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		// The table must exist before the DAO can insert the version row, so the two steps stay in
		// this order.
		try {
			TableUtils.createTable(connectionSource, BaseConfig.class);
			getBaseConfigDao().create(new BaseConfig("version", String.valueOf(DATABASE_VERSION)));
		} catch (SQLException e) {
			// Wrapping the SQLException makes opening the database fail outright rather than leave
			// a half-built schema.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	public Dao<BaseConfig, Integer> getBaseConfigDao() throws SQLException {
		return getDao(BaseConfig.class);
	}
}
