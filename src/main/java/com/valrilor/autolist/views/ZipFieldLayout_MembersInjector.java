/*
 * Sets the zip validator on a ZipFieldLayout by assigning it to the layout's field.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.validations.ZipValidator;

public abstract class ZipFieldLayout_MembersInjector {
  public static void injectZipValidator(ZipFieldLayout instance, ZipValidator zipValidator) {
    instance.zipValidator = zipValidator;
  }
}
