/*
 * Declares an interface with no members, which classes can implement as a type.
 */
package com.valrilor.autolist.vdp

interface SellerInfoListener
