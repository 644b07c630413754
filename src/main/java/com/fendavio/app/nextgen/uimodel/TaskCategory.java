/*
 * Task filter categories, looked up by ordinal position.
 */
package com.fendavio.app.nextgen.uimodel;

public enum TaskCategory {
  ALL, // 0
  Category, // 1
  Group, // 2
  Brand, // 3
  Package, // 4
  Place, // 5
  TaskType, // 6
  Action; // 7


  /**
   * Ids outside 0 to 7 throw ArrayIndexOutOfBoundsException.
   */
  public static TaskCategory getTaskById(int id){
    return values()[id];
  }
}
