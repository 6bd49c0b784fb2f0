/*
 * Shows a Compose alert dialog that either creates a four-digit youth-mode PIN or checks an
 * entered PIN against the one stored in MMKV. PinDialog remembers the MMKV instance and three
 * string states (PIN, confirmation, error) and hands them to three content lambdas: dialogTitle
 * for the heading, PinInputFields for the masked digit fields and the error line, and
 * confirmButton for the button. Field edits go through handlePinChange and handleConfirmPinChange,
 * which filter the input and clear the error. The button runs onConfirmClick, which validates the
 * input, writes or reads the PIN under KEY_YOUTH_MODE_PIN, and then either calls onSuccess or sets
 * the error text. Every composable here skips its body when its change flags show nothing new;
 * otherwise it traces, emits its content and closes its group.
 */
package com.norbelia.total.activity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.unit.DpKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.norbelia.total.R;
import com.tencent.mmkv.MMKV;

import unnamed.ComposeForJava;
import unnamed.Updater;

public final class YouthModActivityKt {

    private static final String KEY_YOUTH_MODE = "youth_mode";
    /**
     * MMKV key shared by both branches of onConfirmClick: CREATE writes the new PIN here and
     * VERIFY reads it back for comparison.
     */
    private static final String KEY_YOUTH_MODE_PIN = "youth_mode_pin";

