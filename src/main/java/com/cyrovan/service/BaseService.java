/*
 * Service-layer contract for entity T with a serializable key, offering lookup, counting, create,
 * update, delete, flush and Page-based queries, including one from raw SQL.
 */
package com.cyrovan.service;

import com.cyrovan.beans.Page;

import java.io.Serializable;
import java.util.List;

public interface BaseService <T, PK extends Serializable>{
    T get(PK id);

    List<T> getAllList();

    Long getTotalCount();

    PK save(T entity);

    boolean update(T entity);

    boolean delete(T entity);

    boolean delete(PK id);
    
    void flush();

    Page findPager(Page page);
    
    Page findPageBySql(Page page,String sql);
}
