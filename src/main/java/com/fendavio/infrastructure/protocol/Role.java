/*
 * Names the user roles as plain constants with no fields or behaviour; code elsewhere compares or
 * switches on them.
 */
package com.fendavio.infrastructure.protocol;

public enum Role {
  Merchandiser,
  Admin,
  RegionalDirector,
  HrDirector,
  SeniorCoordinator,
  ProjectCoordinator,
  Supervisor,
  Operator,
  Customer,
  ContractManager,
  ProjectManager,
  HrManager,
  Directorate,
  GeneralWorker,
  RegionalHrDirector,
  RegionalCoordinator,
  Controller,
  Employee,
  EquipmentAdmin
}
