package com.valrilor.autolist.utils

import android.text.InputFilter

/** Drops whitespace from entered text; returns null (keep the input) when there is none. */
val noWhitespaceFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
  val charArray: CharSequence = source.subSequence(start, end)

  // Returning null keeps the input unchanged. Otherwise only the non-whitespace chars are kept: "a
  // b" becomes "ab".
  if (charArray.any { c -> c.isWhitespace() }) {
    charArray.filterNot { c -> c.isWhitespace() }
  } else {
    null
  }
}
