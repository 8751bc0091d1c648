/*
 * Inserts each item of a list through the owning BaseDao's dao and lets any SQLException
 * propagate, so the enclosing transaction rolls back.
 */
package com.xc.gfyyt.db;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 在事务中逐个添加对象
 */
final class CreateAllCallable implements Callable {
	final BaseDao owner;
	private final List datas;

	CreateAllCallable(BaseDao owner, List items) {
		this.owner = owner;
		this.datas = items;
	}

	@Override
	public final Object call() throws SQLException {
		for (Object entity : datas) {
			owner.dao.create(entity);
		}
		return null;
	}
}
