/*
 * Option param that lets a query hold several values at once. extractLabels maps the query's
 * values to labels, drops the ones that match nothing and sorts the rest alphabetically.
 * getMultiLabel then joins them with multiLabelSeparator, which subclasses may override, or
 * returns defaultLabel when the list is empty. isDisjunctive reports whether the selections
 * combine as alternatives.
 */
package com.valrilor.autolist.utils.params;

import com.valrilor.autolist.utils.Query;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.common.base.Preconditions;

public class MultiOptionsParam extends OptionsParam {
    private static final String MULTI_LABEL_SEPARATOR = "/";

    public MultiOptionsParam(String name, String defaultLabel, Integer titleResId, String[] values, String[] labels) {
        super(name, defaultLabel, titleResId, values, labels);
    }

    public ArrayList<String> convertSelectedValuesToLabels(Collection<String> selectedValues) {
        ArrayList<String> selectedLabels = new ArrayList<>();
        // Walks the option arrays rather than the selection, so the result follows option order
        // and ignores selected values that are not options; options [a,b,c] with selection {c,a}
        // give [labelA, labelC].
        for (int i = 0; i < values.length; ++i) {
            if (selectedValues.contains(values[i])) {
                selectedLabels.add(labels[i]);
            }
        }

        return selectedLabels;
    }

    public ArrayList<String> extractLabels(Query query) {
        ArrayList<String> labels = new ArrayList<>();

        for (String value : query.getMultiParamValues(this)) {
            // Unless a subclass overrides it, this uses the default-label form: an unknown value
            // is logged to Crashlytics and skipped, and an empty value maps to defaultLabel.
            String label = getLabelFromValue(value);
            if (label != null) {
                labels.add(label);
            }
        }
        Collections.sort(labels);
        return labels;
    }

    public String multiLabelSeparator() {
        return MULTI_LABEL_SEPARATOR;
    }

    public boolean isDisjunctive() {
        return true;
    }

    public String getMultiLabel(List<String> labels) {
        if (labels.isEmpty()) {
            return defaultLabel;
        }
        String separator = multiLabelSeparator();
        Objects.requireNonNull(separator);
        Iterator<String> parts = labels.iterator();
        Appendable builder = new StringBuilder();
        // Joins the non-null labels with the separator.
        try {
            Preconditions.checkNotNull(parts, "parts");
            // The first loop emits the first non-null label with no separator, and the second loop
            // prefixes each later one, so null entries never produce doubled separators.
            while (parts.hasNext()) {
                String part = parts.next();
                if (part != null) {
                    builder.append(part);
                    break;
                }
            }
            while (parts.hasNext()) {
                String part = parts.next();
                if (part != null) {
                    builder.append(separator);
                    builder.append(part);
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return builder.toString();
    }

    @Override
    public String extractDisplayLabel(Query query) {
        ArrayList<String> labels = extractLabels(query);
        return getMultiLabel(labels);
    }
}
