package app.performance;

import android.os.Build;

/**
 * {@link Sampler} wrapper that supresses 'sample' call in case
 * if the current API level is not supported by that type of sampler
 *
 * @param <T> Sample result type
 */
public final class SdkSafeSampler<T> {
	public final boolean sdkSafe;
	public final Sampler<T> sampler;

	public SdkSafeSampler(Sampler<T> sampler) {
		// Decided once at construction; on API 26 and above sample() never calls the wrapped
		// sampler.
		this.sdkSafe = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
		this.sampler = sampler;
	}

	public T sample() throws Exception {
		return sdkSafe ? sampler.sample() : sampler.defaultValue();
	}
}
