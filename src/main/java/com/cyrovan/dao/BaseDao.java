/*
 * Generic data-access contract for entity T with a serializable key. It exposes the Hibernate
 * Session, lookups, counting, create, update and delete with boolean results, flushing, and paging
 * through Page either generically or from a SQL string.
 */
package com.cyrovan.dao;

import com.cyrovan.beans.Page;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;

public interface BaseDao<T, PK extends Serializable> {
	public Session getSession();

	public T get(PK id);

	public List<T> getAllList();

	public Long getTotalCount();

	public PK save(T entity);

	public boolean update(T entity);

	public boolean delete(T entity);

	public boolean delete(PK id);

    public void flush();

	public Page findPage(Page page);

	public Page findPageBySql(Page page, String sql);
}
