/*
 * Builds a StatFs for the data directory on every call and multiplies a block count by the block
 * size, returning bytes as a double.
 */
package app.overlay;

import android.os.Environment;
import android.os.StatFs;

/**
 * Size of the internal storage (the data partition), in bytes.
 */
public final class StorageStats {

    private StorageStats() {
    }

    public static double getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return (double) statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public static double getFreeStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Available blocks are those usable by apps, which can be fewer than all free blocks.
        return (double) statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }
}
