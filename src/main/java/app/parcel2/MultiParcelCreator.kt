/*
 * Turns a Parcel back into one of many object kinds, picking the kind by the Int type given to the
 * creator, and hands out arrays whose element class follows the same numbering. Most branches of
 * createFromParcel share one path: take an end offset from f0_2.P, read Int headers while the
 * parcel position is below it, route each header by its low 16 bits to an f0_2 call chosen per
 * field or to f0_2.O, call f0_2.u with the same end, then pass the gathered values to a
 * constructor. Types 15, 16 and 25 hand the parcel straight to a constructor, and type 24 reads a
 * name and a counted string map with no headers. The only state is the immutable type: each number
 * from 0 to 28 has its own branch in both methods, and every other number falls to Envelope. The
 * companion writes a j_2 whose field numbers line up with branch 12.
 */
package app.parcel2

import android.accounts.Account
import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import cb.f0_2
import client.AuthInfo
import client.ClientInfo
import client.ClientSettings
import client.FeatureInfo
import client.ResultInfo
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.i_2
import com.google.android.gms.common.internal.j_2
import com.google.android.gms.common.internal.m0_2
import com.google.android.gms.common.internal.q_2
import com.google.android.gms.common.internal.s_2
import com.google.android.gms.common.internal.t_2
import com.google.android.gms.common.internal.y_2
import com.google.android.gms.common.internal.z_2
import envelope.Envelope
import envelope.Payload
import item.ItemHolder
import item.ItemInfo
import item.ItemList
import message.MessageData
import message.MessageFull
import payload.ParcelPayloadA
import payload.ParcelPayloadE
import record.Record
import response.ResponseInfo
import signin.SignInRequest
import util.CompareUtils

// One creator shared by many parcelable types; [type] selects which one is read or allocated.
@Suppress("UNCHECKED_CAST")
class MultiParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {

