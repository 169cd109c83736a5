package unnamed;

/**
 * Single-method interface that receives a Compose semantics property key together with its value.
 */
public interface SemanticsApplier {
    public void applyProperty(androidx.compose.ui.semantics.f key, Object value);
}
