package androidx.lifecycle.lifecycle.viewmodel.compose.anchor;

public final class R {
}
