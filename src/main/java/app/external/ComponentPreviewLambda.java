package app.external;

import app.account.ResetPasswordScreenKt;

import app.todo.ui.SettingsComposablesKt;
import app.todo.ui.TodoComponents;

import app.ui.ComposeHelpers;
import app.ui.DpKt;
import app.ui.LazyItemsBase;

import app.ui.settings.AppInfoScreens;
import app.ui.settings.AppearanceSettingsScreen;
import app.ui.settings.SettingsScreenKt;

import app.ui2.TaskComposables;

import bb.Unit;

import language.LanguageIconCache;

import o0.p_2;

import ob.Function0;
import ob.Function2;

public final class ComponentPreviewLambda implements Function2 {
    /**
     * Values 0 to 12 have cases; any other value, negatives included, falls past the switch to
     * resetPasswordScreen.
     */
    public final int selector;
    public final Function0 content;

    public ComponentPreviewLambda(Function0 content, int flags, int selector) {
        this.selector = selector;
        // The same callback goes to whichever screen is chosen; invoke never replaces it.
        this.content = content;
    }

    // Each selector renders one screen, handing it the callback.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer throws ClassCastException before any screen is
        // chosen.
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        switch (this.selector) {
            case 0: {
                // Most cases pass a0(1), but case 4 passes 7 and case 7 passes 55, so these
                // constants belong to each screen rather than being shared.
                int changedFlags = o0.d_2.a0(1);
                LanguageIconCache.languageScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = o0.d_2.a0(1);
                AppearanceSettingsScreen.appearanceScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = o0.d_2.a0(1);
                AppInfoScreens.aboutScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = o0.d_2.a0(1);
                AppInfoScreens.agreementScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = o0.d_2.a0(7);
                AppInfoScreens.privacyScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                int changedFlags = o0.d_2.a0(1);
                AppInfoScreens.licenseScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                int changedFlags = o0.d_2.a0(1);
                SettingsScreenKt.settingsScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                int changedFlags = o0.d_2.a0(55);
                TaskComposables.taskScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                int changedFlags = o0.d_2.a0(1);
                DpKt.unitsScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                int changedFlags = o0.d_2.a0(1);
                ComposeHelpers.helperScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                int changedFlags = o0.d_2.a0(1);
                LazyItemsBase.itemsScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                int changedFlags = o0.d_2.a0(1);
                SettingsComposablesKt.settingsScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                int changedFlags = o0.d_2.a0(1);
                // Case 12 is the last numbered case; a new screen needs its own case here, or its
                // selector will render the reset-password screen.
                TodoComponents.todoScreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
        // Reached only when no case matched; it also uses a0(1).
        int changedFlags = o0.d_2.a0(1);
        ResetPasswordScreenKt.resetPasswordScreen(this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
