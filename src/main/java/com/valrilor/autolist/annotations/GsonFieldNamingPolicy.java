/*
 * Marks a type with the Gson field naming policy to use for it, and the mark stays readable at
 * runtime.
 */
package com.valrilor.autolist.annotations;

import com.google.gson.FieldNamingPolicy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public
@interface GsonFieldNamingPolicy {
	// With the default, a Java field named makeId maps to the JSON key make_id.
	FieldNamingPolicy policy() default FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
}
