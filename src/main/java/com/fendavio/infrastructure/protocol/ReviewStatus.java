package com.fendavio.infrastructure.protocol;

/**
 * ServerReport defaults to NotChecked; its isClaim reads RateStatus, not this deprecated Claim.
 */
public enum ReviewStatus {
  NotChecked,
  /**
   * Подтвержден
   */
  Approved,
  /**
   * Отклонен
   */
  Rejected,
  /**
   * Исправлена ошибка
   */
  Fixed,
  /**
   * Доработка
   */
  Revision,
  /**
   * Улучшена
   */
  Improved,
  /**
   * Некорректно
   */
  Malfunction,
  /**
   * Претензия
   */
  @Deprecated
  Claim,
  /**Отклонен отдельный блок*/
  PartiallyRejected,
  ;
}
