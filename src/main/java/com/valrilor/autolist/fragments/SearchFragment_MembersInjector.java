/*
 * Offers one static method that stores a ModelOptionsManager in a SearchFragment's field, for
 * callers that already hold the instance.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.utils.ModelOptionsManager;

public final class SearchFragment_MembersInjector {
    public static void injectModelOptionsManager(SearchFragment instance, ModelOptionsManager modelOptionsManager) {
        instance.modelOptionsManager = modelOptionsManager;
    }
}
