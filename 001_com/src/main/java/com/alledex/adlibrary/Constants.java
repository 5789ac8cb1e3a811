/*
 * Declares an empty public class with no members.
 */
package com.alledex.adlibrary;

public class Constants {
}
