/*
 * Holds one task result exchanged with the server: task metadata, answer value, optional photo and
 * SKU, and limits. It can be built empty for deserialization, or from a stored ReportValue whose
 * integer type and category become enum constants by index. Equality and hashing use six fields
 * (id, name, description, sku, category and photo), so the answer value and flags do not affect
 * them.
 */
package com.fendavio.infrastructure.protocol;

import com.fendavio.infrastructure.json.JsonIgnore;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;

/**
 * Результат работы над заданием
 */
public class ServerReportValue {

  private TaskCategory category;
  private String clientId;
  private String description;
  private String hotline;
  /**
   * Серверный айди
   */
  private Long id;
  private int max;
  private int min;
  private String name;
  /**
   * Фото с ответом
   */
  private Photo photo;
  /**
   * Специфично ли задание для точки
   */
  private boolean posSpecific;
  private String priority;
  private Long serverId;
  /**
   * Требуется ли фото
   */
  private boolean requiresPhoto;
  /**
   * Marked with the project's JsonIgnore annotation, unlike the other fields.
   */
  @JsonIgnore
  private Long subTaskId;
  private ServerSku sku;
  private DataType type;
  private String value;

  /**
   * Leaves every field at its default of null, zero or false, for code that fills it through
   * setters.
   */
  public ServerReportValue() {
  }

  /**
   * Copies name, description, type, posSpecific, requiresPhoto, value, category and hotline from
   * the stored record; id, serverId, clientId, priority, photo, min, max and subTaskId keep their
   * defaults. A null reportValue throws NullPointerException on the first getter call.
   */
  public ServerReportValue(Sku sku, ReportValue reportValue) {
    this.name = reportValue.getName();
    this.description = reportValue.getDescription();
    // The stored type is an index into DataType.values(): 0 maps to the first declared constant,
    // and an index at or beyond the constant count throws ArrayIndexOutOfBoundsException.
    // Reordering the DataType constants therefore changes how stored records read back.
    this.type = DataType.values()[reportValue.getType()];
    this.posSpecific = reportValue.getPosSpecific();
    this.requiresPhoto = reportValue.getRequiresPhoto();
    this.value = reportValue.getValue();
    // Same index mapping for TaskCategory, with the same dependence on declaration order.
    this.category = TaskCategory.values()[reportValue.getCategory()];
    this.hotline = reportValue.getHotline();
  }

  /**
   * Delegates with a null Sku.
   */
  public ServerReportValue(ReportValue reportValue) {
    this(null, reportValue);
  }

  /**
   * Two results with the same id, name, description, sku, category and photo are equal even if one
   * has value "5" and the other "7", since value, type, limits and flags are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ServerReportValue that = (ServerReportValue) o;

    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
      return false;
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
      return false;
    if (getSku() != null ? !getSku().equals(that.getSku()) : that.getSku() != null) return false;
    // Enum constants are singletons, so identity comparison suffices.
    if (getCategory() != that.getCategory()) return false;
    return getPhoto() != null ? getPhoto().equals(that.getPhoto()) : that.getPhoto() == null;
  }

  public TaskCategory getCategory() {
    return category;
  }

  public String getClientId() {
    return clientId;
  }

  public String getDescription() {
    return description;
  }

  public String getHotline() {
    return hotline;
  }

  public Long getId() {
    return id;
  }

  public int getMax() {
    return max;
  }

  public int getMin() {
    return min;
  }

  public String getName() {
    return name;
  }

  public Photo getPhoto() {
    return photo;
  }

  public String getPriority() {
    return priority;
  }

  public Long getServerId() {
    return serverId;
  }

  public ServerSku getSku() {
    return sku;
  }

  public Long getSubTaskId() {
    return subTaskId;
  }

  public DataType getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  /**
   * Combines the same six fields with the usual multiply-by-31 chain, counting null as 0, so it
   * agrees with equals.
   */
  @Override
  public int hashCode() {
    int result = getId() != null ? getId().hashCode() : 0;
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getSku() != null ? getSku().hashCode() : 0);
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (getPhoto() != null ? getPhoto().hashCode() : 0);
    return result;
  }

  public boolean isPosSpecific() {
    return posSpecific;
  }

  public boolean isRequiresPhoto() {
    return requiresPhoto;
  }

  public void setCategory(TaskCategory category) {
    this.category = category;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setHotline(String hotline) {
    this.hotline = hotline;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setMax(int max) {
    this.max = max;
  }

  public void setMin(int min) {
    this.min = min;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPhoto(Photo photo) {
    this.photo = photo;
  }

  public void setPosSpecific(boolean posSpecific) {
    this.posSpecific = posSpecific;
  }

  public void setPriority(String priority) {
    this.priority = priority;
  }

  public void setRequiresPhoto(boolean requiresPhoto) {
    this.requiresPhoto = requiresPhoto;
  }

  public void setServerId(Long serverId) {
    this.serverId = serverId;
  }

  public void setSku(ServerSku sku) {
    this.sku = sku;
  }

  public void setSubTaskId(Long subTaskId) {
    this.subTaskId = subTaskId;
  }

  public void setType(DataType type) {
    this.type = type;
  }

  public void setValue(String value) {
    this.value = value;
  }

}
