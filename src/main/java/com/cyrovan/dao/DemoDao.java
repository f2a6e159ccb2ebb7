/*
 * Data-access contract that saves a Demo and reports success as a boolean.
 */
package com.cyrovan.dao;

import com.cyrovan.entity.Demo;

public interface DemoDao {
    boolean save(Demo demo);
}
