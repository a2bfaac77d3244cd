/*
 * Rebuilds about thirty different Parcelable types from an Android Parcel, using one creator class
 * whose integer kind, fixed at construction, picks the target type. Kinds 0 and 2 pass the parcel
 * to the target's own constructor, and kind 1 reads a fixed run of values with no field headers.
 * Every other kind reads a header that yields an end position, then loops over tagged fields until
 * the parcel position reaches that end. Each field header is routed by its id to a
 * ParcelFieldReader helper, and unknown ids are skipped. The loop then checks that reading stopped
 * exactly at the end. newArray uses the same kind-to-type mapping, so arrays and single objects
 * from one creator agree in element type.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import readers.ParcelFieldReader;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import credentials.CredentialQuery;
import entries.DetailEntry;
import entries.EntryCollection;
import entries.PayloadEntry;
import entries.StringListGroup;
import entries.TimedFlag;
import errors.ParcelReadException;
import parcel2.AuthorizationOutcome;
import parcel2.DataOption;
import parcel2.ExtendedOption;
import parcel2.IntResult;
import parcel2.KeyOptions;
import parcel2.KeyedRequest;
import parcel2.NamedOption;
import parcel2.OptionBundle;
import parcel2.PendingIntentResponse;
import parcel2.PendingIntentResult;
import parcel2.QueryRequest;
import parcel2.SwitchOption;
import results.IntentResult;
import results.StringListResult;
import results.VersionedStatus;
import results.VersionedWrapper;
import status.StatusRecord;
import text.IdFormatter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Parcelable creator shared by several types; {@code kind} selects which type is built.
 */
public final class ParcelCreatorDispatcher implements Parcelable.Creator {

    /**
     * Chosen once per creator instance and never changed, so every createFromParcel and newArray
     * call on that instance targets the same type. Values 0 to 28 each have their own branch. Any
     * other value, including a negative one, falls into the default branch and builds
     * KeyedRequest.
     */
    public final int kind;

    /**
     * No range check happens here. An out-of-range kind is accepted and only changes behaviour
     * later, by routing both methods to their default branches.
     */
    public ParcelCreatorDispatcher(int kind) {
        this.kind = kind;
    }


