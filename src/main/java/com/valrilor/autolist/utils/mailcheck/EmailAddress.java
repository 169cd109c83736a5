/*
 * Splits a lowercased email address into the part before its last '@', the domain after it, and
 * the domain's suffix after its first dot; isValid requires all three to be non-empty, and
 * emailAddressWithDifferentDomain builds a new instance from the same address part.
 */
package com.valrilor.autolist.utils.mailcheck;

import java.util.Arrays;

public class EmailAddress {
  public String address;
  public String domain;
  public String tld = "";

  public EmailAddress(String email) {
    // split drops trailing empty pieces, so "a@" yields just ["a"], making "a" the domain and the
    // address part empty.
    String[] components = email.toLowerCase().split("@");
    if (components.length >= 2) {
      for (String c : components) {
        if (c.length() == 0) {
          break;
        }
      }
    }
    this.domain = components[components.length - 1];
    String[] addr = Arrays.copyOfRange(components, 0, components.length - 1);
    StringBuilder buffer = new StringBuilder();
    boolean first = true;
    for (String x : addr) {
      if (first) {
        first = false;
      } else {
        buffer.append("@");
      }
      buffer.append(x);
    }
    this.address = buffer.toString();
    String[] numbers = this.domain.split("\\.");
    if (numbers.length != 0 && numbers.length != 0) {
      if (numbers.length == 1) {
        // A domain without dots is used as its own tld
        this.tld = this.domain;
      } else {
        // Joins every label after the first: "mail.example.co.uk" gives "example.co.uk",
        // "example.com" gives "com".
        for (int i = 1; i < numbers.length; i++) {
          this.tld += numbers[i];
          if (i < numbers.length - 1) {
            this.tld += ".";
          }
        }
      }
    } else {
      // Reached when the domain is only dots, which split into no labels; isValid then fails on
      // the null tld.
      this.tld = null;
    }
  }

  /** An address part, a domain and a top-level domain are all there. */
  public boolean isValid() {
    return !address.isEmpty() && !domain.isEmpty() && tld != null && !tld.isEmpty();
  }

  public String getDomain() {
    return domain;
  }

  public String getTLD() {
    return tld;
  }

  public boolean hasDomain(String otherDomain) {
    // The stored domain is already lowercase, so case only matters in the argument.
    return domain.equalsIgnoreCase(otherDomain);
  }

  /** The same address part at another domain. */
  public EmailAddress emailAddressWithDifferentDomain(String otherDomain) {
    return new EmailAddress(address + "@" + otherDomain);
  }

  @Override
  public String toString() {
    return address + "@" + domain;
  }
}
