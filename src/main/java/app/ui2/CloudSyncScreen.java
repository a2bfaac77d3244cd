/*
 * Builds the cloud-sync settings card from a CloudSyncManager, the manager's observed state and
 * six remembered form values. The manager is fetched once from the Context obtained through
 * composer.k and kept in a remembered slot. The form values are a busy flag, username, password,
 * status message, connecting flag and error, and they are kept the same way. All of these, plus a
 * remembered scope, are handed to CloudSyncSettingsContent, which renders the card body. After the
 * group closes, the value returned by composer.u(), when non-null, gets a ReminderLambda built
 * from the chosen modifier and the caller's flag int.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.alarm.ComposerStateHelpers;
import calendar.ReminderLambda;

import com.example.anpaandroid.data.sync.cloud.CloudSyncManager;

/**
 * Holds only static members: a constant index and the single CloudSyncContent entry point.
 */
public abstract class CloudSyncScreen {
    public static final int index = 0;
    /**
     * Computed once at class initialization by passing the fixed long to h1.o0_2.d, and shared by
     * every caller.
     */
    public static final long accentColor = h1.o0_2.d(4278221567L);

    /**
     * The int i carries the caller's flag bits, and only its lowest bit affects the skip test
     * below.
     */
    public static final void CloudSyncContent(a1.r_2 modifier, o0.p_2 composer, int i) {
        o0.p0_2 policy = o0.p0_2.f;
        composer.a0(641187869);
        a1.r_2 restartModifier;
        // Setting bits 1 and 2 before masking with 3 makes the result 2 exactly when bit 0 of i is
        // clear. For example, i = 0 gives 6 & 3 = 2, while i = 1 gives 7 & 3 = 3, which never
        // skips.
        if (((i | 6) & 3) == 2 && composer.D()) {
            composer.R();
            restartModifier = modifier;
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.Y(647230419);
            Object rememberedValue = composer.M();
            o0.p0_2 empty = o0.l_2.a;
            // The manager is created only when the value read back equals the sentinel o0.l_2.a.
            // Otherwise the value from composer.M() is cast and reused, so getInstance is not
            // called again.
            if (rememberedValue == empty) {
                rememberedValue = CloudSyncManager.Companion.getInstance(context);
                composer.i0(rememberedValue);
            }
            CloudSyncManager manager = (CloudSyncManager) rememberedValue;
            composer.q(false);
            // syncState wraps manager.getState() through o0.d_2.w and is passed on to the card
            // body unread here.
            o0.u0_2 syncState = o0.d_2.w(manager.getState(), composer);
            Object rememberedScope = composer.M();
            // When the slot holds the sentinel, a scope is built from o0.d_2.z(composer) via
            // n.f_2.d. Either way the field a of the resulting o0.w_2 is what the card body
            // receives.
            dc.e scope = ((o0.w_2) (rememberedScope == empty ? n.f_2.d(o0.d_2.z(composer), composer) : rememberedScope)).a;

            // Form state kept across recompositions
            composer.Y(647235523);
            Object rememberedValue2 = composer.M();
            if (rememberedValue2 == empty) {
                // busy starts as Boolean.FALSE. Each slot is created with the same policy object,
                // o0.p0_2.f.
                rememberedValue2 = o0.d_2.N(Boolean.FALSE, policy);
                composer.i0(rememberedValue2);
            }
            o0.u0_2 busy = (o0.u0_2) rememberedValue2;
            // Each later slot uses its own integer key and the same sentinel check, so the order
            // of these six blocks must stay fixed for the slots to line up.
            Object rememberedValue3 = ComposerStateHelpers.nextRememberedValue(647237120, composer, false);
            if (rememberedValue3 == empty) {
                // username, password and statusMessage all start as the empty string "".
                rememberedValue3 = o0.d_2.N("", policy);
                composer.i0(rememberedValue3);
            }
            o0.u0_2 username = (o0.u0_2) rememberedValue3;
            Object rememberedValue4 = ComposerStateHelpers.nextRememberedValue(647238784, composer, false);
            if (rememberedValue4 == empty) {
                rememberedValue4 = o0.d_2.N("", policy);
                composer.i0(rememberedValue4);
            }
            o0.u0_2 password = (o0.u0_2) rememberedValue4;
            Object rememberedValue5 = ComposerStateHelpers.nextRememberedValue(647240448, composer, false);
            if (rememberedValue5 == empty) {
                rememberedValue5 = o0.d_2.N("", policy);
                composer.i0(rememberedValue5);
            }
            o0.u0_2 statusMessage = (o0.u0_2) rememberedValue5;
            Object rememberedValue6 = ComposerStateHelpers.nextRememberedValue(647242083, composer, false);
            if (rememberedValue6 == empty) {
                rememberedValue6 = o0.d_2.N(Boolean.FALSE, policy);
                composer.i0(rememberedValue6);
            }
            o0.u0_2 connecting = (o0.u0_2) rememberedValue6;
            Object rememberedValue7 = ComposerStateHelpers.nextRememberedValue(647243962, composer, false);
            if (rememberedValue7 == empty) {
                // The error slot starts as null rather than "", so it can be told apart from an
                // empty status message.
                rememberedValue7 = o0.d_2.N(null, policy);
                composer.i0(rememberedValue7);
            }
            o0.u0_2 errorState = (o0.u0_2) rememberedValue7;
            composer.q(false);

            a1.o_2 modifierCompanion = a1.o_2.a;
            a1.r_2 m = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            a0.d_2 shape = a0.e.a(16);
            // Button colors come from the r field of the value read through composer.k(l0.n1_2.a),
            // passed with 0.5F to h1.w_2.c.
            l0.p0_2 buttonColors = l0.z2_2.n(h1.w_2.c(0.5F, ((l0.l1_2) composer.k(l0.n1_2.a)).r), composer, 0);
            l0.q0_2 buttonPadding = l0.z2_2.o(0, 62);
            // CloudSyncSettingsContent captures all nine values, so any new form state must be
            // added both here and to its constructor.
            w0.a_2 composableLambda = w0.b_2.c(1990228111, new CloudSyncSettingsContent(scope, manager, syncState, busy, username, password, statusMessage, errorState, connecting), composer);
            restartModifier = modifierCompanion;
            l0.z2_2.c(m, shape, buttonColors, buttonPadding, null, composableLambda, composer, 196608, 16);
        }
        // The restart lambda is attached only when composer.u() returns non-null. Its 1 argument
        // selects behavior inside ReminderLambda.
        o0.k1_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ReminderLambda(restartModifier, i, 1);
        }
    }
}
