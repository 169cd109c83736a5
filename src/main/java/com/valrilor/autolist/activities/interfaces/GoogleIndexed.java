package com.valrilor.autolist.activities.interfaces;

import m.g.d.h.a;
import m.g.d.h.d;

public interface GoogleIndexed {
  d getIndexable();
  a getViewAction();
}
