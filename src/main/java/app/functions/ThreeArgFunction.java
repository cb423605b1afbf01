/*
 * Function type that takes three untyped arguments and returns an untyped result.
 */
package app.functions;

import app.lazy.BaseFunction;

public interface ThreeArgFunction extends BaseFunction {
   Object invoke(Object first, Object second, Object third);
}
