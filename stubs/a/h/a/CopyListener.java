/*
 * Replacement for the asset copier library's listener: onError(..) on an error, onProgress(..) per
 * copied file.
 */
package a.h.a;

import java.io.File;

public interface CopyListener {
    void onError(AssetCopier copier, Throwable e);

    void onProgress(AssetCopier copier, File currentFile, int progress);
}
