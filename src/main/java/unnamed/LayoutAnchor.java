/*
 * One connection point on a layout widget: an anchor may point at one target anchor and keeps the
 * set of anchors pointing at it, so each link is stored on both sides. connectWithStrength and
 * reset keep the two sides in step, isValidConnection decides which anchor types may pair, and the
 * offset getters give the distance to use once connected, with special cases for widgets whose
 * visibility is 8. A solver variable is created lazily per anchor and reset on reuse.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;
import androidx.constraintlayout.core.widgets.ConstraintAnchor$Type;

import java.util.ArrayList;
import java.util.HashSet;

public final class LayoutAnchor {
    /**
     * Meaningful only while resolved is true; setMargin sets both together.
     */
    public int margin;
    public final LayoutWidget owner;
    public boolean resolved;
    public LayoutAnchor target;
    public final ConstraintAnchor$Type type;
    /**
     * Anchors whose target is this one; held as null rather than an empty set when there are none,
     * which reset keeps true.
     */
    public HashSet dependents = null;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE means no fallback offset was given.
     */
    public int resolvedOffset = Integer.MIN_VALUE;
    public AnchorVariable solverVariable;

    public LayoutAnchor(LayoutWidget widget, ConstraintAnchor$Type anchorType) {
        this.owner = widget;
        this.type = anchorType;
    }

    public final void connect(LayoutAnchor anchor, int margin) {
        // Passes MIN_VALUE so no fallback offset is stored, and false so the pairing must pass
        // isValidConnection.
        connectWithStrength(anchor, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target disconnects and still reports success. Otherwise the link is made only when
     * forced or valid: this anchor records the target and joins the target's dependents set, the
     * margin argument becomes offset and the strength argument becomes resolvedOffset.
     */
    public final boolean connectWithStrength(LayoutAnchor target, int margin, int strength, boolean forceConnect) {
        if (target == null) {
            reset();
            return true;
        }
        if (forceConnect || isValidConnection(target)) {
            this.target = target;
            if (target.dependents == null) {
                target.dependents = new HashSet();
            }
            HashSet hashSet = this.target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.offset = margin;
            this.resolvedOffset = strength;
            return true;
        }
        return false;
    }

    public final void addDependentWidgets(int orientation, AnchorGroup group, ArrayList groups) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            for (LayoutAnchor anchor : (HashSet<LayoutAnchor>) hashSet) {
                // Hands each dependent's owning widget to AnchorGrouping.findDependents with the
                // given orientation, group list and group.
                AnchorGrouping.findDependents(anchor.owner, orientation, groups, group);
            }
        }
    }

    public final int getMargin() {
        if (this.resolved) {
            return this.margin;
        }
        return 0;
    }

    /**
     * A widget with visibility 8 contributes no offset. When a fallback offset was set and the
     * target's widget has visibility 8, that fallback wins; otherwise offset is used. For example
     * offset 16 and resolvedOffset 4 give 4 only while the target widget has visibility 8, and 16
     * otherwise.
     */
    public final int getResolvedOffset() {
        LayoutWidget widget = this.owner;
        if (widget.visibility == 8) {
            return 0;
        }
        int value = this.resolvedOffset;
        if (value != Integer.MIN_VALUE) {
            LayoutAnchor anchor = this.target;
            if (anchor != null && anchor.owner.visibility == 8) {
                return value;
            }
        }
        return this.offset;
    }

    public final LayoutAnchor getWidgetAnchor() {
        ConstraintAnchor$Type anchorType = this.type;
        // Ordinals 1 to 4 map in turn to the owner's right, bottom, left and top anchors; ordinals
        // 0 and 5 to 8 have no counterpart and give null.
        switch (anchorType.ordinal()) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.rightAnchor;
            case 2:
                return this.owner.bottomAnchor;
            case 3:
                return this.owner.leftAnchor;
            case 4:
                return this.owner.topAnchor;
            default:
                CoroutineErrors.throwAssertion(anchorType.name());
                return null;
        }
    }

    public final boolean isDependentResolved() {
        HashSet dependents = this.dependents;
        if (dependents == null) {
            return false;
        }
        for (LayoutAnchor anchor : (HashSet<LayoutAnchor>) dependents) {
            // True as soon as any dependent's counterpart anchor on its own widget is connected;
            // with no dependents the answer is false.
            if (anchor.getWidgetAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isValidConnection(LayoutAnchor anchor) {
        boolean result;
        if (anchor != null) {
            LayoutWidget widget = anchor.owner;
            ConstraintAnchor$Type anchorType = anchor.type;
            ConstraintAnchor$Type thisType = this.type;
            // Anchors of the same type always pair, except baselines, which also need both widgets
            // to have a baseline.
            if (anchorType == thisType) {
                if (thisType == ConstraintAnchor$Type.BASELINE) {
                    return widget.hasBaseline && this.owner.hasBaseline;
                }
                return true;
            }
            boolean matches = false;
            // From here the types differ. Ordinals 1 and 3 accept only LEFT or RIGHT, plus
            // CENTER_X on a GuidelineWidget; 2 and 4 accept only TOP or BOTTOM, plus CENTER_Y on a
            // guideline; 5 rejects LEFT and RIGHT; 6 rejects BASELINE, CENTER_X and CENTER_Y; 0, 7
            // and 8 reject everything.
            switch (thisType.ordinal()) {
                case 0:
                case 7:
                case 8:
                    return false;
                case 1:
                case 3:
                    boolean isLineHorizontal =
                            anchorType == ConstraintAnchor$Type.LEFT || anchorType == ConstraintAnchor$Type.RIGHT;
                    if (widget instanceof GuidelineWidget) {
                        if (isLineHorizontal) {
                            matches = true;
                        } else if (anchorType == ConstraintAnchor$Type.CENTER_X) {
                            matches = true;
                        }
                        result = matches;
                    } else {
                        result = isLineHorizontal;
                    }
                    break;
                case 2:
                case 4:
                    result = anchorType == ConstraintAnchor$Type.TOP || anchorType == ConstraintAnchor$Type.BOTTOM;
                    if (widget instanceof GuidelineWidget) {
                        matches = result;
                        if (matches) {
                            result = true;
                        } else {
                            result = matches;
                            if (anchorType == ConstraintAnchor$Type.CENTER_Y) {
                                result = true;
                            }
                        }
                    }
                    break;
                case 5:
                    if (anchorType != ConstraintAnchor$Type.LEFT && anchorType != ConstraintAnchor$Type.RIGHT) {
                        return true;
                    }
                    return false;
                case 6:
                    if (anchorType != ConstraintAnchor$Type.BASELINE && anchorType != ConstraintAnchor$Type.CENTER_X && anchorType != ConstraintAnchor$Type.CENTER_Y) {
                        return true;
                    }
                    return false;
                default:
                    CoroutineErrors.throwAssertion(thisType.name());
                    return false;
            }
            return result;
        }
        return false;
    }

    public final void reset() {
        // Leaves the target's dependents set, dropping that set once it is empty, then clears
        // every connection field; this anchor's own dependents list is discarded while those
        // anchors' target fields are left as they are.
        LayoutAnchor anchor = this.target;
        if (anchor != null) {
            HashSet hashSet = anchor.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.resolvedOffset = Integer.MIN_VALUE;
        this.resolved = false;
        this.margin = 0;
    }

    public final void ensureSolverVariable() {
        // An existing variable is reset and reused rather than replaced.
        AnchorVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new AnchorVariable(SolverVariable$Type.UNRESTRICTED);
        } else {
            variable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.resolved = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + this.type.toString();
    }
}
