package com.alledex.common.model;

/**
 * The new-user offer; HNewUserDialog shows it.
 */
public class CNewUserModel {
}
