/*
 * Immutable pair holding the semanticsConfig value together with a SemanticsHost; both are set
 * once in the constructor.
 */
package unnamed;

public final class SemanticsPair {
    public final androidx.compose.ui.semantics.c semanticsConfig;
    public final SemanticsHost semanticsOwner;

    public SemanticsPair(androidx.compose.ui.semantics.c config, SemanticsHost owner) {
        this.semanticsConfig = config;
        this.semanticsOwner = owner;
    }
}