    /**
     * The whole when expression yields one object, which is cast to T once at the end. Every
     * branch reads from the parcel's current position and moves that shared position forward, so
     * the caller must place the parcel at the start of the object before calling.
     */
    override fun createFromParcel(parcel: Parcel): T {
        // data is the same Parcel object, not a copy, so each read below advances the position the
        // caller will see afterwards.
        val data = parcel
        // type is a val fixed at construction, so one creator instance always builds the same kind
        // of object. Numbers 0 to 28 each have a branch, and every other Int, negatives included,
        // lands in the final else.
        return when (type) {
            0 -> {
                // end is taken before any field is read, while the position is still at the
                // object's start. The loop compares the parcel position against it, so this call
                // must come first.
                val end = f0_2.P(data)
                // A field that never appears keeps its default, here null, so PasswordInfo can
                // receive a null PendingIntent.
                var piField: PendingIntent? = null
                // The loop stops once the position reaches or passes end. If end is at or before
                // the current position, no field is read and every default is passed on unchanged.
                while (data.dataPosition() < end) {
                    // Each field starts with an Int header. The whole code goes to the reader
                    // call, but only its low 16 bits choose the branch.
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> piField = f0_2.n(
                            data, code, PendingIntent.CREATOR
                        ) as PendingIntent?
                        else -> f0_2.O(code, data)
                    }
                }
                // Called with the same end once the loop ends and before the object is built.
                // Every header-based branch below keeps this P, loop, u order.
                f0_2.u(end, data)
                // If field 1 appears more than once, the last value read wins, as with every field
                // in these loops.
                PasswordInfo(piField)
            }
            1 -> {
                val end = f0_2.P(data)
                var id1: String? = null
                var id2: String? = null
                var id3: String? = null
                var id4: String? = null
                var uri: Uri? = null
                var name1: String? = null
                var name2: String? = null
                var name3: String? = null
                var request: SignInRequest? = null
                // Fields 1 to 4 and 6 to 8 go through f0_2.o, field 5 is read with Uri.CREATOR and
                // field 9 with SignInRequest.CREATOR. The constructor receives them in
                // field-number order.
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> id1 = f0_2.o(code, data)
                        '\u0002' -> id2 = f0_2.o(code, data)
                        '\u0003' -> id3 = f0_2.o(code, data)
                        '\u0004' -> id4 = f0_2.o(code, data)
                        '\u0005' -> uri = f0_2.n(
                            data, code, Uri.CREATOR
                        ) as Uri?
                        '\u0006' -> name1 = f0_2.o(code, data)
                        '\u0007' -> name2 = f0_2.o(code, data)
                        '\b' -> name3 = f0_2.o(code, data)
                        '\t' -> request = f0_2.n(
                            data, code, SignInRequest.CREATOR
                        ) as SignInRequest?
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                TodoRouteKey(id1, id2, id3, id4, uri, name1, name2, name3, request)
            }
            2 -> {
                val end = f0_2.P(data)
                var string1: String? = null
                var string2: String? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> string1 = f0_2.o(code, data)
                        '\u0002' -> string2 = f0_2.o(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                TodoSortKind(string1, string2)
            }
            // integer1 starts at 0, so a parcel without field 1 gives Scope a first argument of 0.
            3 -> {
                val end = f0_2.P(data)
                var integer1 = 0
                var string1: String? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> string1 = f0_2.o(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                Scope(integer1, string1)
            }
            4 -> {
                // piField holds field 3 and is passed third to Status, after the int from field 1
                // and the string from field 2. resultInfo from field 4 comes last.
                var piField: PendingIntent? = null
                val end = f0_2.P(data)
                var integer1 = 0
                var string1: String? = null
                var resultInfo: ResultInfo? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> string1 = f0_2.o(code, data)
                        '\u0003' -> piField = f0_2.n(
                            data, code, PendingIntent.CREATOR
                        ) as PendingIntent?
                        '\u0004' -> resultInfo = f0_2.n(
                            data, code, ResultInfo.CREATOR
                        ) as ResultInfo?
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                Status(integer1, string1, piField, resultInfo)
            }
            5 -> {
                val end = f0_2.P(data)
                var integer1 = 0
                // Field 2 goes through f0_2.s with q_2.CREATOR. The list stays null when that
                // field is absent.
                var list: ArrayList<q_2>? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> list = f0_2.s(
                            data, code, q_2.CREATOR
                        )
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                t_2(integer1, list)
            }
            6 -> {
                // integer5 starts at -1 rather than 0, so a q_2 read without field 9 gets -1 as
                // its last argument, while the other numbers default to 0.
                var integer5 = -1
                val end = f0_2.P(data)
                var integer2 = 0
                var integer3 = 0
                var integer4 = 0
                var long1 = 0L
                var long2 = 0L
                var string1: String? = null
                var string2: String? = null
                var integer1 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer2 = f0_2.H(code, data)
                        '\u0002' -> integer3 = f0_2.H(code, data)
                        '\u0003' -> integer4 = f0_2.H(code, data)
                        '\u0004' -> long1 = f0_2.J(code, data)
                        '\u0005' -> long2 = f0_2.J(code, data)
                        '\u0006' -> string1 = f0_2.o(code, data)
                        '\u0007' -> string2 = f0_2.o(code, data)
                        '\b' -> integer1 = f0_2.H(code, data)
                        '\t' -> integer5 = f0_2.H(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // Arguments follow field order 1 to 9, with field 8 (integer1) and field 9
                // (integer5) last. The local names do not follow that order.
                q_2(
                    integer2, integer3, integer4, long1, long2,
                    string1, string2, integer1, integer5
                )
            }
            7 -> {
                // y_2 receives field 1, the Account from field 2, field 3, then the
                // GoogleSignInAccount from field 4. Either object stays null when its field is
                // missing.
                var signInAccount: GoogleSignInAccount? = null
                val end = f0_2.P(data)
                var account: Account? = null
                var integer1 = 0
                var integer2 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> account = f0_2.n(
                            data, code, Account.CREATOR
                        ) as Account?
                        '\u0003' -> integer2 = f0_2.H(code, data)
                        '\u0004' -> signInAccount = f0_2.n(
                            data, code, GoogleSignInAccount.CREATOR
                        ) as GoogleSignInAccount?
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                y_2(integer1, account, integer2, signInAccount)
            }
            8 -> {
                var resultInfo: ResultInfo? = null
                var boolean1 = false
                var boolean2 = false
                val end = f0_2.P(data)
                var integer1 = 0
                var binder: IBinder? = null
                // Field 2 is taken by f0_2.G into binder, and fields 4 and 5 by f0_2.D. z_2
                // receives fields 1 to 5 in order.
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> binder = f0_2.G(code, data)
                        '\u0003' -> resultInfo = f0_2.n(
                            data, code, ResultInfo.CREATOR
                        ) as ResultInfo?
                        '\u0004' -> boolean1 = f0_2.D(code, data)
                        '\u0005' -> boolean2 = f0_2.D(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                z_2(integer1, binder, resultInfo, boolean1, boolean2)
            }
            9 -> {
                val end = f0_2.P(data)
                var integer1 = 0
                var boolean1 = false
                var boolean2 = false
                var integer2 = 0
                var integer3 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    // Every field here is a plain value, and s_2 receives fields 1 to 5 in order,
                    // with both booleans false and the ints 0 when their fields are absent.
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> boolean1 = f0_2.D(code, data)
                        '\u0003' -> boolean2 = f0_2.D(code, data)
                        '\u0004' -> integer2 = f0_2.H(code, data)
                        '\u0005' -> integer3 = f0_2.H(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                s_2(integer1, boolean1, boolean2, integer2, integer3)
            }
            10 -> {
                val end = f0_2.P(data)
                var bundle: Bundle? = null
                var array3: Array<FeatureInfo>? = null
                var integer1 = 0
                var info: i_2? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> bundle = f0_2.k(code, data)
                        '\u0002' -> array3 = f0_2.r(
                            data, code, FeatureInfo.CREATOR
                        ) as Array<FeatureInfo>?
                        '\u0003' -> integer1 = f0_2.H(code, data)
                        '\u0004' -> info = f0_2.n(
                            data, code, i_2.CREATOR
                        ) as i_2?
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // m0_2 is built empty and then filled through its fields a to d, in field order 1
                // to 4, instead of through constructor arguments.
                val result = m0_2()
                result.a = bundle
                result.b = array3
                result.c = integer1
                result.d = info
                result
            }
            11 -> {
                val end = f0_2.P(data)
                var details: s_2? = null
                var boolean1 = false
                var array2: IntArray? = null
                var boolean2 = false
                var array3: IntArray? = null
                var integer1 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    // Field 1 nests an s_2 read with s_2.CREATOR, and fields 4 and 6 both go
                    // through f0_2.m into separate IntArrays.
                    when (code.toChar()) {
                        '\u0001' -> details = f0_2.n(
                            data, code, s_2.CREATOR
                        ) as s_2?
                        '\u0002' -> boolean1 = f0_2.D(code, data)
                        '\u0003' -> boolean2 = f0_2.D(code, data)
                        '\u0004' -> array2 = f0_2.m(code, data)
                        '\u0005' -> integer1 = f0_2.H(code, data)
                        '\u0006' -> array3 = f0_2.m(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // Arguments follow field order 1 to 6. integer1 is field 5, and array3 is field 6.
                i_2(details, boolean1, boolean2, array2, integer1, array3)
            }
            12 -> {
                var string1: String? = null
                val end = f0_2.P(data)
                var binder: IBinder? = null
                // array6 and array1 start from j_2.p, and array5 starts from j_2.o. Missing fields
                // 10, 11 and 6 therefore pass those values instead of null.
                var array6: Array<FeatureInfo>? = j_2.p
                var array1: Array<FeatureInfo>? = j_2.p
                var string2: String? = null
                var integer2 = 0
                var integer3 = 0
                var array5: Array<Scope>? = j_2.o
                // bundle starts as a new empty Bundle, so a missing field 7 gives j_2 an empty
                // Bundle rather than null. A field 7 that is present replaces it with whatever
                // f0_2.k returns.
                var bundle: Bundle? = Bundle()
                var account: Account? = null
                var integer5 = 0
                var boolean1 = false
                var integer4 = 0
                var boolean2 = false
                // Field 9 has no branch and goes to f0_2.O like any unknown number.
                // writeServiceRequest below never writes a field 9.
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer2 = f0_2.H(code, data)
                        '\u0002' -> integer3 = f0_2.H(code, data)
                        '\u0003' -> integer4 = f0_2.H(code, data)
                        '\u0004' -> string1 = f0_2.o(code, data)
                        '\u0005' -> binder = f0_2.G(code, data)
                        '\u0006' -> array5 = f0_2.r(
                            data, code, Scope.CREATOR
                        ) as Array<Scope>?
                        '\u0007' -> bundle = f0_2.k(code, data)
                        '\b' -> account = f0_2.n(
                            data, code, Account.CREATOR
                        ) as Account?
                        '\n' -> array6 = f0_2.r(
                            data, code, FeatureInfo.CREATOR
                        ) as Array<FeatureInfo>?
                        '\u000b' -> array1 = f0_2.r(
                            data, code, FeatureInfo.CREATOR
                        ) as Array<FeatureInfo>?
                        '\u000c' -> boolean2 = f0_2.D(code, data)
                        '\r' -> integer5 = f0_2.H(code, data)
                        '\u000e' -> boolean1 = f0_2.D(code, data)
                        '\u000f' -> string2 = f0_2.o(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // Constructor order is field order: 1 to 8, then 10, 11, 12 (boolean2), 13
                // (integer5), 14 (boolean1) and 15 (string2).
                j_2(
                    integer2, integer3, integer4, string1, binder,
                    array5, bundle, account, array6, array1,
                    boolean2, integer5, boolean1, string2
                )
            }
            13 -> {
                val end = f0_2.P(data)
                var long1 = 0L
                var bundle: Bundle? = null
                var array: ByteArray? = null
                var string1: String? = null
                var integer2 = 0
                var integer1 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> string1 = f0_2.o(code, data)
                        '\u0002' -> integer2 = f0_2.H(code, data)
                        '\u0003' -> long1 = f0_2.J(code, data)
                        '\u0004' -> array = f0_2.l(code, data)
                        '\u0005' -> bundle = f0_2.k(code, data)
                        '\u03e8' -> integer1 = f0_2.H(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                MessageData(integer1, string1, integer2, long1, array, bundle)
            }
            14 -> {
                val end = f0_2.P(data)
                var array1: ByteArray? = null
                var integer1 = 0
                var bundle: Bundle? = null
                var intent: PendingIntent? = null
                var integer2 = 0
                var integer3 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer2 = f0_2.H(code, data)
                        '\u0002' -> intent = f0_2.n(
                            data, code, PendingIntent.CREATOR
                        ) as PendingIntent?
                        '\u0003' -> integer3 = f0_2.H(code, data)
                        '\u0004' -> bundle = f0_2.k(code, data)
                        '\u0005' -> array1 = f0_2.l(code, data)
                        '\u03e8' -> integer1 = f0_2.H(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                MessageFull(integer1, integer2, intent, integer3, bundle, array1)
            }
            // Types 15 and 16 give the parcel straight to their constructors, which read from the
            // current position. No end offset is taken in this method for them.
            15 -> ParcelPayloadA(data)
            16 -> ParcelPayloadE(data)
            17 -> {
                val end = f0_2.P(data)
                var bundle: Bundle? = null
                var integer1 = 0
                var integer2 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> integer2 = f0_2.H(code, data)
                        '\u0003' -> bundle = f0_2.k(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // ResponseInfo receives fields 1, 2 and 3 in order, with a null Bundle when field
                // 3 is absent.
                ResponseInfo(integer1, integer2, bundle)
            }
            18 -> {
                var string1: String? = null
                val end = f0_2.P(data)
                var options: GoogleSignInOptions? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    // Only fields 2 and 5 have branches, so 1, 3, 4 and any others go to f0_2.O
                    // and are not passed on.
                    when (code.toChar()) {
                        '\u0002' -> string1 = f0_2.o(code, data)
                        '\u0005' -> options = f0_2.n(
                            data, code, GoogleSignInOptions.CREATOR
                        ) as GoogleSignInOptions?
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                SignInConfiguration(string1, options)
            }
            19 -> {
                var string1: String? = null
                val end = f0_2.P(data)
                var integer1 = 0
                var integer2 = 0
                var intent: PendingIntent? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    // Field 1 lands in integer2 and field 2 in integer1. ResultInfo receives
                    // integer2 first, so the constructor still gets field 1 before field 2.
                    when (code.toChar()) {
                        '\u0001' -> integer2 = f0_2.H(code, data)
                        '\u0002' -> integer1 = f0_2.H(code, data)
                        '\u0003' -> intent = f0_2.n(
                            data, code, PendingIntent.CREATOR
                        ) as PendingIntent?
                        '\u0004' -> string1 = f0_2.o(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                ResultInfo(integer2, integer1, intent, string1)
            }
            20 -> {
                val end = f0_2.P(data)
                var string1: String? = null
                // long1 starts at -1, so a FeatureInfo read without field 3 gets -1. FeatureInfo
                // receives the string (field 1), the long (field 3), then the int (field 2).
                var long1 = -1L
                var integer1 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> string1 = f0_2.o(code, data)
                        '\u0002' -> integer1 = f0_2.H(code, data)
                        '\u0003' -> long1 = f0_2.J(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                FeatureInfo(string1, long1, integer1)
            }
            21 -> {
                var boolean1 = false
                val end = f0_2.P(data)
                var boolean2 = false
                var boolean3 = false
                var boolean4 = false
                var string1: String? = null
                var binder: IBinder? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> string1 = f0_2.o(code, data)
                        '\u0002' -> boolean2 = f0_2.D(code, data)
                        '\u0003' -> boolean3 = f0_2.D(code, data)
                        '\u0004' -> binder = f0_2.G(code, data)
                        '\u0005' -> boolean1 = f0_2.D(code, data)
                        '\u0006' -> boolean4 = f0_2.D(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // ClientInfo receives the string, field 2, field 3, the binder (field 4), field 5
                // (boolean1) and field 6 (boolean4), which is field order. Unread booleans stay
                // false.
                ClientInfo(string1, boolean2, boolean3, binder, boolean1, boolean4)
            }
            22 -> {
                val end = f0_2.P(data)
                var boolean2 = false
                var integer1 = 0
                var string1: String? = null
                var integer2: Int
                integer2 = 0
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> boolean2 = f0_2.D(code, data)
                        '\u0002' -> string1 = f0_2.o(code, data)
                        '\u0003' -> integer2 = f0_2.H(code, data)
                        '\u0004' -> integer1 = f0_2.H(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // Field 1 (boolean2) is read first but passed last. ClientSettings gets field 2,
                // field 3 (integer2), field 4 (integer1), then field 1.
                ClientSettings(string1, integer2, integer1, boolean2)
            }
            23 -> {
                var boolean1 = false
                val end = f0_2.P(data)
                var string1: String? = null
                var binder: IBinder? = null
                var boolean2 = false
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> string1 = f0_2.o(code, data)
                        '\u0002' -> binder = f0_2.G(code, data)
                        '\u0003' -> boolean1 = f0_2.D(code, data)
                        '\u0004' -> boolean2 = f0_2.D(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // AuthInfo receives fields 1 to 4 in order, with a null binder and false flags
                // when those fields are absent.
                AuthInfo(string1, binder, boolean1, boolean2)
            }
            24 -> {
                // Record uses no field headers, only a fixed sequence of name, count and pairs.
                // The !! throws NullPointerException if the name read is null, which ends the
                // whole read.
                val name = data.readString()!!
                // size comes straight from the parcel. Zero yields an empty map, and a negative
                // value makes the LinkedHashMap constructor throw IllegalArgumentException before
                // any pair is read.
                val size = data.readInt()
                val props = LinkedHashMap<String, String>(size)
                // Each entry is a key string followed by its value string, and a null in either
                // throws at !!. A repeated key keeps its first position and takes the later value,
                // so size 2 with (a,1) then (a,2) yields one entry, a=2.
                repeat(size) {
                    val key = data.readString()!!
                    val value = data.readString()!!
                    props[key] = value
                }
                Record(name, props)
            }
            // ParcelImpl is built from the parcel at its current position, with no end offset
            // taken here.
            25 -> ParcelImpl(data)
            26 -> {
                val end = f0_2.P(data)
                var integer1 = 0
                var itemList: ItemList? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> itemList = f0_2.n(
                            data, code, ItemList.CREATOR
                        ) as ItemList?
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                ItemHolder(integer1, itemList)
            }
            27 -> {
                val end = f0_2.P(data)
                var integer1 = 0
                var list: ArrayList<ItemInfo>? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> list = f0_2.s(
                            data, code, ItemInfo.CREATOR
                        )
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                ItemList(integer1, list)
            }
            28 -> {
                val end = f0_2.P(data)
                var integer1 = 0
                var integer2 = 0
                var string1: String? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> string1 = f0_2.o(code, data)
                        '\u0003' -> integer2 = f0_2.H(code, data)
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // ItemInfo receives field 1, the string from field 2, then field 3, matching the
                // argument order of the locals integer1, string1, integer2.
                ItemInfo(integer1, string1, integer2)
            }
            else -> {
                // Every type without its own branch reads an Envelope, including negative numbers
                // and numbers above 28.
                val end = f0_2.P(data)
                var integer1 = 0
                var payload: Payload? = null
                var string1: String? = null
                while (data.dataPosition() < end) {
                    val code = data.readInt()
                    when (code.toChar()) {
                        '\u0001' -> integer1 = f0_2.H(code, data)
                        '\u0002' -> string1 = f0_2.o(code, data)
                        '\u0003' -> payload = f0_2.n(
                            data, code, Payload.CREATOR
                        ) as Payload?
                        else -> f0_2.O(code, data)
                    }
                }
                f0_2.u(end, data)
                // Envelope takes field 3, field 2 and field 1 in that order, the reverse of the
                // field numbering.
                Envelope(payload, string1, integer1)
            }
        } as T
    }

    /**
     * Returns an array of nulls whose element class follows the same numbering as
     * createFromParcel, so arrays and single objects agree for each type. For example, type 27
     * gives an Array<ItemList?> of length size. A negative size makes arrayOfNulls throw
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<T?> {
        // The cast to Array<T?> is unchecked because T is erased. A T that does not match the
        // element class chosen here fails only later, where the caller uses the array.
        return when (type) {
            0 -> arrayOfNulls<PasswordInfo>(size)
            1 -> arrayOfNulls<TodoRouteKey>(size)
            2 -> arrayOfNulls<TodoSortKind>(size)
            3 -> arrayOfNulls<Scope>(size)
            4 -> arrayOfNulls<Status>(size)
            5 -> arrayOfNulls<t_2>(size)
            6 -> arrayOfNulls<q_2>(size)
            7 -> arrayOfNulls<y_2>(size)
            8 -> arrayOfNulls<z_2>(size)
            9 -> arrayOfNulls<s_2>(size)
            10 -> arrayOfNulls<m0_2>(size)
            11 -> arrayOfNulls<i_2>(size)
            12 -> arrayOfNulls<j_2>(size)
            13 -> arrayOfNulls<MessageData>(size)
            14 -> arrayOfNulls<MessageFull>(size)
            15 -> arrayOfNulls<ParcelPayloadA>(size)
            16 -> arrayOfNulls<ParcelPayloadE>(size)
            17 -> arrayOfNulls<ResponseInfo>(size)
            18 -> arrayOfNulls<SignInConfiguration>(size)
            19 -> arrayOfNulls<ResultInfo>(size)
            20 -> arrayOfNulls<FeatureInfo>(size)
            21 -> arrayOfNulls<ClientInfo>(size)
            22 -> arrayOfNulls<ClientSettings>(size)
            23 -> arrayOfNulls<AuthInfo>(size)
            24 -> arrayOfNulls<Record>(size)
            25 -> arrayOfNulls<ParcelImpl>(size)
            26 -> arrayOfNulls<ItemHolder>(size)
            27 -> arrayOfNulls<ItemList>(size)
            28 -> arrayOfNulls<ItemInfo>(size)
            else -> arrayOfNulls<Envelope>(size)
        } as Array<T?>
    }

    /**
     * The companion only writes and has no link to any creator's type. Its field numbers mirror
     * branch 12 of createFromParcel.
     */
    companion object {
        // Writes each field of the request with its field number, wrapped in an object header.
        @JvmStatic
        fun writeServiceRequest(
            req: j_2,
            dest: Parcel,
            flags: Int,
        ) {
            // start, from CompareUtils.P, is handed to CompareUtils.Q on the last line, so the two
            // calls bracket every field write. A write added after Q falls outside that bracket.
            val start = CompareUtils.P(20293, dest)
            // Each raw writeInt is preceded by CompareUtils.R with the field number and 4. This
            // pattern covers fields 1, 2, 3, 12, 13 and 14.
            CompareUtils.R(dest, 1, 4)
            dest.writeInt(req.a)
            CompareUtils.R(dest, 2, 4)
            dest.writeInt(req.b)
            CompareUtils.R(dest, 3, 4)
            dest.writeInt(req.c)
            // Fields 4 and 15 go through CompareUtils.J with false as the last argument. Branch 12
            // reads these numbers into string1 and string2.
            CompareUtils.J(dest, 4, req.d, false)
            // Field 5 lines up with the branch of type 12 that reads binder through f0_2.G.
            CompareUtils.E(dest, 5, req.e)
            // Fields 6, 10 and 11 pass flags on, and branch 12 reads them back with Scope.CREATOR
            // and FeatureInfo.CREATOR.
            CompareUtils.M(dest, 6, req.f, flags)
            // Field 7 lines up with the bundle branch of type 12, and field 8 on the next line
            // lines up with the Account branch.
            CompareUtils.B(dest, 7, req.g, false)
            CompareUtils.I(dest, 8, req.h, flags, false)
            // There is no field 9, so the numbering jumps from 8 to 10, just as branch 12 has no
            // case for 9.
            CompareUtils.M(dest, 10, req.i, flags)
            CompareUtils.M(dest, 11, req.j, flags)
            CompareUtils.R(dest, 12, 4)
            // Booleans go out as 1 for true and 0 for false, written raw after their R header, as
            // are fields 13 and 14.
            dest.writeInt(if (req.k) 1 else 0)
            CompareUtils.R(dest, 13, 4)
            dest.writeInt(req.l)
            CompareUtils.R(dest, 14, 4)
            dest.writeInt(if (req.m) 1 else 0)
            CompareUtils.J(dest, 15, req.n, false)
            // Must stay the last call, since it closes the object opened by CompareUtils.P and
            // everything written in between belongs to it.
            CompareUtils.Q(start, dest)
        }
    }
}
