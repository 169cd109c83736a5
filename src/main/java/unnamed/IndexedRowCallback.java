/*
 * Single-argument callback that asks a DependencyResolver to resolve a fixed index, whatever the
 * kind.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedRowCallback implements Function1 {
    public final int kind;
    public final DependencyResolver target;
    public final int index;

    public IndexedRowCallback(DependencyResolver target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object param) {
        // Every kind makes the same resolve(index) call and returns Unit. The kind only decides
        // which type the argument is cast to, so a mismatched argument throws ClassCastException
        // before resolve runs. Kind 4 and any unknown kind share the List branch.
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) param;
                target.resolve(index);
                return Unit.a;
            case 1:
                List list = (List) param;
                target.resolve(index);
                return Unit.a;
            case 2:
                ResolvedRow row = (ResolvedRow) param;
                target.resolve(index);
                return Unit.a;
            case 3:
                Boolean b = (Boolean) param;
                target.resolve(index);
                return Unit.a;
            default:
                List list2 = (List) param;
                target.resolve(index);
                return Unit.a;
        }
    }
}
