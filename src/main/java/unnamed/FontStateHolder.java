package unnamed;

// Adapter from Compose font loading state to ordinary readiness/value state.
public final class FontStateHolder implements ReadyCheck, State {
    public final androidx.compose.ui.text.font.a fontState;

    public FontStateHolder(androidx.compose.ui.text.font.a fontState) {
        this.fontState = fontState;
    }

    @Override
    public final boolean isReady() {
        return fontState.e;
    }

    @Override
    public final Object getValue() {
        // Casts d to ValueState, so any other type throws ClassCastException here.
        return ((ValueState) fontState.d).getValue();
    }
}
