/*
 * Holds generic one-method callback interfaces for passing code as values. The Action types take
 * zero to three arguments and return nothing, and the Func types take zero to two arguments and
 * return a Tresult. The E variants declare throws Exception.
 */
package com.dorrivel.lib.ui.view.actionsheet;

/**
 * 方法
 */
public class Method {

  /**
   * 无参数无返回值方法
   */
  public static interface Action {
    void run();
  }

  /**
   * 无参数但能抛出异常的无返回值方法
   */
  public static interface ActionE {
    /**
     * Code that calls this run must catch or rethrow Exception, unlike Action.run.
     */
    void run() throws Exception;
  }

  /**
   * 一个参数无返回值方法
   *
   * @param <T1> 输入参数类型
   */
  public static interface Action1<T1> {
    void run(T1 param1);
  }

  /**
   * 一个能抛出异常的参数无返回值方法
   *
   * @param <T1> 输入参数类型
   */
  public static interface Action1E<T1> {
    /**
     * Same as Action1, except that a checked exception reaches the caller.
     */
    void run(T1 param1) throws Exception;
  }

  /**
   * 两个参数无返回值方法
   *
   * @param <T1> 输入参数类型
   * @param <T2> 输入参数类型
   */
  public static interface Action2<T1, T2> {
    void run(T1 param1, T2 param2);
  }

  /**
   * 三个参数无返回值方法
   *
   * @param <T1> 输入参数类型
   * @param <T2> 输入参数类型
   * @param <T3> 输入参数类型
   */
  public static interface Action3<T1, T2, T3> {
    void run(T1 param1, T2 param2, T3 param3);
  }

  /**
   * 无参但有返回值的方法
   *
   * @param <Tresult> 返回参数类型
   */
  public static interface Func<Tresult> {
    Tresult call();
  }

  /**
   * 一个参数有返回值的方法
   *
   * @param <T1> 输入参数类型
   * @param <Tresult> 返回参数类型
   */
  public static interface Func1<T1, Tresult> {
    Tresult call(T1 param1);
  }

  /**
   * 两个参数有返回值的方法
   *
   * @param <T1> 输入参数类型
   * @param <T2> 输入参数类型
   * @param <Tresult> 返回参数类型
   */
  public static interface Func2<T1, T2, Tresult> {
    Tresult call(T1 param1, T2 param2);
  }
}
