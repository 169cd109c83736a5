/*
 * Models one user interaction with a vehicle listing, keyed by VIN, with an event type and a
 * creation timestamp. The nested serializer writes only vin and the type's wire string for batch
 * requests and leaves out the timestamp. equals and hashCode also ignore the timestamp, so two
 * events with the same VIN and type are equal.
 */
package com.valrilor.autolist.models;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.util.Objects;

public class ListingEvent extends BasicGsonObject {

    public enum Type {
        SRP_RESULT("srp_result"),
        VDP_VIEW("vdp_view"),
        SRP_MODAL("srp_modal");

        /**
         * This lowercase string is what is sent and compared, not the enum name.
         */
        public final String value;
        Type(String value) { this.value = value; }
    }

    public ListingEvent(String vin, Type type) {
        this.vin = vin;
        this.type = type;
    }

    public String vin;
    /**
     * Epoch milliseconds taken when the object is built.
     */
    public long timestamp = System.currentTimeMillis();
    public Type type;

    public static class BatchRequestGsonSerializer implements JsonSerializer<ListingEvent> {
        @Override
        public JsonElement serialize(ListingEvent src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("vin", src.vin); // serializes to string
            json.addProperty("type", src.type.value); // serializes to string
            return json;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ListingEvent) {
            ListingEvent o = (ListingEvent)other;
            // Types are compared by their wire strings, so both events need a non-null type here.
            return java.util.Objects.equals(vin, o.vin) &&
                    java.util.Objects.equals(type.value, o.type.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null type hashes as a null value, so it does not throw.
        return Objects.hash(vin, type == null ? null : type.value);
    }
}