    /**
     * Entry composable. action picks create or verify mode, and verifyOn only selects which verify
     * title is shown. onDismissRequest is passed to the dialog, and onSuccess is run by the
     * confirm button after a valid create or a matching verify. changed carries the caller's
     * per-parameter change flags.
     */
    static final void PinDialog(PinAction action, boolean verifyOn, Function0<Unit> onDismissRequest,
            Function0<Unit> onSuccess, Composer outerComposer, int changed) {
        int dirty = changed;
        Composer composer = outerComposer.startRestartGroup(-908444782);
        // Each parameter owns a slot in the flag word: action uses bits 1-2, verifyOn bits 4-5,
        // onDismissRequest bits 7-8 and onSuccess bits 10-11. A slot the caller left at zero is
        // filled here by asking the composer whether the value differs from last time, setting the
        // higher bit for changed and the lower bit for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(action.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(verifyOn) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSuccess) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the unchanged bit of every slot, and 1170 is 2|16|128|1024. The
        // body may therefore be skipped only when all four parameters report unchanged and bit 0
        // (forced run) is clear. For example, if onSuccess is a new lambda, bit 11 is set instead
        // of bit 10, so the masked value no longer equals 1170.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is opened only while a trace is in progress and is closed at the end of
                // the same branch.
                ComposerKt.traceEventStart(-908444782, dirty, -1, "com.norbelia.total.activity.PinDialog (YouthModActivity.kt:98)");
            }
            // rememberedValue returns slots in call order, so the four remember blocks (MMKV, PIN,
            // confirmation, error) must keep this order and count on every recomposition. Each one
            // is created only on the first pass, when its slot still holds the Empty marker.
            Object storedMmkv = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (storedMmkv == companion.getEmpty()) {
                storedMmkv = MMKV.defaultMMKV();
                composer.updateRememberedValue(storedMmkv);
            }
            MMKV mmkv = (MMKV) storedMmkv;
            // getClass() dereferences mmkv, so a null instance fails here with a
            // NullPointerException rather than later inside the click handler.
            mmkv.getClass();
            Object storedPin = composer.rememberedValue();
            if (storedPin == companion.getEmpty()) {
                storedPin = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(storedPin);
            }
            MutableState<String> pinState = (MutableState<String>) storedPin;
            Object storedConfirmPin = composer.rememberedValue();
            if (storedConfirmPin == companion.getEmpty()) {
                storedConfirmPin = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(storedConfirmPin);
            }
            MutableState<String> confirmPinState = (MutableState<String>) storedConfirmPin;
            Object storedError = composer.rememberedValue();
            if (storedError == companion.getEmpty()) {
                storedError = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(storedError);
            }
            MutableState<String> errorState = (MutableState<String>) storedError;
            // CREATE always gets the create title; for VERIFY, verifyOn chooses between the two
            // verify titles.
            String title = StringResources_androidKt.stringResource(action == PinAction.CREATE ? R.string.youth_mode_pin_create
                    : verifyOn ? R.string.youth_mode_pin_verify_on : R.string.youth_mode_pin_verify_off, composer, 0);
            String pinHint = StringResources_androidKt.stringResource(R.string.youth_mode_pin_hint, composer, 0);
            String confirmHint = StringResources_androidKt.stringResource(R.string.youth_mode_pin_confirm_hint, composer, 0);
            // Error and button strings are resolved here, during composition, because
            // onConfirmClick runs from a click outside composition and cannot call stringResource
            // itself.
            String tooShort = StringResources_androidKt.stringResource(R.string.youth_mode_pin_too_short, composer, 0);
            String mismatch = StringResources_androidKt.stringResource(R.string.youth_mode_pin_mismatch, composer, 0);
            String errorText = StringResources_androidKt.stringResource(R.string.youth_mode_pin_error, composer, 0);
            String confirmLabel = StringResources_androidKt.stringResource(R.string.confirm, composer, 0);
            StringResources_androidKt.stringResource(R.string.cancel, composer, 0);
            // Arguments in order are the dismiss callback, the confirm-button slot, three null
            // slots, the title slot, and the text slot holding the input fields; the rest are
            // defaults. dirty >> 6 & 0xe shifts onDismissRequest's flag bits (7-9) down into bits
            // 1-3, the first-parameter slot of the dialog call.
            ComposeForJava.AlertDialog(onDismissRequest,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(372475978, true,
                    (Function2<Composer, Integer, Unit>) (scopeComposer, scopeChanged) -> confirmButton(action, tooShort, mismatch, mmkv,
                    onSuccess, errorText, pinState, errorState, confirmPinState, confirmLabel,
                    scopeComposer, scopeChanged), composer, 54), null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(950114758, true,
                    (Function2<Composer, Integer, Unit>) (scopeComposer, scopeChanged) -> dialogTitle(title,
                    scopeComposer, scopeChanged), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1094524453, true,
                    (Function2<Composer, Integer, Unit>) (scopeComposer, scopeChanged) -> PinInputFields(action,
                    pinState, errorState, pinHint, confirmPinState, confirmHint, scopeComposer, scopeChanged),
                    composer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, composer, dirty >> 6 & 0xe | 0x1b0030, 0, 16284);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no run was forced, so the composer keeps the previously emitted
            // dialog.
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the registered lambda lets Compose rerun PinDialog by itself
        // with the captured arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, restartChanged) -> updatePinDialog(action, verifyOn, onDismissRequest,
                    onSuccess, changed, restartComposer, restartChanged));
        }
    }

    /**
     * Click handler. It returns Unit to fit the Function0 wrapper; every outcome either reports an
     * error through errorState, which PinInputFields displays, or calls onSuccess.
     */
    private static final Unit onConfirmClick(PinAction action, String tooShortText, String mismatchText, MMKV mmkv,
            Function0<Unit> onSuccess, String errorText, MutableState<String> pinState, MutableState<String> errorState,
            MutableState<String> confirmPinState) {
        switch (action) {
            case CREATE:
                {
                    // The change handlers cap input at four digits, so this check leaves exactly
                    // four digits as the only accepted length: "12" gives the too-short error,
                    // while "1234" passes on.
                    if (getPin(pinState).length() < 4) {
                        setError(errorState, tooShortText);
                        return Unit.INSTANCE;
                    }
                    // Both values go through the same digit filter. For example, PIN "1234" with
                    // confirmation "1243" sets the mismatch text, and nothing is stored.
                    if (!Intrinsics.areEqual(getPin(pinState), getConfirmPin(confirmPinState))) {
                        setError(errorState, mismatchText);
                        return Unit.INSTANCE;
                    }
                    // The PIN is written before onSuccess is called, so anything the callback
                    // triggers can already read the new value from MMKV.
                    mmkv.encode(KEY_YOUTH_MODE_PIN, getPin(pinState));
                    onSuccess.invoke();
                    break;
                }
            case VERIFY:
                {
                    // Reads the stored PIN, with an empty default when the key is absent, and
                    // compares it with the entered text. On mismatch only the error is set:
                    // onSuccess is not called and the entered digits stay in the field.
                    String storedPin = mmkv.decodeString(KEY_YOUTH_MODE_PIN, "");
                    if (Intrinsics.areEqual(getPin(pinState), storedPin)) {
                        onSuccess.invoke();
                        break;
                    }
                    setError(errorState, errorText);
                    break;
                }
            default:
                // Guards the exhaustive switch: any constant other than CREATE and VERIFY throws.
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button content that draws the confirm label inside the button's row. It skips only when bit
     * 4 of changed is set and bit 0 is clear.
     */
    private static final Unit confirmButtonLabel(String label, RowScope rowScope, Composer composer,
            int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-478300243, changed, -1,
                        "com.norbelia.total.activity.PinDialog.<anonymous>.<anonymous> (YouthModActivity.kt:190)");
            }
            ComposeForJava.Text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Accepts the input only while it has at most four characters, all digits.
    private static final Unit onPinChange(MutableState<String> pinState, MutableState<String> errorState, String input) {
        // An empty string ends the loop at once with allDigits true, so clearing the field is
        // accepted. Input such as "12a" or "12345" is dropped, leaving the previous value and
        // error unchanged. Character.isDigit counts any Unicode decimal digit, not only 0-9.
        boolean allDigits;
        if (input.length() <= 4) {
            int i = 0;
            while (true) {
                if (i >= input.length()) {
                    allDigits = true;
                    break;
                }
                if (!Character.isDigit(input.charAt(i))) {
                    allDigits = false;
                    break;
                }
                i++;
            }
            if (allDigits) {
                // A successful edit also clears the error, so a too-short or mismatch message
                // disappears as soon as the user types.
                setPin(pinState, input);
                setError(errorState, "");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Label slot for the PIN field; it skips only when bit 1 of changed is set and bit 0 is clear.
     */
    private static final Unit pinFieldLabel(String label, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-859116139, changed, -1,
                        "com.norbelia.total.activity.PinDialog.<anonymous>.<anonymous>.<anonymous> (YouthModActivity.kt:130)");
            }
            ComposeForJava.Text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Accepts the input only while it has at most four characters, all digits.
    private static final Unit onConfirmPinChange(MutableState<String> confirmPinState, MutableState<String> errorState,
            String input) {
        // Uses the same filter as onPinChange but writes the confirmation state; both handlers
        // clear the shared error state.
        boolean allDigits;
        if (input.length() <= 4) {
            int i = 0;
            while (true) {
                if (i >= input.length()) {
                    allDigits = true;
                    break;
                }
                if (!Character.isDigit(input.charAt(i))) {
                    allDigits = false;
                    break;
                }
                i++;
            }
            if (allDigits) {
                setConfirmPin(confirmPinState, input);
                setError(errorState, "");
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit confirmPinFieldLabel(String label, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1617457050, changed, -1,
                        "com.norbelia.total.activity.PinDialog.<anonymous>.<anonymous>.<anonymous> (YouthModActivity.kt:146)");
            }
            ComposeForJava.Text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Thin accessors over the remembered states. Reading getValue during composition subscribes
     * that composable, so a setValue from a handler triggers its recomposition.
     */
    private static final String getPin(MutableState<String> state) {
        return state.getValue();
    }

    private static final void setPin(MutableState<String> state, String value) {
        state.setValue(value);
    }

    private static final String getConfirmPin(MutableState<String> state) {
        return state.getValue();
    }

    private static final void setConfirmPin(MutableState<String> state, String value) {
        state.setValue(value);
    }

    private static final String getError(MutableState<String> state) {
        return state.getValue();
    }

    private static final void setError(MutableState<String> state, String value) {
        state.setValue(value);
    }

    /**
     * Public bridges called from the lambdas in PinDialog and PinInputFields; each forwards
     * unchanged to its private composable.
     */
    public static Unit renderConfirmPinLabel(String label, Composer composer, int changed) {
        return confirmPinFieldLabel(label, composer, changed);
    }

    /**
     * Confirm-button slot of the dialog. It builds the click handler and a TextButton whose
     * content is the confirm label.
     */
    public static Unit confirmButton(PinAction action, String tooShortText, String mismatchText, MMKV mmkv,
            Function0<Unit> onSuccess, String errorText, MutableState<String> pinState, MutableState<String> errorState,
            MutableState<String> confirmPinState, String confirmLabel, Composer composer, int changed) {
        // Skips only when bit 1 of changed is set and bit 0 is clear.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(372475978, changed, -1,
                        "com.norbelia.total.activity.PinDialog.<anonymous> (YouthModActivity.kt:164)");
            }
            // Non-short-circuit | makes every changed call run and record its current value; with
            // || an early true result would skip recording the rest, and later comparisons would
            // use stale values. The three states are not compared because they stay the same
            // remembered objects for the dialog's lifetime.
            boolean invalid = composer.changed(action.ordinal()) | composer.changed(tooShortText)
                    | composer.changed(mismatchText) | composer.changedInstance(mmkv)
                    | composer.changed(onSuccess) | composer.changed(errorText);
            Object onClick = composer.rememberedValue();
            // The handler is rebuilt only on first composition or when a captured input changed;
            // otherwise the button keeps one stable lambda across recompositions.
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                Function0<Unit> clickAction = () -> onConfirmClick(action, tooShortText, mismatchText, mmkv, onSuccess, errorText,
                        pinState, errorState, confirmPinState);
                composer.updateRememberedValue(clickAction);
                onClick = clickAction;
            }
            ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-478300243, true,
                    (Function3<RowScope, Composer, Integer, Unit>) (rowScope, scopeComposer, scopeChanged) ->
                    renderConfirmButtonLabel(confirmLabel, rowScope, scopeComposer, scopeChanged),
                    composer, 54), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderPinLabel(String label, Composer composer, int changed) {
        return pinFieldLabel(label, composer, changed);
    }

    public static Unit renderConfirmButtonLabel(String label, RowScope rowScope, Composer composer,
            int changed) {
        return confirmButtonLabel(label, rowScope, composer, changed);
    }

    /**
     * Text slot of the dialog: a column holding the masked PIN field, a confirmation field in
     * CREATE mode, and an error line when errorState is non-empty.
     */
    public static Unit PinInputFields(PinAction action, MutableState<String> pinState, MutableState<String> errorState,
            String pinHint, MutableState<String> confirmPinState, String confirmHint, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1094524453, changed, -1,
                        "com.norbelia.total.activity.PinDialog.<anonymous> (YouthModActivity.kt:121)");
            }
            // Column layout node, emitted inline
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            // Data for the node is gathered before it is opened: the top/start column policy, the
            // composite key hash, the current composition locals and the materialized modifier.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeConstructor = nodeFactory.getConstructor();
            // Emitting a layout node needs an applier; invalidApplier throws if there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created on first composition and the existing one is reused later. The
            // Updater calls then push the policy, locals, key hash and modifier onto it before any
            // child is emitted.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set(composer, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.set(composer, keyHash, nodeFactory.getSetCompositeKeyHash());
            Updater.init(composer, nodeFactory.getApplyOnDeactivatedNodeAssertion());
            Updater.set(composer, materialized, nodeFactory.getSetModifier());
            // Reading pinState here ties this lambda's recomposition to PIN edits. The field is
            // masked and requests a numeric password keyboard, but the digit rule itself lives in
            // onPinChange.
            String pin = getPin(pinState);
            PasswordVisualTransformation pinMask = new PasswordVisualTransformation();
            KeyboardOptions pinKeyboard = ComposeForJava.KeyboardOptions(ComposeForJava.getNumberPassword());
            Modifier pinWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Object pinChangeHandler = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Remembered once with no keys, because the pinState and errorState it captures stay
            // the same remembered objects.
            if (pinChangeHandler == companion.getEmpty()) {
                pinChangeHandler = (Function1<String, Unit>) value -> handlePinChange(pinState, errorState, value);
                composer.updateRememberedValue(pinChangeHandler);
            }
            OutlinedTextFieldKt.OutlinedTextField(pin, (Function1) pinChangeHandler, pinWidth, false, false, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-859116139, true,
                    (Function2<Composer, Integer, Unit>) (scopeComposer, scopeChanged) -> renderPinLabel(pinHint,
                    scopeComposer, scopeChanged), composer, 54),
                    null, null, null, null, null, null, false, pinMask, pinKeyboard, null, true, 0, 0, null, null, null,
                    composer, 1573296, 12779520, 0, 8208312);
            // Each branch opens a replace group with its own key, and the empty else groups keep
            // the structure symmetric. Switching between CREATE and VERIFY, or showing and hiding
            // the error, then swaps whole groups instead of misaligning remembered slots.
            if (action == PinAction.CREATE) {
                composer.startReplaceGroup(661307768);
                SpacerKt.Spacer(ComposeForJava.height(modifier, DpKt.getDp(8.0F)), composer, 6);
                String confirmPin = getConfirmPin(confirmPinState);
                PasswordVisualTransformation confirmMask = new PasswordVisualTransformation();
                KeyboardOptions confirmKeyboard = ComposeForJava.KeyboardOptions(ComposeForJava.getNumberPassword());
                Modifier confirmWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                // This handler lives in the CREATE group's slots, so it is dropped if the mode
                // leaves CREATE and rebuilt on return.
                Object confirmChangeHandler = composer.rememberedValue();
                if (confirmChangeHandler == companion.getEmpty()) {
                    confirmChangeHandler = (Function1<String, Unit>) value -> handleConfirmPinChange(confirmPinState,
                            errorState, value);
                    composer.updateRememberedValue(confirmChangeHandler);
                }
                OutlinedTextFieldKt.OutlinedTextField(confirmPin, (Function1) confirmChangeHandler, confirmWidth, false, false,
                        null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1617457050, true,
                        (Function2<Composer, Integer, Unit>) (scopeComposer, scopeChanged) ->
                        renderConfirmPinLabel(confirmHint, scopeComposer, scopeChanged), composer, 54), null,
                        null, null, null, null, null, false, confirmMask, confirmKeyboard, null, true, 0, 0, null, null,
                        null, composer, 1573296, 12779520, 0, 8208312);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(662071763);
                composer.endReplaceGroup();
            }
            // Non-empty error text adds an 8 dp gap and a small body-style line in the theme's
            // error color.
            if (getError(errorState).length() > 0) {
                composer.startReplaceGroup(662121673);
                SpacerKt.Spacer(ComposeForJava.height(modifier, DpKt.getDp(8.0F)), composer, 6);
                String error = getError(errorState);
                MaterialTheme theme = MaterialTheme.INSTANCE;
                ComposeForJava.Text(error, null,
                        ComposeForJava.getError(theme.getColorScheme(composer, MaterialTheme.$stable)), null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 0, 0,
                        131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(662408051);
                composer.endReplaceGroup();
            }
            // Closes the column node; it must pair with startReusableNode above and come after all
            // children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public bridges for the field callbacks remembered in PinInputFields.
     */
    public static Unit handleConfirmPinChange(MutableState<String> confirmPinState, MutableState<String> errorState,
            String input) {
        return onConfirmPinChange(confirmPinState, errorState, input);
    }

    /**
     * Title slot that draws the resolved title as plain Text; it skips only when bit 1 of changed
     * is set and bit 0 is clear.
     */
    public static Unit dialogTitle(String title, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(950114758, changed, -1,
                        "com.norbelia.total.activity.PinDialog.<anonymous> (YouthModActivity.kt:119)");
            }
            ComposeForJava.Text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered by PinDialog. changed | 1 sets the force bit so the rerun executes
     * its body, and updateChangedFlags adjusts the caller's original flags for reuse in that
     * rerun.
     */
    public static Unit updatePinDialog(PinAction action, boolean verifyOn, Function0<Unit> onDismissRequest,
            Function0<Unit> onSuccess, int changed, Composer composer, int restartChanged) {
        PinDialog(action, verifyOn, onDismissRequest, onSuccess, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit handlePinChange(MutableState<String> pinState, MutableState<String> errorState, String input) {
        return onPinChange(pinState, errorState, input);
    }
}
