/*
 * Implements one Parcelable.Creator that can rebuild many different record types from an Android
 * Parcel, with the type picked by an integer code fixed at construction. createFromParcel and
 * newArray switch on the same creatorType, so code N always pairs an object of one class with an
 * array of that same class. Most branches follow one pattern: ParcelFieldReader.readObjectHeader
 * yields an end position, a loop reads an int header per field and dispatches on its low 16 bits,
 * ParcelFieldReader.ensureAtEnd runs after the loop, and the collected values go to a constructor
 * or are assigned onto a new instance. Code 20 reads a bare binder and any unlisted code reads a
 * bare string, so neither uses the field loop.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.Feature;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.zzaw;
import com.google.android.gms.fido.fido2.api.common.zzbc;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.internal.firebase_auth_api.zzaje;
import com.google.android.gms.maps.model.Cap;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.zzao;

import java.util.ArrayList;

/**
 * A single class serves as the creator for many parcelable types, so each instance must be built
 * with the code of the type it is meant to produce; an instance built with code 7, for example,
 * only ever yields PublicKeyCredentialParameters objects and arrays.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray; it is final and set once, so one
     * instance cannot switch types between the two calls.
     */
    public final int creatorType;

    /**
     * No range check is made here: 0 through 28 pick the numbered branches, and any other value,
     * negative ones included, falls to the default branch of both switches.
     */
    public TypedParcelCreator(int creatorType) {
        this.creatorType = creatorType;
    }

    /**
     * Reads one object starting at the parcel's current data position and leaves the position
     * after it; values for fields that never appear keep their defaults (null, 0, false, or -1 for
     * the Feature version) instead of causing an error.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case block declares its own locals in braces, so the repeated names end, header and
        // first do not clash between branches.
        switch(creatorType) {
            case 0: {
                // The returned end bounds the loop below; every branch inside the loop must
                // advance dataPosition, otherwise the condition on the next line would never
                // become false.
                int end = ParcelFieldReader.readObjectHeader(parcel);
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] challenge = null;
                ArrayList<PublicKeyCredentialParameters> parameters = null;
                Double timeoutSeconds = null;
                ArrayList<PublicKeyCredentialDescriptor> excludeList = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String attestationPreference = null;
                AuthenticationExtensions authenticationExtensions = null;
                String jsonString = null;
                ResultReceiver resultReceiver = null;
                // If the same field id appears twice, the later value overwrites the earlier one,
                // because every branch simply assigns to its local.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header as the field id,
                    // while the full int header is still passed to each reader; field 1 is not
                    // matched in this branch, so it goes to skipField like any other unknown id.
                    switch ((char) header) {
                        case 2:
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) ParcelFieldReader.readParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) ParcelFieldReader.readParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            challenge = ParcelFieldReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            parameters = ParcelFieldReader.readTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            timeoutSeconds = ParcelFieldReader.readDoubleObject(header, parcel);
                            break;
                        case 7:
                            excludeList = ParcelFieldReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) ParcelFieldReader.readParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            requestId = ParcelFieldReader.readIntegerObject(header, parcel);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) ParcelFieldReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            attestationPreference = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) ParcelFieldReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 13:
                            jsonString = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 14:
                            resultReceiver = (ResultReceiver) ParcelFieldReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            // Ids this type does not know are passed to skipField, which lets a
                            // parcel written with extra fields still be read by the ids it does
                            // know.
                            ParcelFieldReader.skipField(header, parcel);
                            break;
                    }
                }
                // Runs only once the loop has stopped, so it sees the final data position compared
                // with the end taken from the object header.
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Argument order differs from field id order in places, so when adding a field,
                // match the constructor parameter and the id separately rather than by position.
                return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, challenge, parameters, timeoutSeconds, excludeList, authenticatorSelectionCriteria, requestId, tokenBinding, attestationPreference, authenticationExtensions, jsonString, resultReceiver);
            }
            // The local named third is filled from field 3 and second from field 2, yet the
            // declarations list third before second; the constructor receives them in id order 1,
            // 2, 3.
            case 1: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String first = null;
                String third = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Computing the id once keeps the if-chain comparisons on the same 16-bit
                    // value; the final else handles the last listed id, here 3, after every other
                    // id has been ruled out.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        first = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        second = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        third = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // This zzao is the one imported at the top of the file; the branch for code 2
                // builds a different class of the same simple name and spells out its package for
                // that reason.
                return new zzao(first, second, third);
            }
            // Fields 3 and 4 are typed lists whose element classes come from the CREATOR passed
            // in, so a list read here holds PhoneMultiFactorInfo or TotpMultiFactorInfo elements
            // respectively.
            case 2: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                ArrayList<PhoneMultiFactorInfo> phoneInfos = null;
                ArrayList<TotpMultiFactorInfo> totpInfos = null;
                zzad authInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        first = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        second = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        phoneInfos = ParcelFieldReader.readTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    } else if (fieldId == 4) {
                        totpInfos = ParcelFieldReader.readTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                    } else if (fieldId != 5) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        authInfo = (zzad) ParcelFieldReader.readParcelable(parcel, header, zzad.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // This type is built with a no-argument constructor and then filled through its
                // fields a to e, so any check a constructor might do does not run here; the
                // assignment order does not matter since nothing is read back.
                com.google.firebase.auth.internal.zzao result = new com.google.firebase.auth.internal.zzao();
                result.a = first;
                result.b = second;
                result.c = phoneInfos;
                result.d = totpInfos;
                result.e = authInfo;
                return result;
            }
            // Field ids run from 1 to 9 here, with 9 accepted but not kept; null stays in any slot
            // whose field is absent, so a parcel holding only field 1 yields a credential with
            // just its id string set.
            case 3: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String credentialId = null;
                String credentialType = null;
                byte[] rawId = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                String authenticatorAttachment = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            credentialId = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 2:
                            credentialType = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            rawId = ParcelFieldReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) ParcelFieldReader.readParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) ParcelFieldReader.readParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) ParcelFieldReader.readParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) ParcelFieldReader.readParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            authenticatorAttachment = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 9:
                            // read and discarded
                            ParcelFieldReader.readString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The three response slots, ids 4, 5 and 6, are read independently, so the parcel
                // itself does not force that only one of them is set.
                return new PublicKeyCredential(credentialId, credentialType, rawId, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, authenticatorAttachment);
            }
            // Field 1 is not read for descriptors; ids 2, 3 and 4 give the type string, the id
            // bytes and the transport list.
            case 4: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String descriptorType = null;
                byte[] descriptorId = null;
                ArrayList<Transport> transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        descriptorType = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        descriptorId = ParcelFieldReader.readByteArray(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        transports = ParcelFieldReader.readTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The transports list stays null, not empty, when field 4 is absent.
                return new PublicKeyCredentialDescriptor(descriptorType, descriptorId, transports);
            }
            // A single Bundle at field 1 is the only content; every other id is skipped.
            case 5: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        bundle = ParcelFieldReader.readBundle(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // This zzao is a third class with the same simple name, so the full package is
                // written out to keep it apart from the two above.
                return new com.google.android.gms.measurement.internal.zzao(bundle);
            }
            // Field ids are 1, 2, 4, 5 and 6 with no 3; note the local named fourth comes from id
            // 6 and third from id 4, and the boolean from id 5 defaults to false when missing.
            case 6: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        first = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        second = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 4) {
                        third = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 5) {
                        flag = ParcelFieldReader.readBoolean(header, parcel);
                    } else if (fieldId != 6) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        fourth = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The constructor takes the flag before the id-6 string, so the argument order is
                // 1, 2, 4, 5, 6 by id.
                return new PhoneAuthCredential(first, second, third, flag, fourth);
            }
            // Although algorithm is declared first, it is field 3 and the type string is field 2;
            // the constructor receives them as type first, then algorithm.
            case 7: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                Integer algorithm = null;
                String parameterType = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        parameterType = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        algorithm = ParcelFieldReader.readIntegerObject(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // algorithm is an Integer, so a missing field 3 passes null rather than 0.
                return new PublicKeyCredentialParameters(parameterType, algorithm);
            }
            // Unlike the creation options branch, ids here start at 2 with the challenge bytes;
            // field 1 and any id above 12 are skipped.
            case 8: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                byte[] challenge = null;
                Double timeoutSeconds = null;
                String rpId = null;
                ArrayList<PublicKeyCredentialDescriptor> allowList = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String userVerification = null;
                AuthenticationExtensions authenticationExtensions = null;
                Long longValue = null;
                String jsonString = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            challenge = ParcelFieldReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            timeoutSeconds = ParcelFieldReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            rpId = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 5:
                            allowList = ParcelFieldReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            requestId = ParcelFieldReader.readIntegerObject(header, parcel);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) ParcelFieldReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            userVerification = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 9:
                            authenticationExtensions = (AuthenticationExtensions) ParcelFieldReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            // Field 10 is read as a boxed Long, so its absence is kept as null and
                            // can be told apart from a stored zero.
                            longValue = ParcelFieldReader.readLongObject(header, parcel);
                            break;
                        case 11:
                            jsonString = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 12:
                            resultReceiver = (ResultReceiver) ParcelFieldReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Eleven values are passed in id order from 2 to 12, which here matches the
                // constructor argument order exactly.
                return new PublicKeyCredentialRequestOptions(challenge, timeoutSeconds, rpId, allowList, requestId, tokenBinding, userVerification, authenticationExtensions, longValue, jsonString, resultReceiver);
            }
            // The timestamp is a primitive long, so a parcel without field 3 gives 0 rather than
            // null.
            case 9: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String uid = null;
                String displayName = null;
                long enrollmentTimestamp = 0;
                String phoneNumber = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        uid = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        displayName = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        enrollmentTimestamp = ParcelFieldReader.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        phoneNumber = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Field 4, the last in id order, is the final constructor argument as well.
                return new PhoneMultiFactorInfo(uid, displayName, enrollmentTimestamp, phoneNumber);
            }
            // The local icon is declared before entityName but comes from field 4, while
            // entityName comes from field 3.
            case 10: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String entityId = null;
                String icon = null;
                String entityName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        entityId = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        entityName = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        icon = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The constructor order is id string, name, icon, which is field order 2, 3, 4.
                return new PublicKeyCredentialRpEntity(entityId, entityName, icon);
            }
            // Only field 1 is kept; a parcel with no field 1 yields a credential whose code string
            // is null.
            case 11: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String serverAuthCode = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        serverAuthCode = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new PlayGamesAuthCredential(serverAuthCode);
            }
            // Same id layout as the phone factor branch for fields 1 to 3; field 4 here is a
            // nested parcelable rather than a string.
            case 12: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String uid = null;
                String displayName = null;
                long enrollmentTimestamp = 0;
                zzaje totpInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        uid = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        displayName = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        enrollmentTimestamp = ParcelFieldReader.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        // The nested object is read through the CREATOR of its own class, so its
                        // layout is handled by that creator, not by this switch.
                        totpInfo = (zzaje) ParcelFieldReader.readParcelable(parcel, header, zzaje.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new TotpMultiFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo);
            }
            // Fields 2, 3 and 4 are strings and field 5 holds raw user id bytes; field 1 is not
            // read.
            case 13: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                byte[] userId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        first = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        second = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 4) {
                        third = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        userId = ParcelFieldReader.readByteArray(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Constructor order follows the ids 2, 3, 4, 5 as the locals first, second, third
                // and userId.
                return new PublicKeyCredentialUserEntity(first, second, third, userId);
            }
            // Two strings: field 1 becomes token and field 2 becomes secret; anything else is
            // skipped.
            case 14: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String token = null;
                String secret = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        token = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        secret = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new TwitterAuthCredential(token, secret);
            }
            // Field ids start at 2; the two booleans at ids 4 and 5 default to false when missing.
            case 15: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String displayName = null;
                String photoUrl = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        displayName = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 3) {
                        photoUrl = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 4) {
                        firstFlag = ParcelFieldReader.readBoolean(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        secondFlag = ParcelFieldReader.readBoolean(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Like the code 2 branch, the instance is built empty and filled field by field.
                UserProfileChangeRequest userProfileChangeRequest = new UserProfileChangeRequest();
                userProfileChangeRequest.a = displayName;
                userProfileChangeRequest.b = photoUrl;
                userProfileChangeRequest.c = firstFlag;
                userProfileChangeRequest.d = secondFlag;
                // The Uri is derived from the photo string: null or an empty string gives null,
                // otherwise Uri.parse is applied, so "" stays a null Uri while a non-empty string
                // is kept both as text in b and parsed in e.
                userProfileChangeRequest.e = !TextUtils.isEmpty(photoUrl) ? Uri.parse(photoUrl) : null;
                return userProfileChangeRequest;
            }
            // One string at field 1 is passed to the zzaw constructor; other ids are skipped.
            case 16: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        value = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new zzaw(value);
            }
            // Field 2 is the status string and field 3 the id string; field 1 is not read.
            case 17: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String status = null;
                String bindingId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        status = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        bindingId = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Both arguments may be null if their fields are missing, since no check runs
                // before the constructor.
                return new TokenBinding(status, bindingId);
            }
            // Field ids 1 through 5 plus 1000 are read; 1000 still fits in the 16 bits kept by the
            // char cast, so it compares correctly against the header.
            case 18: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                Bundle headers = null;
                byte[] body = null;
                // All three int locals default to 0, so a parcel missing id 1000 gives a version
                // code of 0.
                int versionCode = 0;
                int gmsStatusCode = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The nested if-chain tests ids in the order 1, 2, 3, 4, 5, 1000, with id 2
                    // handled by the outer else and id 5 by the inner else.
                    if (fieldId == 1) {
                        gmsStatusCode = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId != 2) {
                        if (fieldId == 3) {
                            statusCode = ParcelFieldReader.readInt(header, parcel);
                        } else if (fieldId == 4) {
                            headers = ParcelFieldReader.readBundle(header, parcel);
                        } else if (fieldId != 5) {
                            // Only after ids 1 to 5 are ruled out is 1000 tested; any other id,
                            // such as 6, is skipped here.
                            if (fieldId != 1000) {
                                ParcelFieldReader.skipField(header, parcel);
                            } else {
                                versionCode = ParcelFieldReader.readInt(header, parcel);
                            }
                        } else {
                            body = ParcelFieldReader.readByteArray(header, parcel);
                        }
                    } else {
                        pendingIntent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The constructor takes the version code first even though it has the highest
                // field id.
                return new ProxyResponse(versionCode, gmsStatusCode, pendingIntent, statusCode, headers, body);
            }
            // Field 1 is a list of strings and field 2 a boolean; the list stays null when field 1
            // is absent.
            case 19: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                ArrayList<String> keys = null;
                boolean deleteAll = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        keys = ParcelFieldReader.readStringList(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        deleteAll = ParcelFieldReader.readBoolean(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new DeleteBytesRequest(keys, deleteAll);
            }
            // Unlike the other numbered branches, nothing here reads an object header or field
            // loop: exactly one strong binder is taken from the current position.
            case 20: {
                IBinder readStrongBinder = parcel.readStrongBinder();
                return new zzd(readStrongBinder);
            }
            // Field 3 is the version and starts at -1 rather than 0, so a parcel without field 3
            // yields -1.
            case 21: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String featureName = null;
                // With field 3 absent the Feature gets -1 as its version, while the int from field
                // 2 falls back to 0.
                long version = -1;
                int intValue = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        featureName = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        intValue = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        version = ParcelFieldReader.readLong(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        flag = ParcelFieldReader.readBoolean(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The int from field 2 comes before the long version from field 3 in the
                // constructor call, matching id order.
                return new Feature(featureName, intValue, version, flag);
            }
            // The int type code is field 2 and comes first in the constructor, followed by the
            // strings from fields 3 and 4.
            case 22: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                int typeCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        typeCode = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        first = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        second = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new ChannelIdValue(typeCode, first, second);
            }
            // Field 3 is read as a raw binder through readBinder, not as a parcelable, and field 4
            // as a boxed Float.
            case 23: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                int capType = 0;
                IBinder iBinder = null;
                // Being boxed, width is null when field 4 is absent, unlike capType which falls
                // back to 0.
                Float width = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        capType = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        iBinder = ParcelFieldReader.readBinder(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        width = ParcelFieldReader.readFloatObject(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Argument order is type, binder, width, matching field ids 2, 3, 4.
                return new Cap(capType, iBinder, width);
            }
            // Ids 1 to 11 map to nine strings, two booleans and one int; the int at field 9
            // defaults to 0 when absent.
            case 24: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                int requestType = 0;
                String url = null;
                String iosBundle = null;
                String androidPackageName = null;
                String iosAppStoreId = null;
                String dynamicLinkDomain = null;
                String androidMinimumVersion = null;
                String localeHeader = null;
                String linkDomain = null;
                boolean androidInstallApp = false;
                boolean handleCodeInApp = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            url = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 2:
                            iosBundle = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            iosAppStoreId = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 4:
                            androidPackageName = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 5:
                            androidInstallApp = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            androidMinimumVersion = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 7:
                            handleCodeInApp = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            localeHeader = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 9:
                            requestType = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 10:
                            dynamicLinkDomain = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 11:
                            linkDomain = ParcelFieldReader.readString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The constructor receives values in field id order 1 to 11, which is not the
                // order the locals are declared in above.
                return new ActionCodeSettings(url, iosBundle, iosAppStoreId, androidPackageName, androidInstallApp, androidMinimumVersion, handleCodeInApp, localeHeader, requestType, dynamicLinkDomain, linkDomain);
            }
            // A single boolean at field 1; without it the options object gets false.
            case 25: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        flag = ParcelFieldReader.readBoolean(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new AdManagerAdViewOptions(flag);
            }
            // Same layout as the code 1 branch: three strings at ids 1, 2 and 3, with third
            // declared before second.
            case 26: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                String first = null;
                String third = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        first = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId == 2) {
                        second = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        third = ParcelFieldReader.readString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // zza is the class imported from the offline buffering package; the constructor
                // gets the strings in id order.
                return new zza(first, second, third);
            }
            // Fields 1 and 2 are ints that default to 0, field 3 a string and field 4 an Account
            // read through Account.CREATOR.
            case 27: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                int versionCode = 0;
                int eventIndex = 0;
                String accountName = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        eventIndex = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        accountName = ParcelFieldReader.readString(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        account = (Account) ParcelFieldReader.readParcelable(parcel, header, Account.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new AccountChangeEventsRequest(versionCode, eventIndex, accountName, account);
            }
            // A single boolean at field 1 gives the enabled value; it is false when that field is
            // missing.
            case 28: {
                int end = ParcelFieldReader.readObjectHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(header, parcel);
                    } else {
                        enabled = ParcelFieldReader.readBoolean(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new UserVerificationMethodExtension(enabled);
            }
            // Reached for any creatorType outside 0 to 28; it reads a plain string with no object
            // header, so the parcel layout here differs from every numbered branch.
            default: {
                // The string is read before the try block, so only a failure inside fromString is
                // caught below.
                String readString = parcel.readString();
                try {
                    return UserVerificationRequirement.fromString(readString);
                } catch (zzbc exception) {
                    Assertions.handleException(exception);
                    return null;
                }
            }
        }
    }

    /**
     * Must return an array of the same class that createFromParcel builds for the same
     * creatorType, so Parcel code can store the created objects in it; a negative length throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // When adding a type, update both switches together with the same code, or
        // createFromParcel and newArray will disagree about the class.
        switch(creatorType) {
            case 0:
                return new PublicKeyCredentialCreationOptions[i];
            case 1:
                // The simple name zzao here resolves to the imported class, the same one built by
                // createFromParcel for code 1.
                return new zzao[i];
            case 2:
                return new com.google.firebase.auth.internal.zzao[i];
            case 3:
                return new PublicKeyCredential[i];
            case 4:
                return new PublicKeyCredentialDescriptor[i];
            case 5:
                return new com.google.android.gms.measurement.internal.zzao[i];
            case 6:
                return new PhoneAuthCredential[i];
            case 7:
                return new PublicKeyCredentialParameters[i];
            case 8:
                return new PublicKeyCredentialRequestOptions[i];
            case 9:
                return new PhoneMultiFactorInfo[i];
            case 10:
                return new PublicKeyCredentialRpEntity[i];
            case 11:
                return new PlayGamesAuthCredential[i];
            case 12:
                return new TotpMultiFactorInfo[i];
            case 13:
                return new PublicKeyCredentialUserEntity[i];
            case 14:
                return new TwitterAuthCredential[i];
            case 15:
                return new UserProfileChangeRequest[i];
            case 16:
                return new zzaw[i];
            case 17:
                return new TokenBinding[i];
            case 18:
                return new ProxyResponse[i];
            case 19:
                return new DeleteBytesRequest[i];
            case 20:
                return new zzd[i];
            case 21:
                return new Feature[i];
            case 22:
                return new ChannelIdValue[i];
            case 23:
                return new Cap[i];
            case 24:
                return new ActionCodeSettings[i];
            case 25:
                return new AdManagerAdViewOptions[i];
            case 26:
                return new zza[i];
            case 27:
                return new AccountChangeEventsRequest[i];
            case 28:
                return new UserVerificationMethodExtension[i];
            default:
                // Matches the default branch of createFromParcel, so every code outside 0 to 28
                // pairs with UserVerificationRequirement arrays.
                return new UserVerificationRequirement[i];
        }
    }
}
