/*
 * Builds a screen around the LanSyncManager instance returned by
 * LanSyncManager.Companion.getInstance, plus a locally held selected-device value. LanSyncScreen
 * passes seven manager getters through o0.d_2.w and hands the resulting holders, with the
 * selection holder, to SyncScreenContent inside a container call. When the selection is non-null,
 * DeviceNameRow receives the device name and dismiss and confirm actions that capture the same
 * selection holder. Both functions finish by storing a restart lambda built from their own
 * arguments.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.external.ScreenComposables;
import app.ui.settings.LabelTextLambda;
import app.ui.settings.SettingsLambda;
import app.ui.settings.SettingsScreenContent;
import app.ui.settings.SettingsSectionLambda;
import app.ui.settings.StateResetAction;
import app.ui.settings.SyncScreenContent;
import bb.Unit;
import calendar.CalendarCallback;
import calendar.ReminderLambda;
import callbacks.ManagerCallback;
import com.example.anpaandroid.data.sync.LanDevice;
import com.example.anpaandroid.data.sync.LanSyncManager;
import ob.Function0;
import ob.Function1;

public abstract class LanSyncScreenKt {
    public static final void LanSyncScreen(a1.r_2 modifier, o0.p_2 composer, int i) {
        composer.a0(-798567899);
        a1.r_2 modifier2;
        // Inputs unchanged: skip this recomposition.
        if (((i | 6) & 3) == 2 && composer.D()) {
            composer.R();
            modifier2 = modifier;
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.Y(-471136531);
            Object managerValue = composer.M();
            o0.p0_2 empty = o0.l_2.a;
            if (managerValue == empty) {
                // getInstance is called only when composer.M() returns the object held in empty.
                // The result is then handed to composer.i0 and used for the rest of this pass.
                managerValue = LanSyncManager.Companion.getInstance(context);
                composer.i0(managerValue);
            }
            LanSyncManager lanSyncManager = (LanSyncManager) managerValue;
            composer.q(false);
            o0.u0_2 statusState = o0.d_2.w(lanSyncManager.getStatus(), composer);
            o0.u0_2 serverRunningState = o0.d_2.w(lanSyncManager.getServerRunning(), composer);
            o0.u0_2 pairingCodeState = o0.d_2.w(lanSyncManager.getPairingCode(), composer);
            o0.u0_2 devicesState = o0.d_2.w(lanSyncManager.getDevices(), composer);
            o0.u0_2 connectedDeviceState = o0.d_2.w(lanSyncManager.getConnectedDevice(), composer);
            o0.u0_2 lastResultState = o0.d_2.w(lanSyncManager.getLastResult(), composer);
            o0.u0_2 errorMessageState = o0.d_2.w(lanSyncManager.getErrorMessage(), composer);
            composer.Y(-471120918);
            Object deviceValue = composer.M();
            if (deviceValue == empty) {
                // The selection starts as null, which keeps DeviceNameRow from being called until
                // a LanDevice is written into this holder.
                deviceValue = o0.d_2.N(null, o0.p0_2.f);
                composer.i0(deviceValue);
            }
            o0.u0_2 selectedDeviceState = (o0.u0_2) deviceValue;
            composer.q(false);
            composer.Y(-471116622);
            boolean managerChanged = composer.h(lanSyncManager);
            Object effectValue = composer.M();
            // A new ManagerCallback is built only when composer.h(lanSyncManager) returns true or
            // the slot equals empty. The resulting object is then passed to o0.d_2.d with
            // Unit.INSTANCE.
            if (managerChanged || effectValue == empty) {
                effectValue = new ManagerCallback(lanSyncManager, 3);
                composer.i0(effectValue);
            }
            Function1 effect = (Function1) effectValue;
            composer.q(false);
            o0.d_2.d(Unit.INSTANCE, effect, composer);
            a1.o_2 modifierCompanion = a1.o_2.a;
            a1.r_2 fillModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            a0.d_2 shape = a0.e.a(16);
            l0.p0_2 colors = l0.z2_2.n(h1.w_2.c(0.5F, ((l0.l1_2) composer.k(l0.n1_2.a)).r), composer, 0);
            l0.q0_2 elevation = l0.z2_2.o(0, 62);
            w0.a_2 content = w0.b_2.c(1070699415, new SyncScreenContent(lanSyncManager, serverRunningState, pairingCodeState, statusState, connectedDeviceState, devicesState, selectedDeviceState, lastResultState, errorMessageState), composer);
            modifier2 = modifierCompanion;
            l0.z2_2.c(fillModifier, shape, colors, elevation, null, content, composer, 196608, 16);
            LanDevice lanDevice = (LanDevice) selectedDeviceState.getValue();
            if (lanDevice != null) {
                String name = lanDevice.getName();
                composer.Y(-1485024844);
                Object dismissValue = composer.M();
                if (dismissValue == empty) {
                    dismissValue = new StateResetAction(23, selectedDeviceState);
                    composer.i0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composer.q(false);
                composer.Y(-1485023162);
                // Using | rather than || makes composer.f(lanDevice) run even when
                // composer.h(lanSyncManager) is already true. The CalendarCallback is rebuilt when
                // either call returns true or the slot equals empty.
                boolean changed = composer.h(lanSyncManager) | composer.f(lanDevice);
                Object confirmValue = composer.M();
                if (changed || confirmValue == empty) {
                    confirmValue = new CalendarCallback(lanSyncManager, lanDevice, selectedDeviceState, 4);
                    composer.i0(confirmValue);
                }
                Function1 onConfirm = (Function1) confirmValue;
                composer.q(false);
                DeviceNameRow(name, onDismiss, onConfirm, composer, 48);
            }
        }
        // When composer.u() returns a scope, its d field gets a ReminderLambda built from
        // modifier2, i and the tag 2. modifier2 is the caller's modifier on the skip path and
        // modifierCompanion otherwise.
        o0.k1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ReminderLambda(modifier2, i, 2);
        }
    }

    public static final void DeviceNameRow(String name, Function0 onDismiss, Function1 onConfirm, o0.p_2 composer, int i) {
        composer.a0(-1855421286);
        // Inputs unchanged: skip this recomposition.
        if (((i | (composer.f(name) ? 4 : 2) | (composer.h(onConfirm) ? 256 : 128)) & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            composer.Y(-228487366);
            Object textValue = composer.M();
            if (textValue == o0.l_2.a) {
                textValue = o0.d_2.N("", o0.p0_2.f);
                composer.i0(textValue);
            }
            // One holder, starting as an empty string, is captured by both SettingsLambda and
            // SettingsScreenContent below.
            o0.u0_2 textState = (o0.u0_2) textValue;
            composer.q(false);
            l0.z2_2.a(onDismiss, w0.b_2.c(748782418, new SettingsLambda(7, onConfirm, textState), composer), null, w0.b_2.c(-868658032, new ScreenComposables(onDismiss, 24), composer), null, w0.b_2.c(1808868814, new LabelTextLambda(name, 3), composer), w0.b_2.c(-1147335059, new SettingsScreenContent(2, textState), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
        }
        o0.k1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SettingsSectionLambda(name, onDismiss, onConfirm, i, 7);
        }
    }
}
