/*
 * Shows a settings screen with two switches, one for personalized push and one for personalized ad
 * recommendations, inside a rounded card in a lazy list under an AGBack header.
 * AGPersonalizedSettingScreen remembers one MutableState per switch, seeded from
 * AGPersonalizedUtils. It passes both states and the activity down through screenContent,
 * listItems, settingsCard and settingsCardBody, which draws the switches. Each switch callback
 * goes to changePush or changeAds. Turning a switch on writes its state and the stored flag at
 * once. Turning it off only shows a MessageDialog, and the OK handler performs both writes.
 * restartScreen re-enters the screen when Compose recomposes it.
 */
package com.norbelia.total.activity.ui.screen;

import android.app.Activity;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.DpKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.norbelia.total.R;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.ui.compose.AGSwitchItemsKt;
import com.norbelia.total.utils.AGPersonalizedUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;

import unnamed.ComposeForJava;
import unnamed.CardDefaults;
import unnamed.Updater;

public final class AGPersonalizedSettingScreenKt {
    public static final void AGPersonalizedSettingScreen(Activity activity, Composer composer, int changed) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-24771849);
        // When the caller has not already said whether activity changed (bits 1 and 2 of changed
        // are both clear), ask the composer. 4 means changed and 2 means same. For example,
        // changed = 0 with an unchanged activity gives dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(activity) ? 4 : 2) | changed;
        }
        // The body runs unless the activity is known to be unchanged and no forced recomposition
        // was asked for. For example, dirty = 2 gives 2 & 3 = 2, so the body is skipped. dirty = 4
        // gives 0 and dirty = 3 gives 3, so both run.
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-24771849, dirty, -1,
                        "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen (AGPersonalizedSettingScreen.kt:32)");
            }
            // Each state is created only while its slot is still empty. After the first
            // composition the same MutableState object is reused, and AGPersonalizedUtils is not
            // read again by this screen.
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = SnapshotStateKt.mutableStateOf(
                        AGPersonalizedUtils.INSTANCE.isPersonalizedPushEnabled(),
                        SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf(
                        AGPersonalizedUtils.INSTANCE.isPersonalizedAdsEnabled(),
                        SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState2 = (MutableState) rememberedValue2;
            // The header content lambda captures the activity and both states, so every nested
            // composable reads and writes the same two state objects.
            AGBackKt.AGBack(R.string.personalized_settings,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(351743782, true,
                    (Function3<ColumnScope, Composer, Integer, Unit>) (scope, innerComposer, flags) ->
                    screenContent(activity, mutableState, mutableState2, scope, innerComposer,
                    flags), startRestartGroup, 54), startRestartGroup, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup gives null when nothing in this scope can trigger a restart. Otherwise
        // the restart lambda replays the call with the original changed flags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((innerComposer, flags) -> restartScreen(activity, changed,
                    innerComposer, flags));
        }
    }

    /**
     * Reading the state inside composition subscribes the reading scope, so a later setValue
     * recomposes it. The cast unboxes, which relies on every value written to these states being a
     * Boolean, as all writes in this class are.
     */
    private static final boolean readPushEnabled(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void writePushEnabled(MutableState mutableState, boolean enabled) {
        mutableState.setValue(enabled);
    }

    private static final boolean readAdsEnabled(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void writeAdsEnabled(MutableState mutableState, boolean enabled) {
        mutableState.setValue(enabled);
    }

    /**
     * Both spaces and the card are added with null keys and null content types, so the list
     * identifies them by position: space, card, space.
     */
    private static final Unit listItems(Activity activity, MutableState mutableState,
            MutableState mutableState2, LazyListScope lazyListScope) {
        AGPersonalizedSettingSpaces spaces = AGPersonalizedSettingSpaces.INSTANCE;
        // There are three list items. The first and last are the shared spaces and capture
        // nothing. Only the middle card needs the activity and the two states.
        lazyListScope.item(null, null, spaces.getTopSpace());
        lazyListScope.item(null, null,
                (Function3) ComposableLambdaKt.composableLambdaInstance(1036457778, true,
                (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, innerComposer, flags) ->
                settingsCardItem(activity, mutableState, mutableState2, scope, innerComposer, flags)));
        lazyListScope.item(null, null, spaces.getBottomSpace());
        return Unit.INSTANCE;
    }

    /**
     * The card is skipped only when (i & 0x11) equals 16, meaning the parameters are unchanged and
     * nothing forces a rerun. For example, i = 16 skips, while i = 17 or i = 0 runs.
     */
    private static final Unit settingsCard(Activity activity, MutableState mutableState,
            MutableState mutableState2, LazyItemScope lazyItemScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1036457778, i, -1,
                        "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGPersonalizedSettingScreen.kt:65)");
            }
            // The card has 18dp rounded corners and a 1dp elevation. Its container uses the theme
            // surfaceContainerHighest color, and the other card colors keep their defaults.
            Shape rounded = ComposeForJava.RoundedCornerShape(DpKt.getDp(18.0F));
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            CardColors cardColors = cardDefaults.cardColors(ComposeForJava.getSurfaceContainerHighest(
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L,
                    0L, 0L, composer, 24576, 14);
            CardElevation cardElevation = cardDefaults.cardElevation(DpKt.getDp(1.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    composer, 1572870, 62);
            // The card fills the list width, which is already inset 16dp on each side by the list
            // modifier. The null argument leaves it without a border.
            CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), rounded, cardColors,
                    cardElevation, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(2138955044, true,
                    (Function3<ColumnScope, Composer, Integer, Unit>) (scope, innerComposer, flags) ->
                    cardContent(activity, mutableState, mutableState2, scope, innerComposer, flags), composer, 54),
                    composer, 196614, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a Column node by hand, with top arrangement and start alignment. Its children are the
     * push switch, a divider and the ads switch, in that order. It uses the same skip rule as
     * settingsCard.
     */
    private static final Unit settingsCardBody(Activity activity, MutableState mutableState,
            MutableState mutableState2, ColumnScope columnScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2138955044, i, -1,
                        "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGPersonalizedSettingScreen.kt:71)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            // The composite key hash is a long, and Long.hashCode folds it to the int that the
            // node setter takes.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // A node can only be emitted through an applier, so invalidApplier is called when the
            // composer has none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Column node: create it on first composition, reuse it afterwards
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(composer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set(composer, keyHash, nodeCompanion.getSetCompositeKeyHash());
            // The deactivated-node check runs between the key-hash set and the modifier set. The measure
            // policy, locals and key hash are in place before it, and the modifier is applied
            // after it.
            Updater.init(composer, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(composer, materialized, nodeCompanion.getSetModifier());
            // AGSwitchItems takes the title as a resource id, but the description is resolved to a
            // String here.
            int personalizedPush = R.string.personalized_push;
            String pushDesc = StringResources_androidKt.stringResource(R.string.personalized_push_desc, composer, 0);
            boolean pushEnabled = readPushEnabled(mutableState);
            // The callback is rebuilt only on first composition or when the activity changes. The
            // state object needs no check because it is the single instance remembered by
            // AGPersonalizedSettingScreen.
            boolean changed = composer.changed(activity);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1<Boolean, Unit>) checked -> onPushSwitchChanged(activity, mutableState,
                        checked);
                composer.updateRememberedValue(rememberedValue);
            }
            AGSwitchItemsKt.AGSwitchItems(personalizedPush, pushEnabled, (Function1<Boolean, Unit>) rememberedValue,
                    pushDesc, composer, 0);
            float thickness = DpKt.getDp(0.5F);
            // The outline color is given only a new alpha of 0.35. Red, green and blue stay as they are.
            long dividerColor = ComposeForJava.copy(ComposeForJava.getOutline(
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0.35F);
            // The divider is inset 16dp horizontally inside the card, with no vertical padding. It
            // separates the two switch rows.
            ComposeForJava.HorizontalDivider(ComposeForJava.padding(companion, DpKt.getDp(16.0F), DpKt.getDp(0.0F)),
                    thickness, dividerColor, composer, 54, 0);
            int personalizedAdRecommendations = R.string.personalized_ad_recommendations;
            String adsDesc = StringResources_androidKt.stringResource(R.string.personalized_ad_recommendations_desc,
                    composer, 0);
            boolean adsEnabled = readAdsEnabled(mutableState2);
            // Each changed call compares against and updates its own slot, so the activity is
            // checked again rather than reusing the earlier result.
            boolean changed2 = composer.changed(activity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function1<Boolean, Unit>) checked -> onAdsSwitchChanged(activity, mutableState2,
                        checked);
                composer.updateRememberedValue(rememberedValue2);
            }
            AGSwitchItemsKt.AGSwitchItems(personalizedAdRecommendations, adsEnabled,
                    (Function1<Boolean, Unit>) rememberedValue2, adsDesc, composer, 0);
            // Closes the Column node opened by startReusableNode. Every child emitted in between
            // belongs to it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Turning push off asks for confirmation first; turning it on applies at once
    private static final Unit changePush(Activity activity,
            MutableState mutableState, boolean enabled) {
        // When a switch asks to turn off, nothing is written before OK is pressed. If the dialog
        // is left through the other button, the state stays true and AGSwitchItems keeps receiving
        // true.
        if (!enabled) {
            MessageDialog.show(activity.getString(R.string.turn_off_reminders),
                    activity.getString(R.string.personalized_push_turn_off_desc),
                    activity.getString(R.string.confirm_to_close), activity.getString(R.string.talk_about_it_later))
                    .setOkButton((dialog, view) -> confirmPushOff(mutableState,
                    dialog, view));
        } else {
            // The on-screen state is updated first, then the stored flag, so both end at true.
            writePushEnabled(mutableState, true);
            AGPersonalizedUtils.INSTANCE.setPersonalizedPushEnabled(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs only from the OK button of the push dialog. It writes false to the state and the stored
     * flag, then returns false, which DialogX treats as letting the dialog close.
     */
    private static final boolean confirmPushOff(MutableState mutableState,
            MessageDialog dialog, View view) {
        writePushEnabled(mutableState, false);
        AGPersonalizedUtils.INSTANCE.setPersonalizedPushEnabled(false);
        return false;
    }

    // Turning ads off asks for confirmation first; turning them on applies at once
    private static final Unit changeAds(Activity activity,
            MutableState mutableState, boolean enabled) {
        // Uses the same title and buttons as the push dialog. Only the message text differs.
        if (!enabled) {
            MessageDialog.show(activity.getString(R.string.turn_off_reminders),
                    activity.getString(R.string.personalized_ad_recommendations_desc1),
                    activity.getString(R.string.confirm_to_close), activity.getString(R.string.talk_about_it_later))
                    .setOkButton((dialog, view) -> confirmAdsOff(mutableState,
                    dialog, view));
        } else {
            writeAdsEnabled(mutableState, true);
            AGPersonalizedUtils.INSTANCE.setPersonalizedAdsEnabled(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * The ads counterpart of confirmPushOff. It is reached only from the OK button of the ads
     * dialog, and its return value has the same effect.
     */
    private static final boolean confirmAdsOff(MutableState mutableState,
            MessageDialog dialog, View view) {
        writeAdsEnabled(mutableState, false);
        AGPersonalizedUtils.INSTANCE.setPersonalizedAdsEnabled(false);
        return false;
    }

    /**
     * Content of the AGBack header. It builds a full-size modifier over the theme background and
     * hands a remembered list builder to LazyColumn. It skips on the same (i & 0x11) == 16 rule.
     */
    public static Unit screenContent(Activity activity, MutableState mutableState,
            MutableState mutableState2, ColumnScope columnScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(351743782, i, -1,
                        "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous> (AGPersonalizedSettingScreen.kt:37)");
            }
            // The list fills the screen over the theme background, with a 16dp horizontal inset.
            // The vertical padding is its default, 0dp.
            Modifier modifier = ComposeForJava.padding(
                    ComposeForJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    ComposeForJava.getBackground(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                    RectangleShapeKt.getRectangleShape()),
                    DpKt.getDp(16.0F), DpKt.getDp(0.0F));
            // The list builder captures the activity, so it is recreated when the activity
            // changes. Otherwise the remembered one is reused.
            boolean changed = composer.changed(activity);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1<LazyListScope, Unit>) scope -> lazyColumnContent(activity, mutableState,
                        mutableState2, scope);
                composer.updateRememberedValue(rememberedValue);
            }
            // LazyColumn gets only the modifier and the builder. Every other argument is null or
            // false.
            LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, null,
                    (Function1<LazyListScope, Unit>) rememberedValue, composer, 0, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The entry point used by the remembered list builder. It forwards unchanged to listItems.
     */
    public static Unit lazyColumnContent(Activity activity, MutableState mutableState, MutableState mutableState2,
            LazyListScope lazyListScope) {
        return listItems(activity, mutableState, mutableState2, lazyListScope);
    }

    /**
     * The entry point used by the remembered push-switch callback. It forwards to changePush.
     */
    public static Unit onPushSwitchChanged(Activity activity, MutableState mutableState, boolean enabled) {
        return changePush(activity, mutableState, enabled);
    }

    /**
     * The entry point used by the card content lambda. It forwards to settingsCardBody.
     */
    public static Unit cardContent(Activity activity, MutableState mutableState, MutableState mutableState2,
            ColumnScope columnScope, Composer composer, int i) {
        return settingsCardBody(activity, mutableState, mutableState2, columnScope,
                composer, i);
    }

    /**
     * The entry point used by the middle list item lambda. It forwards to settingsCard.
     */
    public static Unit settingsCardItem(Activity activity, MutableState mutableState, MutableState mutableState2,
            LazyItemScope lazyItemScope, Composer composer, int i) {
        return settingsCard(activity, mutableState, mutableState2, lazyItemScope,
                composer, i);
    }

    /**
     * The entry point used by the remembered ads-switch callback. It forwards to changeAds.
     */
    public static Unit onAdsSwitchChanged(Activity activity, MutableState mutableState, boolean enabled) {
        return changeAds(activity, mutableState, enabled);
    }

    /**
     * Setting bit 0 of the flags forces the restarted call to run its body. dirty & 1 is then 1 in
     * shouldExecute, even if the activity is unchanged.
     */
    public static Unit restartScreen(Activity activity, int changed, Composer composer, int flags) {
        AGPersonalizedSettingScreen(activity, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
