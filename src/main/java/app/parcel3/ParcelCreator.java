/*
 * Rebuilds one of many Parcelable types from an Android Parcel, and the kind number given to the
 * constructor picks the type, so one class covers all of them. createFromParcel switches on kind.
 * Most branches read a SafeParcel-style object: validateObjectHeader gives the end offset, a loop
 * reads each field header and dispatches on its id, unknown ids are skipped, and ensureAtEnd
 * checks the end before the result is built. Kinds 17 and 18 instead read one plain string and map
 * it to a value. newArray switches on the same kind, so arrays match the objects created, and any
 * kind outside 0 to 28 falls to the UserProfile branch in both methods.
 */
package app.parcel3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import safeparcel.SafeParcelReader;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.internal.firebase_auth_api.zzahp;
import com.google.android.gms.internal.firebase_auth_api.zzahr;

import java.util.ArrayList;

import app.alarm.ComposerStateHelpers;

import auth.SharedStatementAdapter;
import auth.GoogleCredential;
import auth.ProviderCredential;
import auth.TokenRequest;
import auth.ProviderLink;
import auth.FederatedCredential;
import auth.EmptyRequest;
import auth.TimedCredential;
import auth.SingleTokenRequest;
import auth.TimedRequest;
import auth.PairRequest;

import fido.UserProfile;
import fido.BooleanParcel;
import fido.ProviderData;
import fido.TimeInfo;
import fido.DefaultLambdaFactory;
import fido.BoolParcel;
import fido.TokenInfo;
import fido.ByteArrayParcel;
import fido.BoolFlag;
import fido.ProviderInfo;

