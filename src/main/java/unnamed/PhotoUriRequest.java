/*
 * Value object for a photo fetch: optional maximum width and height, photo metadata, and an
 * optional cancellation token. Equality and hashing accept null sizes and tokens, but they
 * dereference photoMetadata directly, so it must be non-null. toString labels the text
 * FetchResolvedPhotoUriRequest, not the class name. PlacesApiFunction reads these fields to build
 * a photo-media request.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.PhotoMetadata;

public final class PhotoUriRequest {
    public final Integer maxWidth;
    public final Integer maxHeight;
    public final PhotoMetadata photoMetadata;
    public final CancellationToken cancellationToken;

    public PhotoUriRequest(Integer maxWidth, Integer maxHeight, PhotoMetadata photoMetadata, CancellationToken cancellationToken) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.photoMetadata = photoMetadata;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof PhotoUriRequest) {
                PhotoUriRequest fetchResolvedPhotoUriRequest = (PhotoUriRequest) obj;
                Integer otherMaxWidth = fetchResolvedPhotoUriRequest.maxWidth;
                Integer ownMaxWidth = this.maxWidth;
                // Each nullable field matches when both sides are null or when equals agrees. The
                // checks stop at the first mismatch.
                if (ownMaxWidth == null ? otherMaxWidth == null : ownMaxWidth.equals(otherMaxWidth)) {
                    Integer otherMaxHeight = fetchResolvedPhotoUriRequest.maxHeight;
                    Integer ownMaxHeight = this.maxHeight;
                    if (ownMaxHeight == null ? otherMaxHeight == null : ownMaxHeight.equals(otherMaxHeight)) {
                        if (this.photoMetadata.equals(fetchResolvedPhotoUriRequest.photoMetadata)) {
                            CancellationToken cancellationToken = fetchResolvedPhotoUriRequest.cancellationToken;
                            CancellationToken cancellationToken2 = this.cancellationToken;
                            if (cancellationToken2 == null ? cancellationToken == null : cancellationToken2.equals(cancellationToken)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Seeds with the width hash XOR 1000003; null fields count as 0, so a null width seeds
        // 1000003. Each later field multiplies by 1000003 and XORs in its hash, with int overflow
        // wrapping.
        int intValue = (this.maxWidth == null ? 0 : this.maxWidth.hashCode()) ^ 1000003;
        int intValue2 = (intValue * 1000003) ^ (this.maxHeight == null ? 0 : this.maxHeight.hashCode());
        int hashCode = (intValue2 * 1000003) ^ this.photoMetadata.hashCode();
        CancellationToken cancellationToken = this.cancellationToken;
        // Both returns compute the same value; i stays 0 when the token is null.
        if (cancellationToken != null) {
            i = cancellationToken.hashCode();
            return (hashCode * 1000003) ^ i;
        }
        return (hashCode * 1000003) ^ i;
    }

    @Override // java.lang.Object
    public final String toString() {
        String metadataText = this.photoMetadata.toString();
        String tokenText = String.valueOf(this.cancellationToken);
        Integer width = this.maxWidth;
        int length = String.valueOf(width).length();
        Integer height = this.maxHeight;
        // The capacity is only a pre-size from the field text lengths plus fixed constants. The
        // builder still grows if it falls short.
        int capacity = length + 50 + String.valueOf(height).length() + 16 + metadataText.length() + 20 + tokenText.length();
        StringBuilder builder = new StringBuilder(capacity + 1);
        builder.append("FetchResolvedPhotoUriRequest{maxWidth=");
        builder.append(width);
        builder.append(", maxHeight=");
        builder.append(height);
        StringHelpers.appendFour(builder, ", photoMetadata=", metadataText, ", cancellationToken=", tokenText);
        builder.append('}');
        return builder.toString();
    }
}
