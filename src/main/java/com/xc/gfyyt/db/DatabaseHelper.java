/*
 * Opens the local SQLite database through ORMLite. It creates one table per listed entity class on
 * first open and drops and recreates all of them when the version changes. getDao keeps one Dao
 * per entity class, keyed by simple class name, so every BaseDao built for the same class shares
 * it. close releases the helper and nulls the cached entries, after which getDao builds fresh
 * Daos.
 */
package com.xc.gfyyt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.HistorySearchMode;
import com.xc.gfyyt.vo.HistoryVo;
import com.xc.gfyyt.vo.MemberInfoMode;
import com.xc.gfyyt.vo.ProductDetail;
import com.xc.gfyyt.vo.ProductsResult;
import com.xc.gfyyt.vo.TradeResult;
import com.xc.gfyyt.vo.UrlMappingVo;
import com.xc.gfyyt.vo.ZjkSupplierVo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "yooyo-weekend.db";
	/**
	 * Raising this value makes the next open call onUpgrade, which discards every row in all
	 * listed tables.
	 */
	private static final int DATABASE_VERSION = 12;
	private Map<String, Dao> daoCache = new HashMap<String, Dao>();

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connection) {
		// An SQLException stops the sequence at the failing table; the tables after it are not
		// created and the error is only printed.
		try {
			TableUtils.createTable(connection, MemberInfoMode.class);
			TableUtils.createTable(connection, ProductsResult.class);
			TableUtils.createTable(connection, ContentVo.class);
			TableUtils.createTable(connection, ProductDetail.class);
			TableUtils.createTable(connection, FavoritesVo.class);
			TableUtils.createTable(connection, ZjkSupplierVo.class);
			TableUtils.createTable(connection, TradeResult.class);
			TableUtils.createTable(connection, HistoryVo.class);
			TableUtils.createTable(connection, HistorySearchMode.class);// 搜索历史关键字表
			TableUtils.createTable(connection, UrlMappingVo.class);// url映射表
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connection, int oldVersion, int newVersion) {
		try {
			// The true flag ignores errors for tables that do not exist, so an upgrade from a
			// schema that lacks a table still goes ahead.
			TableUtils.dropTable(connection, MemberInfoMode.class, true);
			TableUtils.dropTable(connection, ProductsResult.class, true);
			TableUtils.dropTable(connection, ContentVo.class, true);
			TableUtils.dropTable(connection, ProductDetail.class, true);
			TableUtils.dropTable(connection, FavoritesVo.class, true);
			TableUtils.dropTable(connection, ZjkSupplierVo.class, true);
			TableUtils.dropTable(connection, TradeResult.class, true);
			TableUtils.dropTable(connection, HistoryVo.class, true);
			TableUtils.dropTable(connection, HistorySearchMode.class, true);
			TableUtils.dropTable(connection, UrlMappingVo.class, true);// url映射表
			onCreate(database, connection);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized Dao getDao(Class clazz) throws SQLException {
		Dao dao = null;
		String className = clazz.getSimpleName();
		// A key that close set to null falls through to the super.getDao branch, which refills the
		// cache.
		if (daoCache.containsKey(className)) {
			dao = daoCache.get(className);
		}
		if (dao == null) {
			dao = super.getDao(clazz);
			daoCache.put(className, dao);
		}
		return dao;
	}

	/**
	 * 关闭
	 */
	@Override
	public void close() {
		super.close();
		for (String key : daoCache.keySet()) {
			daoCache.put(key, null);
		}
	}
}
