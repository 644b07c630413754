/*
 * Groups mutable xq3 and yf4 fields for tables, links, lists, backlinks and keys, with no logic.
 * All fields start null.
 */
package unnamed;

public final class TableMetadata implements sk1 {
  public xq3 backlinkType;
  public yf4 backlinkKey;
  public xq3 countType;
  public xq3 flagType;
  public xq3 indexType;
  public xq3 linkType;
  public yf4 linkKey;
  public xq3 listType;
  public yf4 listKey;
  public xq3 nameType;
  public xq3 offsetType;
  public xq3 primaryKeyType;
  public yf4 primaryKey;
  public xq3 sizeType;
  public xq3 tableType;
  public yf4 tableKey;
}