/**
 * Instances carry only the final kind, so a given instance applies the same type mapping on every
 * call to either method.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 28 pick a specific
     * type, and every other value, negative ones included, picks UserProfile.
     */
    public final int kind;

    /**
     * Accepts any int without checking it. An unknown kind is not rejected here and later decodes
     * as UserProfile.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads from the parcel's current position, which lets nested objects elsewhere in this method
     * be decoded in the middle of an outer object. Fields absent from the data keep their initial
     * values of null, 0 or false. A repeated field id overwrites the earlier value, because each
     * match simply reassigns the local.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // validateObjectHeader returns the absolute offset where this object's payload
                // ends. The loop below stops there rather than at the end of the parcel, so any
                // data after this object is left for the caller.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                ArrayList entries = null;
                String name = null;
                // Each pass consumes exactly one field, either through a typed reader or through
                // skipUnknownField, so the position always moves forward toward end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header int, and that value
                    // is the field id compared below. For example, a header of 0x00040003 casts to
                    // 3. The full header is still passed to each reader, so the reader can work
                    // out the field's size.
                    char c = (char) header;
                    if (c == 1) {
                        version = SafeParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        // Field 2 is a typed list whose elements are each rebuilt by
                        // Account2.CREATOR. If the field is absent, entries stays null rather than
                        // becoming an empty list.
                        entries = SafeParcelReader.createTypedList(parcel, header, Account2.CREATOR);
                    } else if (c != 3) {
                        // Any other id is skipped by its size, so the next readInt lands on the
                        // next header. Without this, the unread payload would be misread as a
                        // header.
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Reached only for id 3, because the inverted test sends every other id to
                        // the skip above.
                        name = SafeParcelReader.createString(header, parcel);
                    }
                }
                // Called after the loop to check the final position against end, once every field
                // up to that offset has been consumed.
                SafeParcelReader.ensureAtEnd(end, parcel);
                // The argument order differs from the id order: name comes from field 3 but is
                // passed before entries from field 2.
                return new AccountList(version, name, entries);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                ArrayList entries = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = SafeParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        // Here field 2 is the string and field 3 is the list, the reverse of kind
                        // 0's layout. The two decoders must not be merged or copied across.
                        name = SafeParcelReader.createString(header, parcel);
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The list elements are rebuilt through AccountEntry.CREATOR. An absent
                        // field 3 leaves entries null.
                        entries = SafeParcelReader.createTypedList(parcel, header, AccountEntry.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments are version, name and entries, matching the field ids 1, 2 and 3.
                return new Account2(version, name, entries);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                Parcel wrapped = null;
                AccountList accountList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = SafeParcelReader.readInt(header, parcel);
                    } else if (c == 2) {
                        // Copies the raw bytes of this field into a separate Parcel.
                        int size = SafeParcelReader.readSize(header, parcel);
                        // start is taken after readSize, so it points at the first payload byte,
                        // and start plus size is the end of the field.
                        int start = parcel.dataPosition();
                        // A zero size gives null rather than an empty Parcel, so ParcelWrapper
                        // receives null when the field is present but empty.
                        if (size != 0) {
                            // The obtained Parcel is handed to ParcelWrapper and is not recycled
                            // here, so releasing it is left to whatever holds the wrapper.
                            wrapped = Parcel.obtain();
                            wrapped.appendFrom(parcel, start, size);
                            // Sets the read position to the field's end explicitly, so the next
                            // header is read from the right place. For example, with start 120 and
                            // size 40, reading resumes at 160.
                            parcel.setDataPosition(start + size);
                        } else {
                            wrapped = null;
                        }
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 3 is decoded as a nested object through AccountList.CREATOR. When
                        // the field is absent, accountList stays null.
                        accountList = (AccountList) SafeParcelReader.createParcelable(parcel, header, AccountList.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // ParcelWrapper receives the version, the raw copied Parcel or null, and the
                // nested AccountList or null.
                return new ParcelWrapper(version, wrapped, accountList);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String seventh = null;
                String eighth = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 11 are handled and anything else is skipped. The char literals
                    // '\b', '\t' and '\n' are just the ids 8, 9 and 10.
                    switch ((char) header) {
                        case 1:
                            first = SafeParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            second = SafeParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            third = SafeParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            fourth = SafeParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            // Fields 5 and 7 are booleans mixed in among the strings, and both
                            // default to false when absent.
                            firstFlag = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            fifth = SafeParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            secondFlag = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case '\b':
                            sixth = SafeParcelReader.createString(header, parcel);
                            break;
                        case '\t':
                            // Field 9 is the only int field in this layout, and it stays 0 when
                            // absent.
                            number = SafeParcelReader.readInt(header, parcel);
                            break;
                        case '\n':
                            seventh = SafeParcelReader.createString(header, parcel);
                            break;
                        case 11:
                            eighth = SafeParcelReader.createString(header, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field id order 1 to 11. Adding a field means inserting both a
                // case and an argument at the matching position.
                return new auth.UserProfileInfo(first, second, third, fourth, firstFlag, fifth, secondFlag, sixth, number, seventh, eighth);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read. Every other id is skipped, so extra fields never change
                    // the single token.
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        token = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // token is null when field 1 is absent.
                return new TokenRequest(token);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        first = SafeParcelReader.createString(header, parcel);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 2 is the second string. With ids 1 and 2 in order, the constructor
                        // receives them as first and second.
                        second = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Either string may be null when its field is missing from the parcel.
                return new ProviderLink(first, second);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        first = SafeParcelReader.createString(header, parcel);
                    } else if (c == 2) {
                        second = SafeParcelReader.createString(header, parcel);
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 3 is the third string. Kinds 5 and 6 share this pattern but differ
                        // in the number of string fields.
                        third = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1, 2 and 3.
                return new GoogleCredential(first, second, third);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        first = SafeParcelReader.createString(header, parcel);
                    } else if (c == 2) {
                        second = SafeParcelReader.createString(header, parcel);
                    } else if (c == 4) {
                        // third is read from field 4 and fourth from field 6. Field 3 has no case,
                        // so it is skipped like any unknown id.
                        third = SafeParcelReader.createString(header, parcel);
                    } else if (c == 5) {
                        // The boolean flag comes from field 5.
                        flag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (c != 6) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        fourth = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // flag, from field 5, is passed last, after fourth from field 6, so the argument
                // order does not follow the id order.
                return new FederatedCredential(first, second, third, fourth, flag);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                long time = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // The nested negated tests give the same dispatch as the other branches: id 1
                    // is first, 2 is second, 3 is time, 4 is third, and anything else is skipped.
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    SafeParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    third = SafeParcelReader.createString(header, parcel);
                                }
                            } else {
                                // Field 3 is a long and stays 0 when absent.
                                time = SafeParcelReader.readLong(header, parcel);
                            }
                        } else {
                            second = SafeParcelReader.createString(header, parcel);
                        }
                    } else {
                        first = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 4, with the long in the third position.
                return new TimedCredential(first, second, time, third);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same single-string layout as kind 4, but it builds a different type, so a
                    // parcel is only interpreted correctly when the creator's kind matches how it
                    // was written.
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        token = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // token is null when field 1 is absent.
                return new SingleTokenRequest(token);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                zzahp authData = null;
                long time = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        first = SafeParcelReader.createString(header, parcel);
                    } else if (c == 2) {
                        second = SafeParcelReader.createString(header, parcel);
                    } else if (c == 3) {
                        // Field 3 is read as a long and defaults to 0 when absent.
                        time = SafeParcelReader.readLong(header, parcel);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 4 is a nested object rebuilt through zzahp.CREATOR. It stays null
                        // when absent.
                        authData = (zzahp) SafeParcelReader.createParcelable(parcel, header, zzahp.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 4.
                return new TimedRequest(first, second, time, authData);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        first = SafeParcelReader.createString(header, parcel);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        second = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Two strings from ids 1 and 2, each null when missing.
                return new PairRequest(first, second);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                Uri uri = null;
                String uriText = null;
                boolean uriFlag = false;
                boolean textFlag = false;
                // Field 1 has no case in this loop, so it is skipped. Only ids 2 to 5 reach the
                // adapter.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        text = SafeParcelReader.createString(header, parcel);
                    } else if (c == 3) {
                        uriText = SafeParcelReader.createString(header, parcel);
                    } else if (c == 4) {
                        textFlag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (c != 5) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        uriFlag = SafeParcelReader.readBoolean(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // The adapter is filled by assigning its fields rather than through a constructor,
                // so every field it needs, uri included, must be set before it is returned.
                SharedStatementAdapter sharedStatementAdapter = new SharedStatementAdapter();
                sharedStatementAdapter.text = text;
                sharedStatementAdapter.uriText = uriText;
                sharedStatementAdapter.textFlag = textFlag;
                sharedStatementAdapter.uriFlag = uriFlag;
                // uri is derived from uriText, and only when that text is non-empty. A missing or
                // empty field 3 leaves uri null, and any other text goes through Uri.parse.
                if (!TextUtils.isEmpty(uriText)) {
                    uri = Uri.parse(uriText);
                }
                sharedStatementAdapter.uri = uri;
                return sharedStatementAdapter;
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Every field is skipped by its size whatever its id, so the payload never affects
                // the result; only the header and the end check matter.
                while (parcel.dataPosition() < end) {
                    SafeParcelReader.skipUnknownField(parcel.readInt(), parcel);
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // A fresh EmptyRequest is returned for every call, even when the payload held
                // fields.
                return new EmptyRequest();
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                zzahr tokenData = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 7 are handled, and any other id is skipped.
                    switch ((char) header) {
                        case 1:
                            first = SafeParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            second = SafeParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            third = SafeParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            // Field 4 is a nested object rebuilt through zzahr.CREATOR, placed
                            // among the string fields.
                            tokenData = (zzahr) SafeParcelReader.createParcelable(parcel, header, zzahr.CREATOR);
                            break;
                        case 5:
                            fourth = SafeParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            fifth = SafeParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            sixth = SafeParcelReader.createString(header, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 7, with the nested object fourth.
                return new ProviderCredential(first, second, third, tokenData, fourth, fifth, sixth);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        first = SafeParcelReader.createString(header, parcel);
                    } else if (c == 2) {
                        second = SafeParcelReader.createString(header, parcel);
                    } else if (c == 3) {
                        third = SafeParcelReader.createString(header, parcel);
                    } else if (c == 4) {
                        fourth = SafeParcelReader.createString(header, parcel);
                    } else if (c != 5) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The boolean comes from field 5 and is false when absent.
                        flag = SafeParcelReader.readBoolean(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 5.
                return new auth.SignInResult(first, second, third, fourth, flag);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The single string comes from field 1, and every other id is skipped.
                        value = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // value is null when field 1 is absent.
                return new auth.ReauthRequest(value);
            }
            case 17: {
                // Unlike the SafeParcel kinds, this reads one plain string with no object header,
                // so the parcel must hold just that string at this position.
                String name = parcel.readString();
                try {
                    // Tries each Transport constant in declaration order and returns the first one
                    // whose field a equals the string read.
                    Transport[] transports = Transport.values();
                    for (int i = 0; i < transports.length; i++) {
                        Transport transport = transports[i];
                        // equals is called on the value read from the parcel, so a null string
                        // throws NullPointerException at the first equals call before any match.
                        if (name.equals(transport.a)) {
                            return transport;
                        }
                    }
                    // "hybrid" is checked only after the loop, so it maps to HYBRID only when no
                    // constant's field a already equals it.
                    if (name.equals("hybrid")) {
                        return Transport.HYBRID;
                    }
                    // Any other string, an empty one included, ends here with a message that
                    // embeds the unmatched name.
                    throw new errors.TransportException(ComposerStateHelpers.concat("Transport ", name, " not supported"));
                } catch (errors.TransportException e) {
                    throw new RuntimeException(e);
                }
            }
            case 18: {
                // Like kind 17, this reads a bare string with no object header.
                String name = parcel.readString();
                try {
                    // The mapping from string to value is left to ProviderName.fromString. A
                    // ParseException is wrapped in RuntimeException for the same reason as in kind
                    // 17.
                    return fido.ProviderName.fromString(name);
                } catch (fido.ParseException e) {
                    throw new RuntimeException(e);
                }
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // A single boolean in field 1. Kinds 19, 21 and 22 share this layout and
                        // differ only in the type built.
                        flag = SafeParcelReader.readBoolean(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // flag is false when field 1 is absent.
                return new BooleanParcel(flag);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // A single long in field 1, which is 0 when absent.
                        time = SafeParcelReader.readLong(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // The decoded long is the only constructor argument.
                return new DefaultLambdaFactory(time);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flag = SafeParcelReader.readBoolean(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Same layout as kind 19, but it builds a BoolParcel.
                return new BoolParcel(flag);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flag = SafeParcelReader.readBoolean(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Same layout as kinds 19 and 21, but it builds a BoolFlag.
                return new BoolFlag(flag);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // A single string in field 1, as in kinds 4, 9 and 16.
                        token = SafeParcelReader.createString(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // token is null when field 1 is absent.
                return new TokenInfo(token);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Count-prefixed array of byte arrays; an empty field yields null.
                        int size = SafeParcelReader.readSize(header, parcel);
                        // start marks the first payload byte, and it is used below to jump to the
                        // field's end.
                        int start = parcel.dataPosition();
                        if (size != 0) {
                            // The payload opens with the count of arrays. Each array then follows
                            // as a length-prefixed byte array read by createByteArray. For
                            // example, a count of 2 fills read[0] and read[1]. A negative count
                            // throws NegativeArraySizeException.
                            int count = parcel.readInt();
                            byte[][] read = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                read[i] = parcel.createByteArray();
                            }
                            // Resets the position to start plus size after the arrays, so the next
                            // header is read from the field's declared end rather than from
                            // wherever the last array ended.
                            parcel.setDataPosition(size + start);
                            arrays = read;
                        } else {
                            arrays = null;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // arrays is null when field 1 is absent or empty.
                return new ByteArrayParcel(arrays);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                fido.ActionCode actionCode = null;
                fido.MultiFactorInfo multiFactorInfo = null;
                byte[] bytes = null;
                ArrayList phoneInfos = null;
                Double d = null;
                ArrayList providerInfos = null;
                fido.ApplicationInfo applicationInfo = null;
                Integer integer = null;
                TimeInfo timeInfo = null;
                String text = null;
                fido.ActionCodeSettings actionCodeSettings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 12 are handled, and id 1 and anything above 12 are skipped. The
                    // char literals '\b', '\t', '\n' and '\f' are the ids 8, 9, 10 and 12.
                    switch ((char) header) {
                        case 2:
                            actionCode = (fido.ActionCode) SafeParcelReader.createParcelable(parcel, header, fido.ActionCode.CREATOR);
                            break;
                        case 3:
                            multiFactorInfo = (fido.MultiFactorInfo) SafeParcelReader.createParcelable(parcel, header, fido.MultiFactorInfo.CREATOR);
                            break;
                        case 4:
                            // Field 4 is a byte array and stays null when absent.
                            bytes = SafeParcelReader.createByteArray(header, parcel);
                            break;
                        case 5:
                            // Field 5 is a typed list rebuilt with fido.UserPhoneInfo.CREATOR, the
                            // type that kind 28 also builds.
                            phoneInfos = SafeParcelReader.createTypedList(parcel, header, fido.UserPhoneInfo.CREATOR);
                            break;
                        case 6:
                            // d is a Double initialised to null, so an absent field 6 reaches the
                            // constructor as null rather than 0.0.
                            d = SafeParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 7:
                            providerInfos = SafeParcelReader.createTypedList(parcel, header, ProviderInfo.CREATOR);
                            break;
                        case '\b':
                            applicationInfo = (fido.ApplicationInfo) SafeParcelReader.createParcelable(parcel, header, fido.ApplicationInfo.CREATOR);
                            break;
                        case '\t':
                            // integer is an Integer object for the same reason: a missing field 9
                            // stays null instead of becoming 0.
                            integer = SafeParcelReader.readIntegerObject(header, parcel);
                            break;
                        case '\n':
                            timeInfo = (TimeInfo) SafeParcelReader.createParcelable(parcel, header, TimeInfo.CREATOR);
                            break;
                        case 11:
                            text = SafeParcelReader.createString(header, parcel);
                            break;
                        case '\f':
                            // Field 12, written as '\f', is the last handled id and is a nested
                            // ActionCodeSettings object.
                            actionCodeSettings = (fido.ActionCodeSettings) SafeParcelReader.createParcelable(parcel, header, fido.ActionCodeSettings.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 2 to 12 in order.
                return new fido.SignInRequest(actionCode, multiFactorInfo, bytes, phoneInfos, d, providerInfos, applicationInfo, integer, timeInfo, text, actionCodeSettings);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                byte[] bytes = null;
                fido.OAuthInfo oAuthInfo = null;
                fido.EmailLink emailLink = null;
                ProviderData providerData = null;
                fido.PhoneInfo phoneInfo = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 8 are handled, and any other id is skipped.
                    switch ((char) header) {
                        case 1:
                            first = SafeParcelReader.createString(header, parcel);
                            break;
                        case 2:
                            second = SafeParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            // Field 3 is a byte array placed between the two leading strings and
                            // the nested objects.
                            bytes = SafeParcelReader.createByteArray(header, parcel);
                            break;
                        case 4:
                            oAuthInfo = (fido.OAuthInfo) SafeParcelReader.createParcelable(parcel, header, fido.OAuthInfo.CREATOR);
                            break;
                        case 5:
                            emailLink = (fido.EmailLink) SafeParcelReader.createParcelable(parcel, header, fido.EmailLink.CREATOR);
                            break;
                        case 6:
                            // Fields 4 to 7 are each a nested object rebuilt through its own
                            // CREATOR, and each stays null when absent.
                            providerData = (ProviderData) SafeParcelReader.createParcelable(parcel, header, ProviderData.CREATOR);
                            break;
                        case 7:
                            phoneInfo = (fido.PhoneInfo) SafeParcelReader.createParcelable(parcel, header, fido.PhoneInfo.CREATOR);
                            break;
                        case '\b':
                            third = SafeParcelReader.createString(header, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 8.
                return new fido.ProviderRequest(first, second, bytes, oAuthInfo, emailLink, providerData, phoneInfo, third);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // Field 1 has no case here, so it is skipped. Only ids 2 to 4 are read.
                    if (c == 2) {
                        text = SafeParcelReader.createString(header, parcel);
                    } else if (c == 3) {
                        bytes = SafeParcelReader.createByteArray(header, parcel);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Field 4 is a typed list of Transport values rebuilt with
                        // Transport.CREATOR.
                        transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 2 to 4.
                return new ProviderInfo(text, bytes, transports);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                Integer integer = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        text = SafeParcelReader.createString(header, parcel);
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // integer stays null when field 3 is absent, so callers can tell a missing
                        // value apart from 0.
                        integer = SafeParcelReader.readIntegerObject(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Field 1 is skipped here as well, and the constructor gets ids 2 and 3 in order.
                return new fido.UserPhoneInfo(text, integer);
            }
            // Reached for every kind other than 0 to 28, including negative ones, and always
            // builds a UserProfile.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                Double d = null;
                String first = null;
                ArrayList providerInfos = null;
                Integer integer = null;
                TimeInfo timeInfo = null;
                String second = null;
                fido.ActionCodeSettings actionCodeSettings = null;
                Long l = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 10 are handled, and id 1 and anything above 10 are skipped.
                    switch ((char) header) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(header, parcel);
                            break;
                        case 3:
                            d = SafeParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            first = SafeParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            providerInfos = SafeParcelReader.createTypedList(parcel, header, ProviderInfo.CREATOR);
                            break;
                        case 6:
                            integer = SafeParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 7:
                            timeInfo = (TimeInfo) SafeParcelReader.createParcelable(parcel, header, TimeInfo.CREATOR);
                            break;
                        case '\b':
                            second = SafeParcelReader.createString(header, parcel);
                            break;
                        case '\t':
                            actionCodeSettings = (fido.ActionCodeSettings) SafeParcelReader.createParcelable(parcel, header, fido.ActionCodeSettings.CREATOR);
                            break;
                        case '\n':
                            // Field 10 is held as a Long object, null when absent, unlike the
                            // primitive long defaults in other kinds.
                            l = SafeParcelReader.readLongObject(header, parcel);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 2 to 10.
                return new UserProfile(bytes, d, first, providerInfos, integer, timeInfo, second, actionCodeSettings, l);
            }
        }
    }

    /**
     * Returns an array of i null slots whose element type matches what createFromParcel builds for
     * the same kind, so the two switches must change together. A negative i throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new AccountList[i];
            case 1:
                return new Account2[i];
            case 2:
                return new ParcelWrapper[i];
            case 3:
                return new auth.UserProfileInfo[i];
            case 4:
                return new TokenRequest[i];
            case 5:
                return new ProviderLink[i];
            case 6:
                return new GoogleCredential[i];
            case 7:
                return new FederatedCredential[i];
            case 8:
                return new TimedCredential[i];
            case 9:
                return new SingleTokenRequest[i];
            case 10:
                return new TimedRequest[i];
            case 11:
                return new PairRequest[i];
            case 12:
                return new SharedStatementAdapter[i];
            case 13:
                return new EmptyRequest[i];
            case 14:
                return new ProviderCredential[i];
            case 15:
                return new auth.SignInResult[i];
            case 16:
                return new auth.ReauthRequest[i];
            case 17:
                return new Transport[i];
            case 18:
                return new fido.ProviderName[i];
            case 19:
                return new BooleanParcel[i];
            case 20:
                return new DefaultLambdaFactory[i];
            case 21:
                return new BoolParcel[i];
            case 22:
                return new BoolFlag[i];
            case 23:
                return new TokenInfo[i];
            case 24:
                return new ByteArrayParcel[i];
            case 25:
                return new fido.SignInRequest[i];
            case 26:
                return new fido.ProviderRequest[i];
            case 27:
                return new ProviderInfo[i];
            case 28:
                return new fido.UserPhoneInfo[i];
            default:
                // As in createFromParcel, any kind outside 0 to 28 maps to UserProfile.
                return new UserProfile[i];
        }
    }
}
