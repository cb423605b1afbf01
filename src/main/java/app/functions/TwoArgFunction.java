/*
 * Function type that takes two untyped arguments and returns an untyped result.
 */
package app.functions;

import app.lazy.BaseFunction;

public interface TwoArgFunction extends BaseFunction {
   Object invoke(Object first, Object second);
}
