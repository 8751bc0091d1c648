/*
 * Wraps one ORMLite Dao for entity type T with primary key type PK and offers create, update,
 * delete and query helpers. Each helper catches SQLException, prints its stack trace and returns
 * 0, null or nothing instead of throwing. The constructor gets the shared DatabaseHelper from
 * OpenHelperManager and takes the Dao for the given class from it. Every other method works
 * through the public dao and helper fields. Subclasses build entity-specific save logic on these
 * helpers. createAll hands the list to CreateAllCallable so that all inserts run in one
 * transaction.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * 泛型DAO
 */
public class BaseDao<T, PK extends Serializable> {
	public DatabaseHelper helper;
	public Dao<T, PK> dao;

	@SuppressWarnings("unchecked")
	public BaseDao(Context context, Class<T> clazz) {
		// When getDao throws, the error is only printed and dao is left null.
		try {
			if (helper == null) {
				helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
			}
			this.dao = helper.getDao(clazz);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加对象
	 */
	public final int create(T entity) {
		int code = 0;
		try {
			code = dao.create(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 添加或更新对象（按主键）
	 */
	public final int createOrUpdate(T entity) {
		int code = 0;
		try {
			// createOrUpdate uses the entity's id to decide between insert and update; the count
			// of changed rows comes back, or 0 after an exception.
			code = dao.createOrUpdate(entity).getNumLinesChanged();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 在事务中批量添加对象
	 */
	public final void createAll(List<T> entitys) {
		try {
			// callInTransaction commits only when every create succeeds; an exception from any
			// insert rolls the whole batch back, and that exception is then printed here rather
			// than rethrown.
			TransactionManager.callInTransaction(helper.getConnectionSource(), new CreateAllCallable(this, entitys));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新对象
	 */
	public final int update(T entity) {
		int code = 0;
		try {
			code = dao.update(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 清空表
	 */
	public final void clearTable(Class<T> clazz) throws SQLException {
		// Unlike the other helpers, this one lets SQLException reach the caller.
		TableUtils.clearTable(helper.getConnectionSource(), clazz);
	}

	/**
	 * 删除给定的对象
	 */
	public final int deleteAll(List<T> entities) {
		int code = 0;
		try {
			code = dao.delete(entities);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 根据条件删除
	 */
	public final int deleteByFields(Map<String, Object> params) {
		int code = 0;
		try {
			DeleteBuilder<T, PK> deleteBuilder = dao.deleteBuilder();
			Where<T, PK> where = deleteBuilder.where();
			int fieldCount = params.size();
			int loopCount = 0;
			// Joins one eq clause per map entry with AND and leaves and() off the last entry; for
			// {column_id=7, city_name=X} it deletes rows where column_id = 7 AND city_name = X.
			// The order in which the map yields entries does not change the result, since every
			// clause is ANDed.
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				++loopCount;
				if (fieldCount == loopCount)
					where = where.eq(entry.getKey(), entry.getValue());
				else
					where = where.eq(entry.getKey(), entry.getValue()).and();
			}
			code = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 查询表中所有数据
	 */
	public final List<T> queryAll() {
		List<T> result = null;
		try {
			result = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据条件查表
	 */
	public final List<T> queryByFields(Map<String, Object> params) {
		List<T> result = null;
		try {
			// Matches rows whose columns equal every value in the map; this catch takes any
			// Exception, so callers must expect null on failure.
			result = dao.queryForFieldValues(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据单个字段查表
	 */
	public final List<T> queryByField(String fieldName, Object value) {
		List<T> result = null;
		try {
			result = dao.queryForEq(fieldName, value);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据分页查询（限制条数）
	 */
	public final List<T> queryPage(long offset, long limit) {
		List<T> result = null;
		try {
			// offset skips that many rows and limit caps how many come back; with no orderBy, row
			// order is whatever the database returns.
			result = dao.queryBuilder().offset(offset).limit(limit).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据分页和排序查询（限制条数）
	 */
	public final List<T> queryPageOrdered(long offset, long limit, String orderBy, boolean asc) {
		List<T> result = null;
		try {
			result = dao.queryBuilder().orderBy(orderBy, asc).offset(offset).limit(limit).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据分页查询（限制条数）和条件
	 */
	public final List<T> queryPageByFields(Map<String, Object> params, long offset, long limit) {
		List<T> result = null;
		try {
			// The offset and limit set before where() still apply when where.query() runs, because
			// both belong to the same query builder.
			Where<T, PK> where = dao.queryBuilder().offset(offset).limit(limit).where();
			int fieldCount = params.size();
			int loopCount = 0;
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				++loopCount;
				if (fieldCount == loopCount)
					where = where.eq(entry.getKey(), entry.getValue());
				else
					where = where.eq(entry.getKey(), entry.getValue()).and();
			}
			result = where.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据分页和降序排序查询（限制条数）和条件
	 */
	public final List<T> queryPageByFieldsOrdered(Map<String, Object> params, long offset, long limit, String orderBy) {
		List<T> result = null;
		try {
			// Sorting here is always descending on orderBy; there is no ascending form that also
			// takes field conditions.
			Where<T, PK> where = dao.queryBuilder().orderBy(orderBy, false).offset(offset).limit(limit).where();
			int fieldCount = params.size();
			int loopCount = 0;
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				++loopCount;
				if (fieldCount == loopCount)
					where = where.eq(entry.getKey(), entry.getValue());
				else
					where = where.eq(entry.getKey(), entry.getValue()).and();
			}
			result = where.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

}
