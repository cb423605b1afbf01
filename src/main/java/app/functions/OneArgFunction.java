/*
 * Function type that takes one untyped argument and returns an untyped result.
 */
package app.functions;

import app.lazy.BaseFunction;

public interface OneArgFunction extends BaseFunction {
   Object invoke(Object argument);
}