    /**
     * Reading starts at the parcel's current data position, and the parcel is left positioned
     * after the object it consumed. A parcel can therefore hold several objects back to back, or
     * objects nested inside other objects. Nested values are built by calling other CREATORs,
     * which read from the same parcel in turn.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // In every reader below the field id is the low 16 bits of each header.
        switch (kind) {
            // No header handling happens in this branch. The DisposeHandle constructor reads all
            // of its own fields, so that class alone decides how much of the parcel it consumes.
            case 0:
                return new DisposeHandle(parcel);
            case 1: {
                // Unlike the tagged kinds, this branch reads values in a fixed sequence with no
                // ids or end marker. The order is the wire layout: typed BoolFlag list, string
                // list, typed DisposeHandle array, string, then int. Reordering or inserting a
                // read would shift every later value onto the wrong bytes.
                StateSnapshot state = new StateSnapshot();
                // Starts label as null. The readString call below then supplies its actual value,
                // which can itself be null if a null string was written.
                state.label = null;
                // BoolFlag.CREATOR is used for each element. BoolFlag is also what kind 2 of this
                // creator builds.
                state.flags = parcel.createTypedArrayList(BoolFlag.CREATOR);
                state.names = parcel.createStringArrayList();
                // Elements are read with DisposeHandle.CREATOR. This gives a typed array, not a
                // list, so the field's type must stay an array for this read to compile.
                state.handles = parcel.createTypedArray(DisposeHandle.CREATOR);
                state.label = parcel.readString();
                // This int is the last value of the fixed layout. The parcel position after it is
                // where the next object, if any, begins.
                state.number = parcel.readInt();
                return state;
            }
            case 2:
                // Like kind 0, this branch hands the whole read to the target's constructor and
                // adds no bounds check of its own.
                return new BoolFlag(parcel);
            case 3: {
                // The value returned is used as the absolute data position where this object's
                // fields stop. Every read in the loop must finish at or before it. If the object
                // has no fields, the loop body never runs and all locals keep their defaults.
                int end = ParcelFieldReader.readHeader(parcel);
                ArrayList details = null;
                StringListGroup group = null;
                int first = 0;
                int third = 0;
                // Records which field ids were actually seen. This lets EntryCollection tell an
                // absent field apart from one that was sent with a default value, for example a
                // missing id 1 versus an explicit first = 0. Adding an id twice leaves one entry,
                // because it is a set.
                HashSet present = new HashSet();

                // The loop ends as soon as the position reaches or passes end, so an overrun is
                // only caught by the check after the loop. If an id repeats, the later value
                // overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // For example, a header of 65539 (0x00010003) casts to char 3 and is routed to
                    // the id-3 branch. Whatever sits in the upper 16 bits plays no part in
                    // choosing the branch.
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            first = ParcelFieldReader.readInt(header, parcel);
                            present.add(1);
                            break;
                        case 2:
                            // Each element is built by DetailEntry.CREATOR. DetailEntry is the
                            // type kind 5 of this creator produces, so one EntryCollection can
                            // contain a nested list of such entries.
                            details = ParcelFieldReader.readTypedList(parcel, header, DetailEntry.CREATOR);
                            present.add(2);
                            break;
                        case 3:
                            third = ParcelFieldReader.readInt(header, parcel);
                            present.add(3);
                            break;
                        case 4:
                            // The nested group is read by StringListGroup.CREATOR. StringListGroup
                            // is the type kind 4 of this creator builds. The cast is needed
                            // because readParcelable is used here with a plain Object result.
                            group = (StringListGroup) ParcelFieldReader.readParcelable(parcel, header, StringListGroup.CREATOR);
                            present.add(4);
                            break;
                        default:
                            // Ids with no branch are passed to skipField, which is given the
                            // header so it can advance past that field. This keeps parsing aligned
                            // when a writer sends fields this reader does not know.
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                // The loop only exits with the position at or beyond end. Equality means the
                // fields filled the declared span exactly. A larger position means some field read
                // past the object's boundary, which is reported instead of returning a
                // half-trusted object.
                if (parcel.dataPosition() != end) {
                    // The message is built by IdFormatter.format from the end position and a fixed
                    // label. The parcel is passed along with it to the exception.
                    throw new ParcelReadException(IdFormatter.format(end, "Overread allowed size end="), parcel);
                } else {
                    // Constructor argument order is present, id 1, id 2, id 3, id 4. It follows
                    // the field ids, not the order in which the locals are declared.
                    return new EntryCollection(present, first, details, third, group);
                }
            }
            case 4: {
                // Unlike kinds 3, 5 and 6, this branch keeps no set of present ids. A missing
                // string list simply stays null and a missing number stays 0, with no way for the
                // result to tell absence from those defaults.
                int end = ParcelFieldReader.readHeader(parcel);
                int number = 0;
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 2:
                            // Ids 2 through 6 each fill one string list in turn. The constructor
                            // receives them in that same order after number.
                            firstList = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        case 3:
                            secondList = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        case 4:
                            thirdList = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        case 5:
                            fourthList = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        case 6:
                            fifthList = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                // The end-position check is delegated to ParcelFieldReader.checkEnd here, instead
                // of the inline comparison and throw used by kinds 3, 5 and 6.
                ParcelFieldReader.checkEnd(end, parcel);
                return new StringListGroup(number, firstList, secondList, thirdList, fourthList, fifthList);
            }
            case 5: {
                int end = ParcelFieldReader.readHeader(parcel);
                // Plays the same role as the set in kind 3: each recognised id is added so
                // DetailEntry can know which of ids 1 to 5 were really sent.
                HashSet present = new HashSet();
                int number = 0;
                PayloadEntry payload = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            number = ParcelFieldReader.readInt(header, parcel);
                            present.add(1);
                            break;
                        case 2:
                            // The nested payload is read by PayloadEntry.CREATOR. PayloadEntry is
                            // what kind 6 of this creator builds, so a DetailEntry can carry one
                            // inside it.
                            payload = (PayloadEntry) ParcelFieldReader.readParcelable(parcel, header, PayloadEntry.CREATOR);
                            present.add(2);
                            break;
                        case 3:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            present.add(3);
                            break;
                        case 4:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            present.add(4);
                            break;
                        case 5:
                            thirdText = ParcelFieldReader.readString(header, parcel);
                            present.add(5);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                // This is the same exact-end rule as kind 3. Stopping short is impossible after
                // the loop, so any mismatch here means a field read went past end.
                if (parcel.dataPosition() != end) {
                    throw new ParcelReadException(IdFormatter.format(end, "Overread allowed size end="), parcel);
                } else {
                    // The present set comes first, followed by the values for ids 1 through 5 in
                    // id order.
                    return new DetailEntry(present, number, payload, firstText, secondText, thirdText);
                }
            }
            case 6: {
                // This branch also tracks presence, here for six ids. It mixes scalar reads, a
                // byte array, a platform PendingIntent and a nested TimedFlag.
                int end = ParcelFieldReader.readHeader(parcel);
                HashSet present = new HashSet();
                int number = 0;
                String text = null;
                int code = 0;
                byte[] data = null;
                PendingIntent intent = null;
                TimedFlag flag = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = ParcelFieldReader.readInt(header, parcel);
                            present.add(1);
                            break;
                        case 2:
                            text = ParcelFieldReader.readString(header, parcel);
                            present.add(2);
                            break;
                        case 3:
                            code = ParcelFieldReader.readInt(header, parcel);
                            present.add(3);
                            break;
                        case 4:
                            // Fills the byte array for id 4. If the field is absent, data stays
                            // null rather than becoming an empty array.
                            data = ParcelFieldReader.readByteArray(header, parcel);
                            present.add(4);
                            break;
                        case 5:
                            // Uses the platform's PendingIntent.CREATOR to rebuild the intent from
                            // the same parcel.
                            intent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            present.add(5);
                            break;
                        case 6:
                            // The nested value is built by TimedFlag.CREATOR. TimedFlag is the
                            // type kind 7 of this creator produces.
                            flag = (TimedFlag) ParcelFieldReader.readParcelable(parcel, header, TimedFlag.CREATOR);
                            present.add(6);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                if (parcel.dataPosition() != end) {
                    throw new ParcelReadException(IdFormatter.format(end, "Overread allowed size end="), parcel);
                } else {
                    return new PayloadEntry(present, number, text, code, data, intent, flag);
                }
            }
            case 7: {
                // No presence set is kept, so a missing field is indistinguishable from false or
                // 0. The long is read with readLong, so it occupies a wider slot than the int
                // fields.
                int end = ParcelFieldReader.readHeader(parcel);
                int number = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                long longValue = 0L;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            number = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 2:
                            firstFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            longValue = ParcelFieldReader.readLong(header, parcel);
                            break;
                        case 4:
                            secondFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                // Arguments follow ids 1, 2, 3, 4. The second boolean is id 4, so it comes after
                // the long even though both booleans are declared together.
                return new TimedFlag(number, firstFlag, longValue, secondFlag);
            }
            case 8: {
                // Recognised ids are 1 to 6, 9 and 10. Ids 7 and 8, along with any others, fall
                // through to skipField and are ignored without error.
                int end = ParcelFieldReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                Uri uri = null;
                ArrayList tokens = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 2:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            // Uses the platform's Uri.CREATOR. The field stays null if id 3 is not
                            // present.
                            uri = (Uri) ParcelFieldReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            // Each element is rebuilt by IdToken.CREATOR. IdToken is what kind 12
                            // of this creator builds.
                            tokens = ParcelFieldReader.readTypedList(parcel, header, IdToken.CREATOR);
                            break;
                        case 5:
                            thirdText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 6:
                            fourthText = ParcelFieldReader.readString(header, parcel);
                            break;
                        // Id 9 fills fifthText and id 10 fills sixthText. The ids skip from 6 to
                        // 9, so these locals are not numbered by id.
                        case 9:
                            fifthText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 10:
                            sixthText = ParcelFieldReader.readString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                // All eight values are passed in the order their ids appear in the switch above.
                return new Credential(firstText, secondText, uri, tokens, thirdText, fourthText, fifthText, sixthText);
            }
            case 9: {
                // Besides ids 1 to 4, the high id 1000 carries a version number. If id 1000 is
                // absent, version stays 0.
                int end = ParcelFieldReader.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int number = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            firstFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            secondFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            thirdFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            number = ParcelFieldReader.readInt(header, parcel);
                            break;
                        // Id 1000 is 0x03E8, which fits in the low 16 bits that select the branch.
                        // A header of 0x000403E8, for example, still lands here.
                        case 1000:
                            version = ParcelFieldReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new CredentialPickerConfig(version, firstFlag, secondFlag, thirdFlag, number);
            }
            case 10: {
                // Ids 1 to 8 plus 1000 are recognised. The two nested pickers for ids 3 and 4 are
                // each parsed by CredentialPickerConfig.CREATOR, which kind 9 of this creator
                // mirrors.
                int end = ParcelFieldReader.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                String[] names = null;
                CredentialPickerConfig firstConfig = null;
                CredentialPickerConfig secondConfig = null;
                String firstText = null;
                String secondText = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            firstFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            names = ParcelFieldReader.readStringArray(header, parcel);
                            break;
                        case 3:
                            firstConfig = (CredentialPickerConfig) ParcelFieldReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 4:
                            secondConfig = (CredentialPickerConfig) ParcelFieldReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 5:
                            secondFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 7:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 8:
                            thirdFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 1000:
                            version = ParcelFieldReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                // The argument order is version, then ids 1 through 7. The id-8 boolean,
                // thirdFlag, comes last. Moving an argument would silently hand a value to the
                // wrong parameter.
                return new CredentialQuery(version, firstFlag, names, firstConfig, secondConfig, secondFlag, firstText, secondText, thirdFlag);
            }
            case 11: {
                // Field ids here have different meanings from kind 10. Id 1 is a nested picker
                // config, ids 2, 3 and 5 are booleans, id 4 is a string array, and ids 6 and 7 are
                // strings.
                int end = ParcelFieldReader.readHeader(parcel);
                CredentialPickerConfig config = null;
                String[] names = null;
                String firstText = null;
                String secondText = null;
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            config = (CredentialPickerConfig) ParcelFieldReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            secondFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            names = ParcelFieldReader.readStringArray(header, parcel);
                            break;
                        case 5:
                            thirdFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 7:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 1000:
                            version = ParcelFieldReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                // Version from id 1000 is passed first, and the id-1 config second. After that
                // come the booleans from ids 2 and 3, the names from id 4, the id-5 boolean and
                // the two strings.
                return new HintRequest(version, config, firstFlag, secondFlag, names, thirdFlag, firstText, secondText);
            }
            case 12: {
                // This is the smallest string-only layout: two optional strings. Either one stays
                // null when its id is absent.
                int end = ParcelFieldReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 2:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new IdToken(firstText, secondText);
            }
            case 13: {
                // The locals are declared in reverse order, but id 1 fills first and id 2 fills
                // second. The constructor then receives first, second and intent in id order.
                int end = ParcelFieldReader.readHeader(parcel);
                Intent intent = null;
                int second = 0;
                int first = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            first = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 2:
                            second = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 3:
                            // Uses the platform's Intent.CREATOR. A missing id 3 leaves the intent
                            // null.
                            intent = (Intent) ParcelFieldReader.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new IntentResult(first, second, intent);
            }
            case 14: {
                // Pairs a string list (id 1) with a single string (id 2). Both default to null.
                int end = ParcelFieldReader.readHeader(parcel);
                ArrayList list = null;
                String text = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            list = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        case 2:
                            text = ParcelFieldReader.readString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new StringListResult(list, text);
            }
            case 15: {
                // Id 1 is an int version and id 2 is a nested value read with its own CREATOR. If
                // id 2 is absent, the wrapper is built with null.
                int end = ParcelFieldReader.readHeader(parcel);
                com.google.android.gms.common.internal.y_2 wrapped = null;
                int version = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            version = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 2:
                            wrapped = (com.google.android.gms.common.internal.y_2) ParcelFieldReader.readParcelable(parcel, header, com.google.android.gms.common.internal.y_2.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new VersionedWrapper(version, wrapped);
            }
            case 16: {
                // Id 1 is the version. Id 2 is a nested StatusRecord and id 3 another nested
                // value, each read with its own CREATOR and each left null when absent.
                int end = ParcelFieldReader.readHeader(parcel);
                int version = 0;
                StatusRecord record = null;
                com.google.android.gms.common.internal.z_2 info = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            version = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 2:
                            record = (StatusRecord) ParcelFieldReader.readParcelable(parcel, header, StatusRecord.CREATOR);
                            break;
                        case 3:
                            info = (com.google.android.gms.common.internal.z_2) ParcelFieldReader.readParcelable(parcel, header, com.google.android.gms.common.internal.z_2.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new VersionedStatus(version, record, info);
            }
            case 17: {
                // Id 1 is a typed list built by Scope.CREATOR, id 5 is a platform Account, and the
                // remaining ids are strings and booleans.
                int end = ParcelFieldReader.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                ArrayList scopes = null;
                String firstText = null;
                Account account = null;
                String secondText = null;
                String thirdText = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            scopes = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            firstFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            secondFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            account = (Account) ParcelFieldReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 7:
                            thirdText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 8:
                            thirdFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                // The constructor order matches ids 1 through 8, with the scope list first and the
                // id-8 boolean last. This is not the order in which the locals are declared.
                return new AuthorizationRequest(scopes, firstText, firstFlag, secondFlag, account, secondText, thirdText, thirdFlag);
            }
            case 18: {
                // Three strings (ids 1 to 3), a string list (id 4), a GoogleSignInAccount (id 5)
                // and a PendingIntent (id 6). Each stays null if its id is missing.
                int end = ParcelFieldReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                ArrayList list = null;
                GoogleSignInAccount account = null;
                PendingIntent intent = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 2:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            thirdText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 4:
                            list = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        case 5:
                            account = (GoogleSignInAccount) ParcelFieldReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            intent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new AuthorizationOutcome(firstText, secondText, thirdText, list, account, intent);
            }
            case 19: {
                // Four of the nested values have types that kinds 23 to 26 of this creator also
                // build. Id 1 is SwitchOption (kind 26), id 2 ExtendedOption (kind 23), id 6
                // DataOption (kind 25) and id 7 NamedOption (kind 24).
                int end = ParcelFieldReader.readHeader(parcel);
                SwitchOption switchOption = null;
                ExtendedOption extendedOption = null;
                String text = null;
                boolean flag = false;
                DataOption dataOption = null;
                NamedOption namedOption = null;
                int number = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            switchOption = (SwitchOption) ParcelFieldReader.readParcelable(parcel, header, SwitchOption.CREATOR);
                            break;
                        case 2:
                            extendedOption = (ExtendedOption) ParcelFieldReader.readParcelable(parcel, header, ExtendedOption.CREATOR);
                            break;
                        case 3:
                            text = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 4:
                            flag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            number = ParcelFieldReader.readInt(header, parcel);
                            break;
                        case 6:
                            dataOption = (DataOption) ParcelFieldReader.readParcelable(parcel, header, DataOption.CREATOR);
                            break;
                        case 7:
                            namedOption = (NamedOption) ParcelFieldReader.readParcelable(parcel, header, NamedOption.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                // Number comes from id 5 yet is passed after flag (id 4) and before dataOption (id
                // 6). The arguments follow id order, not the order in which the locals are
                // declared.
                return new OptionBundle(switchOption, extendedOption, text, flag, number, dataOption, namedOption);
            }
            case 20: {
                // A single optional PendingIntent under id 1. Any other id is skipped, so an
                // object with only unknown fields yields a result holding null.
                int end = ParcelFieldReader.readHeader(parcel);
                PendingIntent intent = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            intent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new PendingIntentResult(intent);
            }
            case 21: {
                // A single int under id 1, defaulting to 0 when absent or when the object is
                // empty.
                int end = ParcelFieldReader.readHeader(parcel);
                int number = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            number = ParcelFieldReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new IntResult(number);
            }
            case 22: {
                // Ids 1 to 4 are strings, id 5 a boolean and id 6 an int. Arguments are passed in
                // that same order.
                int end = ParcelFieldReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                boolean flag = false;
                int number = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 2:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            thirdText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 4:
                            fourthText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 5:
                            flag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            number = ParcelFieldReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new QueryRequest(firstText, secondText, thirdText, fourthText, flag, number);
            }
            case 23: {
                // Booleans sit at ids 1, 4 and 7 and strings at ids 2, 3 and 5, with a string list
                // at id 6. The constructor takes them strictly in id order.
                int end = ParcelFieldReader.readHeader(parcel);
                boolean firstFlag = false;
                String firstText = null;
                String secondText = null;
                boolean secondFlag = false;
                String thirdText = null;
                ArrayList list = null;
                boolean thirdFlag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 4:
                            secondFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            thirdText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 6:
                            list = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        case 7:
                            thirdFlag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new ExtendedOption(firstFlag, firstText, secondText, secondFlag, thirdText, list, thirdFlag);
            }
            case 24: {
                // Id 1 is a boolean and id 2 a string. This layout matches the NamedOption nested
                // at id 7 of kind 19.
                int end = ParcelFieldReader.readHeader(parcel);
                boolean flag = false;
                String text = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            flag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            text = ParcelFieldReader.readString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new NamedOption(flag, text);
            }
            case 25: {
                // Id 1 is a boolean, id 2 a byte array and id 3 a string. The byte array stays
                // null, not empty, when id 2 is missing.
                int end = ParcelFieldReader.readHeader(parcel);
                boolean flag = false;
                byte[] data = null;
                String text = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            flag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            data = ParcelFieldReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            text = ParcelFieldReader.readString(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new DataOption(flag, data, text);
            }
            case 26: {
                // A lone boolean at id 1. An empty object yields a SwitchOption built with false.
                int end = ParcelFieldReader.readHeader(parcel);
                boolean flag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            flag = ParcelFieldReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new SwitchOption(flag);
            }
            case 27: {
                // The int is declared first but sent as id 6. The PendingIntent is id 1, and ids
                // 2, 3 and 5 are strings with a string list at id 4.
                int end = ParcelFieldReader.readHeader(parcel);
                int number = 0;
                PendingIntent intent = null;
                ArrayList list = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            firstText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            secondText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 4:
                            list = ParcelFieldReader.readStringList(header, parcel);
                            break;
                        case 5:
                            thirdText = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 6:
                            number = ParcelFieldReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                // Arguments run in id order: intent (1), firstText (2), secondText (3), list (4),
                // thirdText (5), number (6).
                return new SaveAccountLinkingTokenRequest(intent, firstText, secondText, list, thirdText, number);
            }
            case 28: {
                // Has the same single-PendingIntent layout as kind 20 but builds a different type.
                // Which one is built depends only on the creator's kind.
                int end = ParcelFieldReader.readHeader(parcel);
                PendingIntent intent = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            intent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                return new PendingIntentResponse(intent);
            }
            default: {
                // Reached for every kind outside 0 to 28. Id 1 is a nested KeyOptions, id 2 a
                // string and id 3 an int.
                int end = ParcelFieldReader.readHeader(parcel);
                KeyOptions options = null;
                String text = null;
                int number = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            options = (KeyOptions) ParcelFieldReader.readParcelable(parcel, header, KeyOptions.CREATOR);
                            break;
                        case 2:
                            text = ParcelFieldReader.readString(header, parcel);
                            break;
                        case 3:
                            number = ParcelFieldReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipField(header, parcel);
                    }
                }

                ParcelFieldReader.checkEnd(end, parcel);
                // The result is built even when no fields were present, provided checkEnd accepts
                // the final position.
                return new KeyedRequest(options, text, number);
            }


        }
    }


    /**
     * Returns an array whose element type is the one createFromParcel builds for the same kind.
     * Every element starts as null. A negative size makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // This mapping must stay in step with createFromParcel. If a kind were moved in one switch
        // but not the other, the creator would build objects of one type but arrays of another.
        switch (kind) {
            case 0:
                return new DisposeHandle[size];
            case 1:
                return new StateSnapshot[size];
            case 2:
                return new BoolFlag[size];
            case 3:
                return new EntryCollection[size];
            case 4:
                return new StringListGroup[size];
            case 5:
                return new DetailEntry[size];
            case 6:
                return new PayloadEntry[size];
            case 7:
                return new TimedFlag[size];
            case 8:
                return new Credential[size];
            case 9:
                return new CredentialPickerConfig[size];
            case 10:
                return new CredentialQuery[size];
            case 11:
                return new HintRequest[size];
            case 12:
                return new IdToken[size];
            case 13:
                return new IntentResult[size];
            case 14:
                return new StringListResult[size];
            case 15:
                return new VersionedWrapper[size];
            case 16:
                return new VersionedStatus[size];
            case 17:
                return new AuthorizationRequest[size];
            case 18:
                return new AuthorizationOutcome[size];
            case 19:
                return new OptionBundle[size];
            case 20:
                return new PendingIntentResult[size];
            case 21:
                return new IntResult[size];
            case 22:
                return new QueryRequest[size];
            case 23:
                return new ExtendedOption[size];
            case 24:
                return new NamedOption[size];
            case 25:
                return new DataOption[size];
            case 26:
                return new SwitchOption[size];
            case 27:
                return new SaveAccountLinkingTokenRequest[size];
            case 28:
                return new PendingIntentResponse[size];
            // Like the default of createFromParcel, any kind outside 0 to 28 maps to KeyedRequest.
            default:
                return new KeyedRequest[size];
        }
    }


}
