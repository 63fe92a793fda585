/*
 * Replacement for the asset copier library: a is the context, b the asset folder, c the target
 * folder and d the listener.
 */
package a.h.a;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class a_2 {
    public final Context a;
    public String b;
    public String c;
    public b_2 d;

    public a_2(Context context) {
        this.a = context;
    }

    /** Adds every asset file under folder to found (a new list when null), as getAssets().open takes it. */
    public ArrayList<String> b(Context context, String folder, ArrayList<String> found) {
        if (found == null) {
            found = new ArrayList<>();
        }
        try {
            String[] names = context.getAssets().list(folder);
            if (names.length == 0) {
                found.add(folder);
            }
            for (String name : names) {
                b(context, folder.isEmpty() ? name : folder + "/" + name, found);
            }
        } catch (IOException e) {
            if (d != null) {
                d.a(this, e);
            }
        }
        return found;
    }

    /** Copies in to file, making its folders; true on success. */
    public boolean c(File file, InputStream in) {
        file.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            if (d != null) {
                d.a(this, e);
            }
            return false;
        }
    }
}
