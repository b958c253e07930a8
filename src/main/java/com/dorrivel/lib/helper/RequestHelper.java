/*
 * Declares an empty helper class with no members or behaviour.
 */
package com.dorrivel.lib.helper;

public class RequestHelper {
}
