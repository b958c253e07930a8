/*
 * Empty Serializable base type that makes subclasses such as AddressList and MoneyLog
 * serializable.
 */
package com.dorrivel.yhw.data;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
