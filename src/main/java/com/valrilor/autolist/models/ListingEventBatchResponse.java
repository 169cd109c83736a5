/*
 * Holds the status and message strings returned for a listing-event batch post.
 */
package com.valrilor.autolist.models;

public class ListingEventBatchResponse extends BasicGsonObject {
    protected String status;
    protected String message;
}
