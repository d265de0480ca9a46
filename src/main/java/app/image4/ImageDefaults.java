package app.image4;

import app.imagerequest.CachePolicy;
import app.imagerequest.ImageOptions;
import app.imagerequest.Request;

import app.size.DisplaySizeFactory;
import app.size.SizeMode;

import app.transform.TransformationDefaults;

import D4.m_2;
import D4.z_2;

import y4.K_2;

public abstract class ImageDefaults {

	static {
		// Solo se lee K_2.a; el valor no se usa.
		F4.e_2 dispatcher = K_2.a;
	}

	// Opciones por defecto de las requests de imagen.
	public static final ImageOptions DEFAULT_OPTIONS = new ImageOptions(
			m_2.a.g,
			F4.d_2.d,
			F4.d_2.d,
			F4.d_2.d,
			TransformationDefaults.NONE,
			SizeMode.AUTOMATIC,
			ImageUtils.BITMAP_CONFIG,
			true,
			false,
			null,
			null,
			null,
			CachePolicy.ENABLED,
			CachePolicy.ENABLED,
			CachePolicy.ENABLED
	);

	// Según el ordinal de la política de la request: 0 no, 1 sí, 2 solo sin clave y con tamaño de pantalla.
    public static final boolean isCachePolicyEnabled(Request request) {
        // Switches on ordinal, so reordering CachePolicy's constants changes the result.
        switch (request.cachePolicy.ordinal()) {
            case 0:
                return false;
            case 1:
                break;
            case 2:
                if (request.keys.memoryKey != null) {
                    return false;
                }
                if (!(request.sizeFactory instanceof DisplaySizeFactory)) {
                    return false;
                }
                break;
            default:
                // Any ordinal above 2 throws z_2, so a new policy constant needs its own case
                // here.
                throw new z_2(0);
        }
        return true;
    }
}
