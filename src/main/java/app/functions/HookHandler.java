/*
 * Marker hook type extending BaseFunction and adding no methods.
 */
package app.functions;

import app.lazy.BaseFunction;

public interface HookHandler extends BaseFunction {
}
