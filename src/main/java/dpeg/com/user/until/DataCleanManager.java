/*
 * Measures and empties two cache directories, the internal one always and the external one only
 * while external storage reports mounted. Sizes are summed recursively by getFolderSize and
 * formatted by getFormatSize; clearing goes through deleteDir, which recurses so each folder is
 * emptied before it is deleted itself.
 */
package dpeg.com.user.until;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理：应用的内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的所有文件，目录本身保留
    private static void deleteDir(File dir) {
        // A null dir, which getExternalCacheDir can return, and a null listFiles result for a
        // non-directory or an I/O error both end the walk quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a directory that is not empty.
                deleteDir(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            return 0;
        }
        long size = 0;
        for (File f : files) {
            // Directories add their recursive total and files their length in bytes.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    //例如 0K、512.0KB、1.2MB
    private static String getFormatSize(double size) {
        // Example: 1,258,291 bytes gives kb 1228.8 and mb about 1.2, so the result is 1.2MB;
        // anything under 1024 bytes gives 0K.
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // One decimal place, rounded half up, e.g. 512.04 becomes 512.0KB and 1228.75 becomes
            // 1228.8KB.
            return new BigDecimal(kb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
