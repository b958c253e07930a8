/*
 * Declares an empty data class with no fields or methods.
 */
package com.dorrivel.yhw.data;

public class StationPoint {
}
