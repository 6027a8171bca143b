/*
 * A zero-argument function whose kind, fixed at construction, picks what invoke builds or returns:
 * serializer wrappers, shared singletons, a disk cache, ElapsedTime values or composition-local
 * reads. Each call to a building kind makes a new object. A kind outside 0 to 14 throws
 * IllegalStateException.
 */
package app.account;

import android.os.StatFs;

import ag.SizeUtils;
import b4.ElapsedTime;
import er.Path;
import java.io.File;
import zm.Function0;

public final class DiskCacheFactory implements Function0 {
    public final int kind;

    public DiskCacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 1 and 3 build identical values from wq.p1_2.a, so either number may be
                // used.
                return new wq.d_2(SubCategoryProcessedSerializer.INSTANCE, 0);
            case 1:
                return new wq.d_2(wq.p1_2.a, 0);
            case 2:
                return new wq.d_2(ParamWriter.INSTANCE, 0);
            case 3:
                return new wq.d_2(wq.p1_2.a, 0);
            case 4:
                return xq.e0_2.b;
            case 5:
                return xq.x_2.b;
            case 6:
                return xq.u_2.b;
            case 7:
                return xq.b0_2.b;
            case 8:
                return xq.h_2.b;
            case 9:
                er.x_2 fileSystem = er.o_2.a;
                // Kind 9 sizes the cache from the total size of the volume that holds the
                // coil3_disk_cache directory.
                Path path = er.o_2.b.resolve("coil3_disk_cache");
                // 10485760 bytes (10 MB) is the fallback, kept when any step below throws. A
                // worked example for a 64 GB volume: 2% is about 1.28 GB, which is clamped down to
                // 262144000 (250 MB). For a 256 MB volume, 2% is about 5.1 MB, which is raised to
                // the 10 MB floor.
                long maxSize = 10485760;
                try {
                    File file = path.toFile();
                    // The directory is created before StatFs reads the path. The mkdir result is
                    // ignored, so a directory that already exists is fine.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    // 2% of the volume, kept between 10 MB and 250 MB.
                    maxSize = SizeUtils.clamp((long) ((statFs.getBlockCountLong() * statFs.getBlockSizeLong()) * 0.02d), 10485760L, 262144000L);
                } catch (Exception ignored) {
                }
                // A failed size lookup still returns a cache, just at the 10 MB floor.
                return new y9.f_2(maxSize, fileSystem, path);
            case 10:
                return new l2.y0_2(l2.f0_2.c(1308617531));
            case 11:
                q1.r2_2 compositionLocal = z0.o_2.a;
                return null;
            case 12:
                // Kinds 12 and 13 each return a new ElapsedTime that starts at zero.
                return new ElapsedTime(0L);
            case 13:
                return new ElapsedTime(0L);
            case 14:
                q1.r2_2 compositionLocal2 = z1.b_2.a;
                return z1.a_2.a;
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
