/*
 * Function type that takes no arguments and returns an untyped result.
 */
package app.functions;

import app.lazy.BaseFunction;

public interface NoArgFunction extends BaseFunction {
   Object invoke();
}
