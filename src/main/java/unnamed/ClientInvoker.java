/*
 * A no-argument function that builds a ConfigKey, 16 for kind 0 and 17 for any other kind. It
 * resolves that key through owner.e.c and returns what owner.c.invoke makes of the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClientInvoker implements Function0 {
    public final int kind;
    public final aws.smithy.kotlin.runtime.util.c owner;

    public ClientInvoker(aws.smithy.kotlin.runtime.util.c holder, int i) {
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        aws.smithy.kotlin.runtime.util.c holder = this.owner;
        switch (i) {
            case 0:
                return holder.c.invoke(holder.e.c(new ConfigKey(16)));
            default:
                return holder.c.invoke(holder.e.c(new ConfigKey(17)));
        }
    }
}
