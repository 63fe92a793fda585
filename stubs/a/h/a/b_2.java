/* Replacement for the asset copier library's listener: a(..) on an error, b(..) per copied file. */
package a.h.a;

import java.io.File;

public interface b_2 {
    void a(a_2 download, Throwable e);

    void b(a_2 download, File currentFile, int progress);
}
