/*
 * Keeps objects in a resizable array and supports appending, inserting single items or whole
 * groups at a position, removal by value, index or range, and a cached list view. Every operation
 * reads and writes elements and size directly. Callers must keep positions within 0..size.
 */
package unnamed

import java.util.RandomAccess

/**
 * Growable array-backed buffer; [size] counts the slots of [elements] in use.
 */
internal class ObjectBuffer(elements: kotlin.Array<kotlin.Any?>) : RandomAccess {
  public var elements: kotlin.Array<kotlin.Any?> = elements

  public var size: kotlin.Int = 0

  public var listView: ObjectBufferView? = null

  public fun ensureCapacity(i: kotlin.Int) {
    val a = this.elements
    val length = a.size
    // Grows to the larger of the request and double the old length: length 4 needing 5 becomes 8,
    // and length 0 needing 1 becomes 1.
    val copyOf = arrayOfNulls<kotlin.Any?>(maxOf(i, length * 2))
    System.arraycopy(a, 0, copyOf, 0, length)
    this.elements = copyOf
  }

  public fun clear(): kotlin.Unit {
    val a = this.elements
    var i = 0

    val c = this.size
    // Used slots are nulled so the array holds no stale references, while its capacity stays.
    while(i < c) {
      a[i++] = null
    }
    this.size = 0
  }

  public fun add(o: kotlin.Any?): Unit {
    val i = size + 1
    if(this.elements.size < i) {
      ensureCapacity(i)
    }
    val elements = this.elements
    val c = this.size
    elements[c] = o
    this.size = c + 1
  }

  public fun contains(o: kotlin.Any?): Boolean {
    val i3 = size - 1
    if(i3 >= 0) {
      var i4 = 0
      // Compares with ==, which calls equals, scanning from the front; an empty buffer returns
      // false at once.
      while(elements[i4] != o) {
        if(i4 == i3) {
          return false
        }
        i4++
      }
      return true
    }
    return false
  }

  public fun insert(i: kotlin.Int, o: kotlin.Any?): Unit {
    val i3 = size + 1
    if(this.elements.size < i3) {
      ensureCapacity(i3)
    }
    val a = this.elements
    val c = this.size

    if(i != c) {
      // Shifts the tail right by one to open slot i; inserting at size simply appends.
      System.arraycopy(a, i, a, i + 1, c - i)
    }
    a[i] = o
    this.size = c + 1
  }

  public fun insertAll(i: kotlin.Int, ja: ObjectBuffer): Unit {
    val i2 = ja.size
    if(i2 == 0) {
      return
    }
    val i3 = size + i2
    if(this.elements.size < i3) {
      ensureCapacity(i3)
    }
    val a = this.elements
    val c = this.size

    if(i != c) {
      System.arraycopy(a, i, a, i + i2, c - i)
    }

    val a2 = ja.elements
    // Only the first ja.size slots of the other buffer's array are copied, not its spare capacity.
    System.arraycopy(a2, 0, a, i, i2)
    this.size += i2
  }

  public fun insertCollection(i: kotlin.Int, collection: kotlin.collections.MutableCollection<out kotlin.Any?>): Boolean {
    if(collection.isEmpty()) {
      return false
    }
    val i4 = collection.size
    val i5 = size + i4
    if(this.elements.size < i5) {
      ensureCapacity(i5)
    }
    val a = this.elements
    val c = this.size

    if(i != c) {
      System.arraycopy(a, i, a, i + i4, c - i)
    }

    // Items land in the collection's iteration order.
    collection.forEachIndexed { i6, next ->
      a[i6 + i] = next
    }
    this.size += i4
    return true
  }

  public fun insertList(i: kotlin.Int, list: kotlin.collections.MutableList<out kotlin.Any?>): Unit {
    if(list.isEmpty()) {
      return
    }
    val i2 = list.size
    val i3 = size + i2
    if(this.elements.size < i3) {
      ensureCapacity(i3)
    }
    val a = this.elements
    val c = this.size

    if(i != c) {
      System.arraycopy(a, i, a, i + i2, c - i)
    }
    for(i5 in 0 until list.size) {

      a[i + i5] = list[i5]
    }
    this.size += i2
  }

  public fun remove(o: kotlin.Any?): Boolean {
    var i = 0
    val a = this.elements
    val c = this.size

    val i5: Int
    while(true) {

      if(i >= c) {
        i5 = -1
        break
      } else if(o == a[i]) {
        i5 = i
        break
      }
      i++
    }
    if(i5 >= 0) {
      removeAt(i5)
      return true
    }
    return false
  }

  public fun removeAt(i: kotlin.Int): kotlin.Any? {
    val a = this.elements
    val res: Any? = a[i]
    val c = this.size

    if(i != c - 1) {
      val i2 = i + 1
      // Closes the gap by shifting later items left; the freed last slot is nulled after size
      // shrinks.
      System.arraycopy(a, i2, a, i, c - i2)
    }
    this.size--
    a[size] = null
    return res
  }

  public fun removeRange(i: kotlin.Int, i2: kotlin.Int): Unit {

    // Removes positions i up to but not including i2: size 5 with (1, 3) moves items 3 and 4 to
    // slots 1 and 2, nulls slots 3 and 4, and leaves size 3.
    if(i2 > i) {
      val c = this.size

      if(i2 < c) {
        val a = this.elements
        System.arraycopy(a, i2, a, i, c - i2)
      }
      val c2 = this.size
      val i3 = 1
      val i4 = c2 - (i2 - i)

      val i5 = c2 - i3

      if(i4 <= i5) {
        var i6 = i4
        while(true) {

          this.elements[i6] = null

          if(i6 == i5) {
            break
          }
          i6 += 1
        }
      }
      this.size = i4
    }
  }

  public fun asList(): kotlin.collections.MutableList<kotlin.Any?> { var result = this.listView

    // One view is created on first use and cached, so repeated calls return the same object
    // wrapping this buffer.
    if(result == null) {
      result = ObjectBufferView(this)
      this.listView = result
    }
    return result
  }
}
