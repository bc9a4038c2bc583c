package io.intrepid.sonde.models;

/**
 * Payload of PATCH /users_group. Callers ignore its content, so no fields are read.
 */
public class UserGroup {
}
