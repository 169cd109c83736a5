package com.valrilor.autolist.comparison;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that maps one ComparisonLine to its text. Any other argument
 * type fails the cast.
 */
public final class ComparisonLineMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ComparisonPromptProvider.ComparisonLine) obj).getText();
    }
}
