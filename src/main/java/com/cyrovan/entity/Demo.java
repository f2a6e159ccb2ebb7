/*
 * Declares an empty Demo class in the entity package, with no members.
 */
package com.cyrovan.entity;

public class Demo {
}
