/*
 * Parses number strings such as prices into Integers and compares them, with nulls ordered first.
 * Text is parsed with the US NumberFormat after an optional regex strip. Null or unparseable input
 * becomes null rather than an error, so bad values sort first instead of failing a comparison.
 */
package com.valrilor.autolist.utils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class NumberUtils {

  // Expects string like '$5,000' or '12345'
  public static int compareNumberStrings(String value1, String value2, String removeRegex) {
    Integer amount1 = NumberUtils.intFromStr(value1, removeRegex);
    Integer amount2 = NumberUtils.intFromStr(value2, removeRegex);
    return NumberUtils.nullSafeIntegerCompare(amount1, amount2);
  }

  /**
   * A null counts as smaller than any number and two nulls are equal, so nulls come first in
   * ascending order.
   */
  public static int nullSafeIntegerCompare(Integer o1, Integer o2) {
    if (o1 == null && o2 == null) {
      return 0;
    } else if (o1 == null) {
      return -1;
    } else if (o2 == null) {
      return 1;
    } else {
      return o1.compareTo(o2);
    }
  }

  /**
   * Uses the same null ordering as the Integer version.
   */
  public static int nullSafeFloatCompare(Float o1, Float o2) {
    if (o1 == null && o2 == null) {
      return 0;
    } else if (o1 == null) {
      return -1;
    } else if (o2 == null) {
      return 1;
    } else {
      return o1.compareTo(o2);
    }
  }

  public static Integer intFromStr(String string) {
    if (string == null) return null;

    try {
      // NumberFormat.parse reads a leading number, so "12abc" gives 12, and intValue truncates, so
      // "1.9" gives 1. An empty or non-numeric start throws ParseException and yields null.
      return NumberFormat.getNumberInstance(Locale.US).parse(string.trim()).intValue();
    } catch (ParseException e) {
      return null;
    }
  }

  public static Integer intFromStr(String string, String removeRegex) {
    if (string == null) return null;

    // removeRegex must be non-null; every match is deleted before parsing.
    return intFromStr(string.replaceAll(removeRegex, ""));
  }

}
