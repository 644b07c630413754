/*
 * Resolves a file name against the owner's storage folder. Each call builds the named directory
 * path from owner.folder and the StorageRepository, creates it with ensureDirectory, and then
 * either returns the file's path or checks the file with existsNonEmpty.
 */
package unnamed;

import com.fendavio.infrastructure.persistence.StorageRepository;

import java.util.function.Function;

/**
 * Case 0 returns the path of the named file in the owner's directory;
 * otherwise returns whether that file exists and is non-empty.
 */
public final class FilePathFunction implements Function {
    public final int kind;
    public final AttachmentSync owner;

    public FilePathFunction(AttachmentSync owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        // The input must be a String file name, or the cast throws ClassCastException.
        String name = (String) value;
        // Any kind other than 0 runs the existence check.
        switch (kind) {
            case 0: {
                String dirName = owner.folder.getDirName();
                StorageRepository storage = owner.storageRepository;
                String namedDirPath = storage.getNamedDirPath(dirName);
                storage.ensureDirectory(namedDirPath);
                return storage.getFilePath(namedDirPath, name);
            }
            default: {
                String dirName = owner.folder.getDirName();
                StorageRepository storage = owner.storageRepository;
                String namedDirPath = storage.getNamedDirPath(dirName);
                // The existence check also calls ensureDirectory, so even a query creates the
                // folder if it is missing.
                storage.ensureDirectory(namedDirPath);
                return storage.existsNonEmpty(storage.getFilePath(namedDirPath, name));
            }
        }
    }
}
