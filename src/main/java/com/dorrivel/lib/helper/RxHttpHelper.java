/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorrivel.lib.helper;

public class RxHttpHelper {
}
