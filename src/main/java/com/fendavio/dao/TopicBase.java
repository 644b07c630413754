/*
 * Declares an empty public class with no members of its own.
 */
package com.fendavio.dao;

public class TopicBase {
}
