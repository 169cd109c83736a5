/*
 * Gives subclasses a toString that renders their fields as Gson JSON.
 */
package com.valrilor.autolist.models;

import com.google.gson.Gson;

public abstract class BasicGsonObject {
  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
