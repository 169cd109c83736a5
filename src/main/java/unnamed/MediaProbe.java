package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Declares two operations that each take an Android MediaExtractor or MediaMetadataRetriever
 * together with a file passed as a plain Object; only extractTracks declares IOException.
 */
public interface MediaProbe {
    public void extractTracks(MediaExtractor extractor, Object file) throws IOException;

    public void readMetadata(MediaMetadataRetriever retriever, Object file);
}
