/*
 * Gson type token used to read a JSON array as a list of strings.
 */
package com.nb13.ht.ui.home;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
