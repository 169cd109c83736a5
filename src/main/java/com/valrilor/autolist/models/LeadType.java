/*
 * NEW is the only constant, so every lead typed by this enum is of that kind.
 */
package com.valrilor.autolist.models;

/**
 * The kind of lead a poster sends.
 */
public enum LeadType {
  NEW
}
