/*
 * A list of body-type strings, built either empty or from an array's elements in order.
 */
package com.valrilor.autolist.models;

import java.util.ArrayList;
import java.util.Arrays;

public class BodyTypes extends ArrayList<String> {
    public BodyTypes() {
    }

    public BodyTypes(String[] bodyTypesArray) {
        super(Arrays.asList(bodyTypesArray));
    }
}
