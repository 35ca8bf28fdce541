/*
 * Empty message type that is registered under the name given in its request annotation.
 */
package app.message.encryption;

import com.cyrarix.sdk.core.message.Request;

@Request("system.disconnect-frontend")
public final class DisconnectFrontendRequest {
}
