/* Replacement for the asset copier library. */
package a.h.a;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AssetCopier {
    public final Context context;
    public String assetFolder;
    public String targetFolder;
    public CopyListener listener;

    public AssetCopier(Context context) {
        this.context = context;
    }

    /** Adds every asset file under folder to found (a new list when null), as getAssets().open takes it. */
    public ArrayList<String> listAssets(Context context, String folder, ArrayList<String> found) {
        if (found == null) {
            found = new ArrayList<>();
        }
        try {
            String[] names = context.getAssets().list(folder);
            if (names.length == 0) {
                found.add(folder);
            }
            for (String name : names) {
                listAssets(context, folder.isEmpty() ? name : folder + "/" + name, found);
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(this, e);
            }
        }
        return found;
    }

    /** Copies in to file, making its folders; true on success. */
    public boolean copy(File file, InputStream in) {
        file.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(this, e);
            }
            return false;
        }
    }
}
