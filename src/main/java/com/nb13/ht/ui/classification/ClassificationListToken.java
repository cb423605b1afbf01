/*
 * Captures List of ClassificationBean as a Gson TypeToken so the element type survives generic
 * erasure.
 */
package com.nb13.ht.ui.classification;

import com.nb13.ht.data.net.ClassificationBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ClassificationListToken extends TypeToken<List<? extends ClassificationBean>> {
}
