/*
 * Function type that takes four untyped arguments and returns an untyped result.
 */
package app.functions;

import app.lazy.BaseFunction;

public interface FourArgFunction extends BaseFunction {
   Object invoke(Object first, Object second, Object third, Object fourth);
}
