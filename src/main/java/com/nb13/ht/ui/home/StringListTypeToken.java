package com.nb13.ht.ui.home;

import java.util.List;

import typeinfo.TypeCapture;

/**
 * Subclassing keeps List<? extends String> in the superclass signature, readable through
 * reflection.
 */
public final class StringListTypeToken extends TypeCapture<List<? extends String>> {
}
