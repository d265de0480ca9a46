package app.image4;

import android.os.SystemClock;

import app.cache2.CacheHandle;
import app.size.PixelDimension;
import app.size.Size2;
import app.ui.person.PersonScreenKt;

public final class DiskCacheGuard implements ImageCacheCheck {
    public static CacheHandle cacheDir;
    public static final DiskCacheGuard INSTANCE = new DiskCacheGuard();

    @Override
	// Comprueba, con un resultado cacheado, que el directorio tenga menos de 800 entradas
    public boolean isDiskCacheHealthy() {
        boolean healthy;
        // One lock covers counter, timestamp and result, so they always change together.
        synchronized (DiskCacheState.LOCK) {
			// Recalcula el conteo real de archivos tras 30 llamadas o pasados 30 segundos
			// Mientras tanto devuelve el último valor calculado
            if (DiskCacheState.checkCount++ >= 30 || SystemClock.uptimeMillis() > DiskCacheState.lastCheckMillis + 30000) {
                DiskCacheState.checkCount = 0;
                DiskCacheState.lastCheckMillis = SystemClock.uptimeMillis();
                String[] names = DiskCacheState.directory.list();
                // An unreadable directory yields null, counted as zero entries and therefore
                // healthy.
                DiskCacheState.healthy = (names != null ? names : new String[0]).length < 800;
            }
            healthy = DiskCacheState.healthy;
        }
        return healthy;
    }

    @Override
	// Verifica que ancho y alto superen 100 píxeles; las dimensiones que no son en píxeles cuentan como suficientes.
    public boolean isLargeEnough(Size2 size) {
		// Determinar si tiene suficiente tamaño
        int MIN_SIZE = 100;
		PersonScreenKt width = size.width;
        // The comparison is strict: 100 px fails, 101 px passes.
        if ((width instanceof PixelDimension ? ((PixelDimension) width).px : Integer.MAX_VALUE) > MIN_SIZE) {
            PersonScreenKt height = size.height;
            if ((height instanceof PixelDimension ? ((PixelDimension) height).px : Integer.MAX_VALUE) > MIN_SIZE) {
                return true;
            }
        }
        return false;
    }
}
