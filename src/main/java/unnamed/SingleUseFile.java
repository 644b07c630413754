/*
 * File source that gives out its file once; every later getFile call returns null.
 */
package unnamed;

import java.io.File;

public final class SingleUseFile extends FileSource {
    public boolean consumed;

    public SingleUseFile(File file) {
        super(file);
    }

    @Override
    public final File getFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
