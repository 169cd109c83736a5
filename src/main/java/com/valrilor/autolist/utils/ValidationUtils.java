/*
 * Static checks for form input: name, email, password, a ten-digit phone number with an optional
 * leading 1, ZIP and VIN. Each check returns false for null or empty input instead of throwing.
 * The phone and ZIP checks drop all whitespace before matching.
 */
package com.valrilor.autolist.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationUtils {

  public static boolean isValidName(String name) {
    // Requires first name + last name, each with 2+ characters
    return !TextUtils.isEmpty(name)
        && name.trim().matches("\\S{2,} .*\\S{2,}");
  }

  public static boolean isValidEmail(CharSequence email) {
    return !TextUtils.isEmpty(email)
        && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public static boolean isValidPassword(CharSequence password) {
    // Length is the only rule, so any eight characters pass.
    return !TextUtils.isEmpty(password)
        && password.length() >= 8;
  }

  public static boolean isValidPhone(String phone) {
    // '+1' and all whitespace is optional
    if (phone == null) return false;

    // Because whitespace is removed here, the optional spaces in the pattern never occur. The
    // length check rejects short input before the regex runs.
    phone = phone.replaceAll("\\s+", "");
    if (phone.length() < 10) return false;

    return phone.matches("^(\\+?1-?)?\\(?[2-9]\\d{2}\\)?-? ?[2-9]\\d{2}-? ?\\d{4}$");
  }

  public static boolean isValidZip(String zip) {
    if (zip == null) return false;

    zip = zip.replaceAll("\\s+", "");
    return zip.matches("^\\d{5}(-\\d{4})?$");
  }

  public static boolean isValidVin(String vin) {
    // Seventeen uppercase letters or digits without I, O or Q, with the ninth a digit or X;
    // lowercase fails.
    return vin != null && vin.matches("^[A-HJ-NPR-Z\\d]{8}[\\dX][A-HJ-NPR-Z\\d]{8}$");
  }
}
