package com.dorrivel.yhw.data;

/**
 * One entry of the user's currency log (user/getUserCurrencyLog); nothing reads its fields yet.
 */
public class CurrencyLog extends BaseModel {
}
