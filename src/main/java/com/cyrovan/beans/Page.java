/*
 * Declares an empty Page class in the beans package, with no members.
 */
package com.cyrovan.beans;

public class Page {
}
