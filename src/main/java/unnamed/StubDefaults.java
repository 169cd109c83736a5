/*
 * Defines the option key that marks a call's internal stub type, created once when the class
 * loads.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class StubDefaults
{
    public static final OptionKey STUB_TYPE;
    
    static {
        Logger.getLogger(StubDefaults.class.getName());
        if (!TextChecks.isNullOrEmpty(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }
        STUB_TYPE = new OptionKey("internal-stub-type");
    }
}
