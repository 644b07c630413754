package com.fendavio.infrastructure.model;

/**
 * A field of the user's profile as the app keeps it. EmployeeProfileDTO takes one in a
 * constructor that never completes, so no member is read from it.
 */
public class UserField {
}
