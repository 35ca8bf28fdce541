package com.cyrarix.sdk.core.message;

/**
 * A request that is answered with an R.
 *
 * @param <R> answer type
 */
public interface AnsRequest<R> {
}
