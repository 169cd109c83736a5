/*
 * Rebuilds Android Parcel data into one of thirty record classes, picking the layout by an integer
 * fixed when the creator is made. Every branch of createFromParcel follows the same path:
 * ParcelFieldReader.validateObjectHeader gives an end offset, int headers are read until the
 * parcel position reaches it, and the low 16 bits of each header pick a typed reader or
 * skipUnknownField. After the loop, ensureAtEnd runs and the collected locals become the result.
 * newArray switches on the same integer to allocate a typed array, so both switches must keep an
 * identical number-to-class mapping. Instances hold no other state.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.internal.fido.zzgx;
import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzaj;
import com.google.firebase.auth.internal.zzbl;
import com.google.firebase.auth.internal.zzv;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.zzao;
import com.google.firebase.auth.zzc;

import java.util.ArrayList;

// One creator shared by several parcelable classes; type selects which class is read.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both createFromParcel and newArray. Values 0 to 28 each
     * name one class; every other value, negative ones included, falls to the default branch and
     * yields zzaj.
     */
    public final int type;

    /**
     * No range check is made here, so a mistyped number is not rejected: it reaches the default
     * branch of both switches and the creator reads and allocates zzaj.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Fields may arrive in any order, because each loop dispatches on the field id rather than on
     * position. An absent field keeps its initial value (null, 0, 0.0 or false). A repeated id
     * overwrites the earlier value, so the last occurrence wins. The result comes back as a plain
     * Object, and the caller casts it.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads one layout from start to finish. No case falls through into another,
        // because every block ends in a return.
        switch (this.type) {
            case 0: {
                // The returned end offset bounds the loop below. Every field read for this object
                // must lie before it.
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                // If the position already equals end, the loop body never runs and the
                // PendingIntent stays null. The result object is still built, holding null.
                while (parcel.dataPosition() < end) {
                    // Reading the header consumes one int before dispatch. The same header is then
                    // handed to whichever reader handles the field.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id. A header of
                    // 0x00100001 gives id 1; 0x00100002 gives id 2, which goes to
                    // skipUnknownField. The upper half is not examined here, only passed on.
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        // The header is passed together with PendingIntent.CREATOR, and the
                        // returned object is cast to PendingIntent.
                        pendingIntent = (PendingIntent) ParcelFieldReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                // Runs with the same end value once the loop stops, and before the constructor.
                // Whatever it checks therefore happens before any result object exists.
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 1: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String sessionId = null;
                SignInPassword signInPassword = null;
                int theme = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // In if-chains like this one, the last known id sits in the final else after a
                    // not-equal test. Here id 3 reaches the theme read, while ids other than 1, 2
                    // and 3 go to skipUnknownField.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        signInPassword = (SignInPassword) ParcelFieldReader.createParcelable(parcel, header, SignInPassword.CREATOR);
                    } else if (fieldId == 2) {
                        sessionId = ParcelFieldReader.createString(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        theme = ParcelFieldReader.readInt(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Argument order matches the ids: 1, then 2, then 3. When id 3 is absent, theme
                // stays 0.
                return new SavePasswordRequest(signInPassword, sessionId, theme);
            }
            case 2: {
                // The layout is identical to case 0, with one PendingIntent under id 1, but it
                // builds SavePasswordResult. A change to one block does not carry over to the
                // other.
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ParcelFieldReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new SavePasswordResult(pendingIntent);
            }
            case 3: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String id = null;
                String displayName = null;
                String givenName = null;
                String familyName = null;
                String googleIdToken = null;
                String phoneNumber = null;
                String password = null;
                Uri profilePictureUri = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch on the char id replaces the if-chain when there are many fields.
                    // Ids 1 to 9 are known and anything else is skipped.
                    switch ((char) header) {
                        case 1:
                            id = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 2:
                            displayName = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 3:
                            givenName = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 4:
                            familyName = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 5:
                            // The Uri under id 5 is read through Uri.CREATOR, and the
                            // PublicKeyCredential under id 9 through its own CREATOR. Every other
                            // field in this layout is a string.
                            profilePictureUri = (Uri) ParcelFieldReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            password = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 7:
                            googleIdToken = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 8:
                            phoneNumber = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 9:
                            publicKeyCredential = (PublicKeyCredential) ParcelFieldReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Constructor arguments follow wire ids 1 to 9 in order. A missing field passes
                // null.
                return new SignInCredential(id, displayName, givenName, familyName, profilePictureUri, password, googleIdToken, phoneNumber, publicKeyCredential);
            }
            case 4: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String password = null;
                String id = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1 fills id and id 2 fills password. The locals are declared in reverse
                    // order, but the constructor below still receives (id, password).
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        id = ParcelFieldReader.createString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        password = ParcelFieldReader.createString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new SignInPassword(id, password);
            }
            case 5: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String url = null;
                Bundle headers = null;
                byte[] body = null;
                long timeoutMillis = 0;
                int versionCode = 0;
                int httpMethod = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 1 to 5 carry url, httpMethod, timeoutMillis (a long), body (a byte
                    // array) and headers (a Bundle).
                    if (fieldId == 1) {
                        url = ParcelFieldReader.createString(header, parcel);
                    } else if (fieldId == 2) {
                        httpMethod = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        timeoutMillis = ParcelFieldReader.readLong(header, parcel);
                    } else if (fieldId == 4) {
                        body = ParcelFieldReader.createByteArray(header, parcel);
                    } else if (fieldId == 5) {
                        headers = ParcelFieldReader.createBundle(header, parcel);
                    } else if (fieldId != 1000) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        versionCode = ParcelFieldReader.readInt(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The first constructor argument is versionCode from id 1000, followed by the
                // values of ids 1 to 5. So the argument order differs from the order of the
                // if-chain.
                return new ProxyRequest(versionCode, url, httpMethod, timeoutMillis, body, headers);
            }
            case 6: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // One Intent under id 1, read through Intent.CREATOR, becomes the single argument
                // of CloudMessage.
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        intent = (Intent) ParcelFieldReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new CloudMessage(intent);
            }
            case 7: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String message = null;
                PendingIntent resolution = null;
                // This is the only boxed integer here. readIntegerObject fills it, so it stays
                // null when id 5 is absent, whereas versionCode and statusCode fall back to 0.
                Integer extra = null;
                int versionCode = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        statusCode = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        resolution = (PendingIntent) ParcelFieldReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId == 4) {
                        message = ParcelFieldReader.createString(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        extra = ParcelFieldReader.readIntegerObject(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Argument order follows ids 1 to 5: versionCode, statusCode, resolution, message,
                // extra.
                return new ConnectionResult(versionCode, statusCode, resolution, message, extra);
            }
            case 8: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String accountName = null;
                String changeData = null;
                long timestamp = 0;
                int version = 0;
                int eventIndex = 0;
                int changeType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Six ids: 1 version, 2 a long timestamp, 3 accountName, 4 changeType, 5
                    // eventIndex, 6 changeData. Constructor arguments keep this id order.
                    switch ((char) header) {
                        case 1:
                            version = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 2:
                            timestamp = ParcelFieldReader.readLong(header, parcel);
                            break;
                        case 3:
                            accountName = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 4:
                            changeType = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 5:
                            eventIndex = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 6:
                            changeData = ParcelFieldReader.createString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new AccountChangeEvent(version, timestamp, accountName, changeType, eventIndex, changeData);
            }
            case 9: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // A single boolean under id 1, false when absent.
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        flag = ParcelFieldReader.readBoolean(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The plain name zzz refers to the imported fido2 class. The firebase class with
                // the same short name in case 12 must be written fully qualified.
                return new zzz(flag);
            }
            case 10: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // Three nested parcelables, each read through its own CREATOR: id 1 with zzad's,
                // id 2 with zzv's, id 3 with zzc's.
                zzc credential = null;
                zzad user = null;
                zzv additionalInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        user = (zzad) ParcelFieldReader.createParcelable(parcel, header, zzad.CREATOR);
                    } else if (fieldId == 2) {
                        additionalInfo = (zzv) ParcelFieldReader.createParcelable(parcel, header, zzv.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        credential = (zzc) ParcelFieldReader.createParcelable(parcel, header, zzc.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The result is made with the no-arg constructor and filled field by field. This
                // happens only after ensureAtEnd has returned, and the ids 1, 2 and 3 land in a, b
                // and c in that order.
                zzx result = new zzx();
                result.a = user;
                result.b = additionalInfo;
                result.c = credential;
                return result;
            }
            case 11: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // One long under id 1, 0 when absent, passed to zzab.
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelFieldReader.readLong(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new zzab(value);
            }
            case 12: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String providerId = null;
                String uid = null;
                String photoUrl = null;
                String email = null;
                String displayName = null;
                String phoneNumber = null;
                String rawUserInfo = null;
                boolean emailVerified = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Wire ids: 1 uid, 2 providerId, 3 displayName, 4 photoUrl, 5 email, 6
                    // phoneNumber, 7 emailVerified, 8 rawUserInfo.
                    switch ((char) header) {
                        case 1:
                            uid = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 2:
                            providerId = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 3:
                            displayName = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 4:
                            photoUrl = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 5:
                            email = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 6:
                            phoneNumber = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 7:
                            emailVerified = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            rawUserInfo = ParcelFieldReader.createString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The constructor order differs from the wire order: it takes id 1, id 2, then
                // email (id 5), photoUrl (id 4) and displayName (id 3), followed by ids 6 to 8.
                // The full package name is needed because zzz alone means the fido2 class.
                return new com.google.firebase.auth.internal.zzz(uid, providerId, email, photoUrl, displayName, phoneNumber, emailVerified, rawUserInfo);
            }
            case 13: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                float width = 0.0f;
                int fromColor = 0;
                int toColor = 0;
                boolean visible = false;
                StampStyle stampStyle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Known ids start at 2. Id 1 has no branch here, so a header with id 1 goes to
                    // skipUnknownField.
                    if (fieldId == 2) {
                        width = ParcelFieldReader.readFloat(header, parcel);
                    } else if (fieldId == 3) {
                        fromColor = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 4) {
                        toColor = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 5) {
                        visible = ParcelFieldReader.readBoolean(header, parcel);
                    } else if (fieldId != 6) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        // Id 6 holds a nested StampStyle read through StampStyle.CREATOR. The
                        // colour values under ids 3 and 4 are plain ints.
                        stampStyle = (StampStyle) ParcelFieldReader.createParcelable(parcel, header, StampStyle.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new StrokeStyle(width, fromColor, toColor, visible, stampStyle);
            }
            case 14: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        flag = ParcelFieldReader.readBoolean(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Fully qualified because the imported zzad is the firebase auth class used in
                // cases 10, 20 and the default.
                return new com.google.android.gms.fido.fido2.api.common.zzad(flag);
            }
            case 15: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                StrokeStyle strokeStyle = null;
                double segments = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 2 is a StrokeStyle read through StrokeStyle.CREATOR and id 3 is a double.
                    // Id 1 is not handled and is skipped.
                    if (fieldId == 2) {
                        strokeStyle = (StrokeStyle) ParcelFieldReader.createParcelable(parcel, header, StrokeStyle.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        segments = ParcelFieldReader.readDouble(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new StyleSpan(strokeStyle, segments);
            }
            case 16: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // A single boolean under id 1, false when absent.
                boolean thirdPartyPayment = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        thirdPartyPayment = ParcelFieldReader.readBoolean(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new GoogleThirdPartyPaymentExtension(thirdPartyPayment);
            }
            case 17: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String fieldFour = null;
                String fieldThree = null;
                String fieldTwo = null;
                // The locals are declared in reverse, yet the constructor receives ids 1 to 4 in
                // ascending order.
                String fieldOne = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        fieldOne = ParcelFieldReader.createString(header, parcel);
                    } else if (fieldId == 2) {
                        fieldTwo = ParcelFieldReader.createString(header, parcel);
                    } else if (fieldId == 3) {
                        fieldThree = ParcelFieldReader.createString(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        fieldFour = ParcelFieldReader.createString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new UnregisterRequest(fieldOne, fieldTwo, fieldThree, fieldFour);
            }
            case 18: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                int version = 0;
                boolean methodInvocationTelemetryEnabled = false;
                boolean methodTimingTelemetryEnabled = false;
                int batchPeriodMillis = 0;
                int maxMethodInvocationsInBatch = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 1, 4 and 5 are ints and ids 2 and 3 are booleans. The constructor order
                    // follows ids 1 to 5.
                    if (fieldId == 1) {
                        version = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        methodInvocationTelemetryEnabled = ParcelFieldReader.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        methodTimingTelemetryEnabled = ParcelFieldReader.readBoolean(header, parcel);
                    } else if (fieldId == 4) {
                        batchPeriodMillis = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId != 5) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        maxMethodInvocationsInBatch = ParcelFieldReader.readInt(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch);
            }
            case 19: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                long fieldOne = 0;
                long fieldThree = 0;
                int fieldTwo = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 1 and 3 are longs and id 2 is an int.
                    if (fieldId == 1) {
                        fieldOne = ParcelFieldReader.readLong(header, parcel);
                    } else if (fieldId == 2) {
                        fieldTwo = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        fieldThree = ParcelFieldReader.readLong(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The constructor takes id 2 first, then id 1 and id 3: zzaf(int, long, long).
                // zzaf here is the imported measurement class.
                return new zzaf(fieldTwo, fieldOne, fieldThree);
            }
            case 20: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                zzaia tokenState = null;
                com.google.firebase.auth.internal.zzz defaultUserInfo = null;
                String appName = null;
                String userType = null;
                ArrayList userInfos = null;
                ArrayList providers = null;
                String version = null;
                Boolean anonymous = null;
                com.google.firebase.auth.internal.zzaf metadata = null;
                zzc credential = null;
                zzbl extraData = null;
                ArrayList extraEntries = null;
                boolean newUser = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Thirteen ids. Ids 5 and 13 are typed lists read with the firebase zzz and
                    // zzao creators, id 6 is a string list, and id 8 is a boxed Boolean that stays
                    // null when absent, unlike the primitive newUser under id 10.
                    switch ((char) header) {
                        case 1:
                            tokenState = (zzaia) ParcelFieldReader.createParcelable(parcel, header, zzaia.CREATOR);
                            break;
                        case 2:
                            // Each entry of this layout holds a nested object read through the
                            // firebase internal zzz CREATOR, the same class case 12 builds.
                            defaultUserInfo = (com.google.firebase.auth.internal.zzz) ParcelFieldReader.createParcelable(parcel, header, com.google.firebase.auth.internal.zzz.CREATOR);
                            break;
                        case 3:
                            appName = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 4:
                            userType = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 5:
                            userInfos = ParcelFieldReader.createTypedList(parcel, header, com.google.firebase.auth.internal.zzz.CREATOR);
                            break;
                        case 6:
                            providers = ParcelFieldReader.createStringList(header, parcel);
                            break;
                        case 7:
                            version = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 8:
                            anonymous = ParcelFieldReader.readBooleanObject(header, parcel);
                            break;
                        case 9:
                            metadata = (com.google.firebase.auth.internal.zzaf) ParcelFieldReader.createParcelable(parcel, header, com.google.firebase.auth.internal.zzaf.CREATOR);
                            break;
                        case 10:
                            newUser = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            credential = (zzc) ParcelFieldReader.createParcelable(parcel, header, zzc.CREATOR);
                            break;
                        case 12:
                            extraData = (zzbl) ParcelFieldReader.createParcelable(parcel, header, zzbl.CREATOR);
                            break;
                        case 13:
                            extraEntries = ParcelFieldReader.createTypedList(parcel, header, zzao.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Filled after ensureAtEnd in id order: ids 1 to 13 go to fields a to m. So
                // newUser (id 10) goes to j and credential (id 11) to k, even though the locals
                // are declared in a different order.
                zzad user = new zzad();
                user.a = tokenState;
                user.b = defaultUserInfo;
                user.c = appName;
                user.d = userType;
                user.e = userInfos;
                user.f = providers;
                user.g = version;
                user.h = anonymous;
                user.i = metadata;
                user.j = newUser;
                user.k = credential;
                user.l = extraData;
                user.m = extraEntries;
                return user;
            }
            case 21: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // One string under id 1, null when absent, passed to zzag.
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelFieldReader.createString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new zzag(value);
            }
            case 22: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                byte[] data = null;
                int width = 0;
                int height = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Known ids are 2, 3 and 4; id 1 is skipped. The constructor takes data from
                    // id 4 first, then width (id 2) and height (id 3).
                    if (fieldId == 2) {
                        width = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId == 3) {
                        height = ParcelFieldReader.readInt(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        data = ParcelFieldReader.createByteArray(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new Tile(data, width, height);
            }
            case 23: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                long creationTimestamp = 0;
                long triggerTimeout = 0;
                long timeToLive = 0;
                zzbh timedOutEvent = null;
                zzbh triggeredEvent = null;
                zzbh expiredEvent = null;
                String appId = null;
                String origin = null;
                String triggerEventName = null;
                zzpl userAttribute = null;
                boolean active = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 12 are known and id 1 is skipped. Ids 8, 10 and 12 all hold zzbh
                    // objects read through the same CREATOR, so only the id tells them apart.
                    switch ((char) header) {
                        case 2:
                            appId = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 3:
                            origin = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 4:
                            userAttribute = (zzpl) ParcelFieldReader.createParcelable(parcel, header, zzpl.CREATOR);
                            break;
                        case 5:
                            creationTimestamp = ParcelFieldReader.readLong(header, parcel);
                            break;
                        case 6:
                            active = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            triggerEventName = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 8:
                            timedOutEvent = (zzbh) ParcelFieldReader.createParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        case 9:
                            triggerTimeout = ParcelFieldReader.readLong(header, parcel);
                            break;
                        case 10:
                            triggeredEvent = (zzbh) ParcelFieldReader.createParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        case 11:
                            timeToLive = ParcelFieldReader.readLong(header, parcel);
                            break;
                        case 12:
                            expiredEvent = (zzbh) ParcelFieldReader.createParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Argument order follows the wire ids from 2 to 12.
                return new zzah(appId, origin, userAttribute, creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            case 24: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // Two longs under ids 1 and 2. The result uses the firebase internal zzaf, which
                // is spelled out because the imported zzaf is the measurement class.
                long fieldOne = 0;
                long fieldTwo = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        fieldOne = ParcelFieldReader.readLong(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        fieldTwo = ParcelFieldReader.readLong(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new com.google.firebase.auth.internal.zzaf(fieldOne, fieldTwo);
            }
            case 25: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                byte[] fieldOne = null;
                byte[] fieldTwo = null;
                byte[] fieldThree = null;
                int fieldFour = 0;
                // Ids 1 to 3 are byte arrays and id 4 is an int that stays 0 when absent.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        fieldOne = ParcelFieldReader.createByteArray(header, parcel);
                    } else if (fieldId == 2) {
                        fieldTwo = ParcelFieldReader.createByteArray(header, parcel);
                    } else if (fieldId == 3) {
                        fieldThree = ParcelFieldReader.createByteArray(header, parcel);
                    } else if (fieldId != 4) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        fieldFour = ParcelFieldReader.readInt(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // The wrapping happens after ensureAtEnd. A null array stays null, and a present
                // array is passed whole, so a 32-byte array becomes zzl(array, 0, 32).
                zzgx firstBytes = fieldOne == null ? null : zzgx.zzl(fieldOne, 0, fieldOne.length);
                zzgx secondBytes = fieldTwo == null ? null : zzgx.zzl(fieldTwo, 0, fieldTwo.length);
                zzgx thirdBytes;
                // The third array follows the same null-or-wrap rule as the first two, written as
                // an if-statement instead of a conditional expression.
                if (fieldThree == null) {
                    thirdBytes = null;
                } else {
                    thirdBytes = zzgx.zzl(fieldThree, 0, fieldThree.length);
                }
                return new zzai(firstBytes, secondBytes, thirdBytes, fieldFour);
            }
            case 26: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // One string under id 1, null when absent, passed to GithubAuthCredential.
                String accessToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        accessToken = ParcelFieldReader.createString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new GithubAuthCredential(accessToken);
            }
            case 27: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                // Id 1 holds an array of byte arrays read by createByteArrayArray. It stays null
                // when absent.
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        byteArrays = ParcelFieldReader.createByteArrayArray(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new zzak(byteArrays);
            }
            case 28: {
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                String accessToken = null;
                String idToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1 fills idToken and id 2 fills accessToken. The constructor receives
                    // (idToken, accessToken), so the argument order matches the ids.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        idToken = ParcelFieldReader.createString(header, parcel);
                    } else if (fieldId != 2) {
                        ParcelFieldReader.skipUnknownField(header, parcel);
                    } else {
                        accessToken = ParcelFieldReader.createString(header, parcel);
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                return new GoogleAuthCredential(idToken, accessToken);
            }
            default: {
                // Reached for every type value outside 0 to 28. Ids 1 and 6 are typed lists read
                // with the PhoneMultiFactorInfo and TotpMultiFactorInfo creators.
                int end = ParcelFieldReader.validateObjectHeader(parcel);
                ArrayList phoneFactorInfos = null;
                com.google.firebase.auth.internal.zzao session = null;
                String stringValue = null;
                zzc credential = null;
                zzad user = null;
                ArrayList totpFactorInfos = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            phoneFactorInfos = ParcelFieldReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                            break;
                        case 2:
                            // Fully qualified because the imported zzao is the
                            // com.google.firebase.auth class whose CREATOR reads the id 13 list in
                            // case 20.
                            session = (com.google.firebase.auth.internal.zzao) ParcelFieldReader.createParcelable(parcel, header, com.google.firebase.auth.internal.zzao.CREATOR);
                            break;
                        case 3:
                            stringValue = ParcelFieldReader.createString(header, parcel);
                            break;
                        case 4:
                            credential = (zzc) ParcelFieldReader.createParcelable(parcel, header, zzc.CREATOR);
                            break;
                        case 5:
                            user = (zzad) ParcelFieldReader.createParcelable(parcel, header, zzad.CREATOR);
                            break;
                        case 6:
                            totpFactorInfos = ParcelFieldReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(end, parcel);
                // Argument order follows ids 1 to 6.
                return new zzaj(phoneFactorInfos, session, stringValue, credential, user, totpFactorInfos);
            }
        }
    }

    /**
     * Allocates an array of length i whose element type matches the class that createFromParcel
     * builds for the same type value. Java fills the slots with null. Adding or renumbering a case
     * means changing both switches together.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new SaveAccountLinkingTokenResult[i];
            case 1:
                return new SavePasswordRequest[i];
            case 2:
                return new SavePasswordResult[i];
            case 3:
                return new SignInCredential[i];
            case 4:
                return new SignInPassword[i];
            case 5:
                return new ProxyRequest[i];
            case 6:
                return new CloudMessage[i];
            case 7:
                return new ConnectionResult[i];
            case 8:
                return new AccountChangeEvent[i];
            case 9:
                // As in createFromParcel, the plain zzz is the fido2 class, while case 12 names
                // the firebase one in full.
                return new zzz[i];
            case 10:
                return new zzx[i];
            case 11:
                return new zzab[i];
            case 12:
                return new com.google.firebase.auth.internal.zzz[i];
            case 13:
                return new StrokeStyle[i];
            case 14:
                // The fido2 zzad is qualified here, while case 20 uses the imported firebase zzad.
                return new com.google.android.gms.fido.fido2.api.common.zzad[i];
            case 15:
                return new StyleSpan[i];
            case 16:
                return new GoogleThirdPartyPaymentExtension[i];
            case 17:
                return new UnregisterRequest[i];
            case 18:
                return new RootTelemetryConfiguration[i];
            case 19:
                // The plain zzaf is the measurement class that case 19 builds. Case 24 names the
                // firebase internal zzaf in full.
                return new zzaf[i];
            case 20:
                return new zzad[i];
            case 21:
                return new zzag[i];
            case 22:
                return new Tile[i];
            case 23:
                return new zzah[i];
            case 24:
                return new com.google.firebase.auth.internal.zzaf[i];
            case 25:
                return new zzai[i];
            case 26:
                return new GithubAuthCredential[i];
            case 27:
                return new zzak[i];
            case 28:
                return new GoogleAuthCredential[i];
            default:
                // Every type value outside 0 to 28 allocates zzaj, matching the default branch of
                // createFromParcel.
                return new zzaj[i];
        }
    }
}
