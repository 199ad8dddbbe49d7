/*
 * Declares LogicEnum with a single constant, LOGIN.
 */
package com.evberio.fitsw.enums;

public enum LogicEnum {
    LOGIN,
}
