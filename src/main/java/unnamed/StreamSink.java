/*
 * Declares start and close, adding, looking up and removing targets by int id, storing and reading
 * a resume token, and collecting changes for a given set.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface StreamSink {

    void start();

    void onTargetAdded(TargetData targetData);

    void onResumeToken(ByteString token);

    void setResumeToken(TargetData target, ByteString chunkToken);

    ByteString getResumeToken();

    List getTargets();

    TargetData getTarget(int targetId);

    void close();

    ArrayList collectChanges(Set changedSet);

    TargetData removeTarget(int targetId);
}
