/*
 * Records a file's device number, inode number and symbolic-link flag, read from an open
 * descriptor or from a path. On SDK 21 and above, it calls Os.fstat or Os.lstat through zzc, which
 * turns any failure into an IOException. Below SDK 21, it delegates to zzr.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.concurrent.Callable;

final class zzt {
    /**
     * Device id from st_dev; together with the inode in zzb, it tells two stat results for the
     * same file apart from different files.
     */
    final long zza;
    final long zzb;
    final boolean zzc;

    static zzt zza(FileDescriptor descriptor) throws IOException {
        if (Build.VERSION.SDK_INT >= 21) {

            StructStat stat = (StructStat) zzc(() -> Os.fstat(descriptor));
            return new zzt(stat.st_dev, stat.st_ino, OsConstants.S_ISLNK(stat.st_mode));
        } else {

            return zzr.zza(descriptor);
        }
    }

    static zzt zzb(String path) throws IOException {
        if (Build.VERSION.SDK_INT >= 21) {

            // lstat does not follow a final symbolic link, so for a link path zzc is true and the
            // device and inode describe the link itself.
            StructStat stat = (StructStat) zzc(() -> Os.lstat(path));
            return new zzt(stat.st_dev, stat.st_ino, OsConstants.S_ISLNK(stat.st_mode));
        } else {

            return zzr.zzd(path);
        }
    }

    // Runs the call and wraps any failure in an IOException.
    private static Object zzc(Callable callable) throws IOException {
        try {
            return callable.call();
        } catch (Throwable e) {
            throw new IOException(e);
        }
    }

    zzt(long device, long inode, boolean symbolicLink) {
        this.zza = device;
        this.zzb = inode;
        this.zzc = symbolicLink;
    }
}
