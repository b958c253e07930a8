/*
 * Empty subclass of BaseModel that adds no fields of its own.
 */
package com.dorrivel.yhw.data;

public class ListBean extends BaseModel {
}
