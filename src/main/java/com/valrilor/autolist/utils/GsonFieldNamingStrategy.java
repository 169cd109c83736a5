package com.valrilor.autolist.utils;

import com.valrilor.autolist.annotations.GsonFieldNamingPolicy;
import com.google.gson.FieldNamingPolicy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import com.google.gson.FieldNamingStrategy;

public class GsonFieldNamingStrategy implements FieldNamingStrategy {
    /**
     * Applies the naming policy annotated on the field's declaring class,
     * or lower case with underscores if there is none.
     *
     * @param f The field to be translated
     * @return the new field name
     */
    @Override
    public String translateName(final Field f) {
        // Used when the declaring class carries no GsonFieldNamingPolicy annotation.
        FieldNamingPolicy policy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        Class<?> declaringClass = f.getDeclaringClass();

        Annotation[] annotations = declaringClass.getAnnotations();

        // The first matching annotation wins, and only the field's declaring class is looked at,
        // not the class being serialized.
        for (Annotation annotation : annotations) {
            if (annotation instanceof GsonFieldNamingPolicy) {
                policy = ((GsonFieldNamingPolicy) annotation).policy();

                break;
            }
        }

        return policy.translateName(f);
    }
}
