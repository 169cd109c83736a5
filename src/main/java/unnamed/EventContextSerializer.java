/*
 * Converts LeadDetails objects to and from a six-element structure through the Encoder and Decoder
 * serialization API. The static block builds one shared descriptor whose elements are vin,
 * hasPhoneNumber, preferredContactMethod, isDefaultMessage, optInAlerts and vehiclePrice, at
 * indices 0 to 5. childSerializers, deserialize and serialize all rely on those same indices, so
 * reordering an element means changing all four places together.
 */
package unnamed;

import com.valrilor.instrumentation.events.LeadEvent$ContactMethod;

import kotlinx.serialization.UnknownFieldException;

public final class EventContextSerializer implements GeneratedSerializer {
  public static final EventContextSerializer INSTANCE;
  private static final ElementDescriptor descriptor;
  
  /**
   * Array positions match the descriptor indices; index 2 takes the contact-method serializer held
   * lazily in LeadDetails.SERIALIZERS, and index 5 wraps the int serializer to allow null.
   */
  public final KSerializer[] childSerializers() {
    Lazy[] serializers = LeadDetails.SERIALIZERS;
    return new KSerializer[] {
        StringSerializer.INSTANCE, 
        BooleanSerializer.INSTANCE,
        (KSerializer) serializers[2].getValue(),
        BooleanSerializer.INSTANCE, 
        BooleanSerializer.INSTANCE, 
        Preconditions.nullable(IntSerializer.INSTANCE)
    };
  }
  
  public final Object deserialize(final Decoder decoder) {
    ElementDescriptor descriptor = EventContextSerializer.descriptor;
    CompositeDecoder dec = decoder.beginStructure(descriptor);
    Lazy[] serializers = LeadDetails.SERIALIZERS;
    String str = null;
    boolean hasPhoneNumber = false;
    LeadEvent$ContactMethod preferredContactMethod = null;
    boolean isDefaultMessage = false;
    boolean optInAlerts = false;
    Integer vehiclePrice = null;
    
    // Bit n is set once element n has been read and is passed to LeadDetails as a presence mask.
    // For example, reading only elements 0, 1 and 5 gives 0x1 | 0x2 | 0x20 = 0x23.
    int i = 0;
    boolean index = true;
    while (index) {
      // Elements may come in any order; the loop stops only when the decoder returns -1.
      int key = dec.decodeElementIndex(descriptor);
      switch (key) {
        // no more elements to decode
        case -1: index = false; break;
        
        case 0:
          str = dec.decodeStringElement(descriptor, 0);
          i |= 0x1;
          break;
        
        case 1:
          hasPhoneNumber = dec.decodeBooleanElement(descriptor, 1);
          i |= 0x2;
          break;
        
        case 2:
          // The current value is passed in, so a repeated element is decoded with the earlier
          // result available to the serializer.
          preferredContactMethod = (LeadEvent$ContactMethod) dec.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), preferredContactMethod);
          i |= 0x4;
          break;
        
        case 3:
          isDefaultMessage = dec.decodeBooleanElement(descriptor, 3);
          i |= 0x8;
          break;

        case 4:
          optInAlerts = dec.decodeBooleanElement(descriptor, 4);
          i |= 0x10;
          break;

        case 5:
          vehiclePrice = (Integer) dec.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, vehiclePrice);
          i |= 0x20;
          break;
        
        default:
          // An index outside 0 to 5 aborts decoding rather than skipping the element.
          throw new UnknownFieldException(key);
      }
    }
  
    dec.endStructure(descriptor);
    // Fields never seen keep their initial null or false values, and their mask bits stay clear.
    return new LeadDetails(i, str, hasPhoneNumber, preferredContactMethod, isDefaultMessage, optInAlerts, vehiclePrice);
  }
  
  public final ElementDescriptor getDescriptor() {
    return descriptor;
  }
  
  /**
   * Writes all six elements on every call, including a null vehiclePrice through the nullable
   * path.
   */
  public final void serialize(final Encoder encoder, final Object obj) {
    LeadDetails value = (LeadDetails) obj;
    ElementDescriptor descriptor = EventContextSerializer.descriptor;
    CompositeEncoder enc = encoder.beginStructure(descriptor);
    Lazy[] serializers = LeadDetails.SERIALIZERS;
    enc.encodeStringElement(descriptor, 0, value.vin);
    enc.encodeBooleanElement(descriptor, 1, value.hasPhoneNumber);
    enc.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), value.preferredContactMethod);
    enc.encodeBooleanElement(descriptor, 3, value.isDefaultMessage);
    enc.encodeBooleanElement(descriptor, 4, value.optInAlerts);
    enc.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.vehiclePrice);
    enc.endStructure(descriptor);
  }
  
  static {
    INSTANCE = new EventContextSerializer();
    // INSTANCE is created first because the descriptor is given it; the count of 6 must match the
    // addElement calls.
    Descriptor generated = new Descriptor("com.valrilor.instrumentation.events.LeadEvent.EventContext", INSTANCE, 6);
    generated.addElement("vin", false);
    generated.addElement("hasPhoneNumber", false);
    generated.addElement("preferredContactMethod", false);
    generated.addElement("isDefaultMessage", false);
    generated.addElement("optInAlerts", false);
    generated.addElement("vehiclePrice", false);
    descriptor = generated;
  }
}
