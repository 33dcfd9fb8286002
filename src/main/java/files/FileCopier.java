/*
 * REPLACE_EXISTING lets the copy overwrite an earlier destination. Any IOException, such as a
 * missing source or an unwritable target, is printed and the destination is deleted; the result of
 * that delete is ignored.
 */
package files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies one file over another. A missing source is logged and leaves no old copy behind, so the
 * screen goes on without the video.
 */
public final class FileCopier {
    public static void copy(String srcPath, String dstPath) {
        try {
            Files.copy(new File(srcPath).toPath(), new File(dstPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            new File(dstPath).delete();
        }
    }
}
