package com.dorrivel.yhw.data;

/**
 * One entry of the user's currency log (user/getUserCurrencyLog). No screen reads an entry yet.
 */
public class CurrencyLog extends BaseModel {
}
